/*
 * Turns stored photo references into absolute URLs on one fixed static host, either by swapping a
 * prefix or by adding cover-size and watermark suffixes.
 */
package com.melvavio.utils;

/**
 * @className StaticImageUtil.java 
 * @description 获取最终的图片URL
 *
 */
public class StaticImageUtil {
	public static final int BUGET_400 = 400;
	
	public static String transfer(String origin) {
		if (origin.length() > 1) {
			StringBuffer sb = new StringBuffer("http://static.example");
			// Keeps the characters after the sixth, so inputs of two to six characters yield only
			// the host.
			for (int i = 0; i < origin.length()-6; i++) {
				sb.append(origin.charAt(i+6));
			}
			return sb.toString();
		} else
			return "";
	}

	public static String parseImgUrl(String photoId, int buget, boolean waterMark) {
		if (photoId.startsWith("http://")) {
			return photoId;
		}
		String domain = "http://static.example";
		int firstSlash = photoId.indexOf("/");
		// Keeps the text from the first slash on. For example, "b/a.jpg" with buget 400 and no
		// watermark gives the host plus "/a.jpg@!cover-400-no-watermark".
		String attachString = photoId.substring(firstSlash);

		String url = null;
		if (buget > 0) {
			url = domain + attachString + "@!cover-" + buget;
		} else {
			url = domain + attachString;
		}
		if (!waterMark) {
			url += "-no-watermark";
		}
		return url;
	}

	public static void main(String[] args) {
		System.out.println(parseImgUrl("http://abc", 0, true));
	}
}
