/*
 * Loads web.properties once into a singleton and answers lookups from it.
 */
package com.melvavio.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 classpath 下的 web.properties 配置；同名的系统属性优先
 */
public class WebPropertiesUtil {

	/**
	 * Built when the class loads; if loading fails, the class cannot be initialised and every use
	 * fails.
	 */
	private static final WebPropertiesUtil instance = new WebPropertiesUtil();

	private final Properties props = new Properties();

	private WebPropertiesUtil() {
		try (InputStream in = WebPropertiesUtil.class.getResourceAsStream("/web.properties")) {
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("web.properties", e);
		}
	}

	public static WebPropertiesUtil getInstance() {
		return instance;
	}

	public String getValue(String key) {
		// A system property wins, so -Dkey=value overrides the file; a key in neither gives null.
		return System.getProperty(key, props.getProperty(key));
	}
}
