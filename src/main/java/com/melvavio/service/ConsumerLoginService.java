/*
 * Handles consumer login sessions built on a token t, which is kept both in a per-consumer
 * LoginCookie row and in a browser cookie named "t". Login checks the account and password hash,
 * gets a token from generateLoginCookie, writes the cookie and stamps the login time. Later
 * requests resolve the cookie's token back to a consumer only while the row's deadline has not
 * passed. Logout deletes the row and blanks the cookie.
 */
package com.melvavio.service;

import com.melvavio.dao.LoginCookieDao;
import com.melvavio.exception.LoginException;
import com.melvavio.model.Consumer;
import com.melvavio.model.LoginCookie;
import com.melvavio.utils.CookieManager;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.MD5Util;

import java.security.SecureRandom;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerLoginService {

	public static final Log logger = LogFactory.getLog(ConsumerLoginService.class);
	
	/**
	 * Supplies the random part of each new token, so two tokens made for one consumer in the same
	 * millisecond still differ.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();
	
	@Autowired
	LoginCookieDao loginCookieDao;
	@Autowired
	ConsumerService consumerService;
	
	public LoginCookie getLoginCookie(int consumerId){
		return this.loginCookieDao.getLoginCookie(consumerId);
	}
	
	public LoginCookie getLoginCookieByT(String t){
		return this.loginCookieDao.getLoginCookieByT(t);
	}
	
	public void addLoginCookie(LoginCookie loginCookie){
		this.loginCookieDao.addLoginCookie(loginCookie);
	}
	
	public void updateLoginCookie(LoginCookie loginCookie){
		this.loginCookieDao.updateLoginCookie(loginCookie);
	}
	
	public void deleteLoginCookie(int consumerId){
		this.loginCookieDao.deleteLoginCookie(consumerId);
	}	
	
	public Consumer login(HttpServletRequest request,HttpServletResponse response, String account, String passwdMd5) throws LoginException{
		// This overload passes 86400 as cTime to the cookie writes.
		return login(request,response,account,passwdMd5,86400);
	}
	
	public Consumer login(HttpServletRequest request,HttpServletResponse response, String account, String passwdMd5, int cTime) throws LoginException{
		// A blank account or password fails first with code 102 or 103. An unknown account gives
		// code 1 and a hash mismatch gives code 2, all before any token or cookie is written.
		assertAccountPasswd(account,passwdMd5);
		Consumer consumer = consumerService.getConsumerByAccount(account);
		if(consumer == null) throw new LoginException(1,"账号不存在");
		if(!passwdMd5.equals(consumer.getPasswdMd5())) throw new LoginException(2,"密码不正确");
	    String t = this.generateLoginCookie(consumer.getId());
		
		// Any earlier t cookie on path / is cleared before the domain-scoped one is written. When
		// the request URL lacks that domain, a host-only copy is written as well.
		CookieManager.getInstance().clearCookie(response,"t","/");
		CookieManager.getInstance().saveCookie(response,"t",t,cTime, "/", "carcare.example");
		if (request.getRequestURL().indexOf("carcare.example") == -1){
			CookieManager.getInstance().saveCookie(response,"t",t,cTime, "/");
		}
	    // The login time is saved through a full consumer update, after the cookies are set.
	    consumer.setLoginTime(DateUtil.now());
	    consumerService.updateConsumer(consumer);		
	    return consumer;
	}
	/**
	 * Runs the same steps as login but returns the token t instead of the consumer.
	 */
	public String loginTest(HttpServletRequest request,HttpServletResponse response, String account, String passwdMd5, int cTime,String tmp) throws LoginException{
		assertAccountPasswd(account,passwdMd5);
		Consumer consumer = consumerService.getConsumerByAccount(account);
		if(consumer == null) throw new LoginException(1,"账号不存在");
		if(!passwdMd5.equals(consumer.getPasswdMd5())) throw new LoginException(2,"密码不正确");
	    String t = this.generateLoginCookie(consumer.getId());
	    tmp = t;
		
		CookieManager.getInstance().clearCookie(response,"t","/");
		CookieManager.getInstance().saveCookie(response,"t",t,cTime, "/", "carcare.example");
		if (request.getRequestURL().indexOf("carcare.example") == -1){
			CookieManager.getInstance().saveCookie(response,"t",t,cTime, "/");
		}
	    consumer.setLoginTime(DateUtil.now());
	    consumerService.updateConsumer(consumer);		
	    return tmp;
	}	
	
	public void logout(HttpServletRequest request,HttpServletResponse response,int cid){
		// Deleting the row by consumer id invalidates the token that all of that consumer's logins
		// share, since valid tokens are reused. The domain cookie is then overwritten with an
		// empty value and a zero lifetime.
		this.deleteLoginCookie(cid);
		CookieManager.getInstance().clearCookie(response,"t","/");
		CookieManager.getInstance().saveCookie(response,"t","",0,"/","carcare.example");
	}
	
	public Consumer getConsumerByT(String t){
		if(StringUtils.isBlank(t)) return null;
		LoginCookie loginCookie = this.getLoginCookieByT(t);
		// The deadline check is inclusive. An expired row is left in place and simply yields null.
		if(loginCookie!=null && loginCookie.getDeadline()>=DateUtil.nowTime()){
			return consumerService.getConsumer(loginCookie.getConsumerId());
		}else return null;
	}
	
	public Consumer getConsumerByT(HttpServletRequest request){
		String t = CookieManager.getInstance().getCookie(request, "t");
		return getConsumerByT(t);
	}	
	
	public int getConsumerIdByT(String t){
		// Returns 0 for a blank, unknown or expired token, so callers must treat 0 as no logged-in
		// consumer.
		if(StringUtils.isBlank(t)) return 0;
		LoginCookie loginCookie = this.getLoginCookieByT(t);
		if(loginCookie!=null && loginCookie.getDeadline()>=DateUtil.nowTime()){
			return loginCookie.getConsumerId();
		}else return 0;		
	}
	
	public int getConsumerIdByT(HttpServletRequest request){
		String t = CookieManager.getInstance().getCookie(request, "t");
		return getConsumerIdByT(t);
	}
	
	public String generateLoginCookie(int cid){
		// A still-valid token is reused, so repeated logins of one consumer share the same t; a
		// missing or expired one is replaced by a fresh hash. Either way the deadline moves to now
		// plus 15552000 in the units of DateUtil.nowTime. The row is inserted when none exists and
		// updated otherwise.
		LoginCookie loginCookie = this.getLoginCookie(cid);
		String t = "";
		if(loginCookie==null || loginCookie.getDeadline()<DateUtil.nowTime()){
			t = hashT(cid);					
		}else t = loginCookie.getT();
		if(loginCookie==null){
			loginCookie = new LoginCookie();
			loginCookie.setConsumerId(cid);
			loginCookie.setDeadline(DateUtil.nowTime()+15552000L);
			loginCookie.setT(t);
			loginCookie.setUpdateTime(DateUtil.now());
			this.addLoginCookie(loginCookie);
		}else{
			loginCookie.setDeadline(DateUtil.nowTime()+15552000L);
			loginCookie.setT(t);
			loginCookie.setUpdateTime(DateUtil.now());
			this.updateLoginCookie(loginCookie);
		}
		return t;
	}
	
	private String hashT(int cid){
		// Joins the consumer id, the current time in milliseconds and a random long with "|" and
		// returns the MD5 of that string.
		return MD5Util.md5(""+cid+"|"+System.currentTimeMillis()+"|"+RANDOM.nextLong());		
	}
	
	private void assertAccountPasswd(String account, String passwdMd5) throws LoginException{
		if(StringUtils.isBlank(account)){
			throw new LoginException(102,"账号为空");
		}
		if(StringUtils.isBlank(passwdMd5)){
			throw new LoginException(103,"密码为空");
		}
	}	
	
}
