/*
 * Converts strings to and from Base64 text, using UTF-8 in both directions.
 */
package com.melvavio.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 字符串与 Base64 互转(UTF-8)
 */
public class Base64Util {

	public static String encode(String str) {
		return Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
	}

	public static String decode(String str) {
		// Input that is not valid Base64 makes the JDK decoder throw IllegalArgumentException.
		return new String(Base64.getDecoder().decode(str), StandardCharsets.UTF_8);
	}
}
