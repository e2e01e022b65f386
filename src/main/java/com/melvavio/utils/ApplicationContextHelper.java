package com.melvavio.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有运行中的 Spring 上下文；未注册或找不到时 getBean 返回 null
 */
public class ApplicationContextHelper implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		ApplicationContextHelper.context = applicationContext;
	}

	public static <T> T getBean(Class<T> clazz) {
		if (context == null)
			return null;
		try {
			return context.getBean(clazz);
		} catch (BeansException e) {
			return null;
		}
	}
}
