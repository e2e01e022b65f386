/*
 * Computes MD5 digests of strings.
 */
package com.melvavio.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class MD5Util {

	/**
	 * @return 32 位小写十六进制
	 */
	public static String md5(String str) {
		// Hashes the UTF-8 bytes; a null string throws NullPointerException.
		return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
	}
}
