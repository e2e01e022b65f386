/*
 * Turns any object into a one-line field dump for logging.
 */
package com.melvavio.utils;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 把对象的各字段写成一行字符串, 用于日志
 */
public class Model2StringUtil {

	public static String transModel2String(Object model) {
		// SHORT_PREFIX_STYLE gives the simple class name followed by field=value pairs in square
		// brackets.
		return model == null ? "null" : ReflectionToStringBuilder.toString(model, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
