package com.melvavio.model.conste;

/**
 * Interface fields are implicitly public static final. cTime is 86400, one day; tTime is 15552000,
 * about 180 days.
 */
public interface Passport {

	/**
	 * token 名称
	 */
	String t = "t";

	/**
	 * cookie有效期
	 */
	int cTime = 60 * 60 * 24;

	/**
	 * 临时时效
	 */
    int tTime = 60 * 60 * 24 * 30 * 6;
	
	String hostId = "hostId";
	
	String current_user = "currentUser";
	
	String token = "token";
	
	/**
	 * 记住帐户 Cookie 名称.
	 */
	String LOGIN_USER_NAME_COOKIE = "_l_u";

	/**
	 * 记住密码 Cookie 名称.
	 */
	String LOGIN_USER_TICKET_COOKIE = "_l_t";

	/**
	 * 密码有效期时间戳.
	 */
	String LOGIN_USER_TIME_STAMP_COOKIE = "_l_timestamp";
	
}
