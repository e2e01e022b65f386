/*
 * Reads, writes and clears servlet cookies through one shared, stateless instance.
 */
package com.melvavio.utils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.WebUtils;

/**
 * Cookie 读写
 */
public class CookieManager {

	/**
	 * Created eagerly; it holds no state, so sharing it between requests needs no locking.
	 */
	private static final CookieManager instance = new CookieManager();

	public static CookieManager getInstance() {
		return instance;
	}

	/**
	 * @return 无此 cookie 时为 null
	 */
	public String getCookie(HttpServletRequest request, String name) {
		Cookie cookie = WebUtils.getCookie(request, name);
		return cookie == null ? null : cookie.getValue();
	}

	/**
	 * @param maxAge 秒
	 */
	public void saveCookie(HttpServletResponse response, String name, String value, int maxAge, String path) {
		saveCookie(response, name, value, maxAge, path, null);
	}

	/**
	 * @param domain 为 null 时只对当前主机有效
	 */
	public void saveCookie(HttpServletResponse response, String name, String value, int maxAge, String path, String domain) {
		Cookie cookie = new Cookie(name, value);
		// Per the Servlet API, 0 tells the browser to delete the cookie and a negative value makes
		// it last only for the browser session.
		cookie.setMaxAge(maxAge);
		cookie.setPath(path);
		if (domain != null)
			cookie.setDomain(domain);
		response.addCookie(cookie);
	}

	public void clearCookie(HttpServletResponse response, String name, String path) {
		// Clearing works by sending an empty value with max age 0; the path must equal the one
		// used when saving, and no domain is sent.
		saveCookie(response, name, "", 0, path);
	}
}
