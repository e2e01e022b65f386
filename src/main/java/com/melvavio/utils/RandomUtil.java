/*
 * Builds random strings from fixed alphabets with one shared SecureRandom.
 */
package com.melvavio.utils;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public class RandomUtil {

	/**
	 * SecureRandom is thread-safe, so one instance serves all callers.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	private static final String ALPHA = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final String DIGITS = "0123456789";

	/** 券码字符：小写字母与数字，去掉易混的 0 o 1 l i */
	private static final String COUPON = "abcdefghjkmnpqrstuvwxyz23456789";

	public static String nextALPHA(int len) {
		return next(ALPHA, len);
	}

	public static String nextDIGITS(int len) {
		return next(DIGITS, len);
	}

	public static String nextCOUPON(int len) {
		return next(COUPON, len);
	}

	private static String next(String chars, int len) {
		// len 0 gives ""; a negative len makes the StringBuilder constructor throw.
		StringBuilder sb = new StringBuilder(len);
		for (int i = 0; i < len; i++)
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		return sb.toString();
	}
}
