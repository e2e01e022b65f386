/*
 * Gives static code access to Spring beans through one shared BeanFactory. When Spring creates
 * this class as a bean, setBeanFactory stores the container's factory. Otherwise the first getBean
 * call builds a factory from an XML file. Each getBean overload calls init before delegating.
 */
package com.melvavio.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class SimpleBeanFactory implements BeanFactoryAware {
    
	public static final Log logger = LogFactory.getLog(SimpleBeanFactory.class);
	
    /**
     * volatile is what lets the double-checked locking in init publish a fully built factory to
     * other threads.
     */
    private static volatile BeanFactory beanFactory = null;

	/**
	 * This instance setter writes the static field, so the factory set most recently is the one
	 * every static caller uses.
	 */
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		SimpleBeanFactory.beanFactory = beanFactory;
	}

    public BeanFactory getBeanFactory() {
		return beanFactory;
	}
    private static void init(){
    	if (SimpleBeanFactory.beanFactory == null) {
            synchronized (SimpleBeanFactory.class) {
                if (SimpleBeanFactory.beanFactory == null) {
                	// FileSystemXmlApplicationContext resolves this plain path against the current
                	// working directory, so the result depends on where the process starts.
                	SimpleBeanFactory.beanFactory = new FileSystemXmlApplicationContext("classes/applicationContext-core.xml");
					logger.info("beanFactory: " + beanFactory);
                }
            }
        }
    }

    public static Object getBean(String servName) {
        init();
        return beanFactory.getBean(servName);
    }

    public static <T> T getBean(Class<T> clazz) {
        init();
        return beanFactory.getBean(clazz);
    }
    public static <T> T getBean(String name,Class<T> requiredType) {
        init();
        return beanFactory.getBean(name,requiredType);
    }
}
