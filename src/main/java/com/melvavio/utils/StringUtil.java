/*
 * Masks personal data for display.
 */
package com.melvavio.utils;

public class StringUtil {

	/**
	 * 姓名打码：保留第一个字，其余用*代替，如"张三丰"为"张**"
	 */
	public static String mosaicName(String name) {
		// Null, empty or one-character names come back unchanged.
		if (name == null || name.length() <= 1) {
			return name;
		}
		StringBuilder sb = new StringBuilder(name.substring(0, 1));
		for (int i = 1; i < name.length(); i++) {
			sb.append('*');
		}
		return sb.toString();
	}

	/**
	 * 手机号打码：保留前3位和后4位，如"13812345678"为"138****5678"
	 */
	public static String mosaicPhone(String phone) {
		// Shorter input comes back unchanged; an 8-character value still gets the full mask:
		// "12345678" gives "123" + "****" + "5678" = "123****5678", longer than the input.
		if (phone == null || phone.length() < 8) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}
}
