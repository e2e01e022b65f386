/*
 * Declares the MyBatis mapper for login cookie records, read and deleted by consumer id and also
 * looked up by t.
 */
package com.melvavio.dao;

import com.melvavio.model.LoginCookie;

@MyBatisRepository
public interface LoginCookieDao {

    void addLoginCookie(LoginCookie loginCookie);

    LoginCookie getLoginCookie(int consumerId);

    LoginCookie getLoginCookieByT(String t);

    void updateLoginCookie(LoginCookie loginCookie);

    void deleteLoginCookie(int consumerId);

}
