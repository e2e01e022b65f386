/*
 * Date helpers: the current time, formatting and parsing with fixed patterns.
 */
package com.melvavio.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static Date now() {
		return new Date();
	}

	/**
	 * @return 当前时间，单位秒
	 */
	public static long nowTime() {
		// Integer division drops the milliseconds, so 1999 ms gives 1.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * @return yyyy-MM-dd
	 */
	public static String defaultDate(Date date) {
		// A fresh SimpleDateFormat per call, because that class is not thread-safe and must not be
		// shared.
		return format(date, new SimpleDateFormat("yyyy-MM-dd"));
	}

	/**
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String defaultTime(Date date) {
		return format(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
	}

	public static String format(Date date, SimpleDateFormat sdf) {
		// A null date gives null instead of throwing.
		return date == null ? null : sdf.format(date);
	}

	/**
	 * @param date yyyy-MM-dd
	 */
	public static Date parse(String date) {
		return parse(date, new SimpleDateFormat("yyyy-MM-dd"));
	}

	/**
	 * @return 解析失败时为 null
	 */
	public static Date parse(String date, SimpleDateFormat sdf) {
		try {
			// The default formatter is lenient and stops at the end of the pattern, so
			// out-of-range fields roll over and trailing text is ignored instead of failing.
			return date == null ? null : sdf.parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
