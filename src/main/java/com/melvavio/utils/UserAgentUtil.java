package com.melvavio.utils;

import javax.servlet.http.HttpServletRequest;

public class UserAgentUtil {

	/**
	 * The request's User-Agent header, or "" when it has none.
	 */
	public static String getUserAgent(HttpServletRequest request) {
		String agent = request.getHeader("User-Agent");
		return agent == null ? "" : agent;
	}
}
