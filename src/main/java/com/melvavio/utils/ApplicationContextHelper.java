package com.melvavio.utils;

import org.springframework.beans.BeansException;

/**
 * 取运行中上下文的 bean (即 SimpleBeanFactory 持有的)；找不到时 getBean 返回 null
 */
public class ApplicationContextHelper {

	public static <T> T getBean(Class<T> clazz) {
		try {
			return SimpleBeanFactory.getBean(clazz);
		} catch (BeansException e) {
			return null;
		}
	}
}
