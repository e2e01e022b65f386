/*
 * Wraps one spymemcached client that serves as a shared key-value cache. The client is built once
 * from the memcached host, port and optional credentials read through WebPropertiesUtil. Callers
 * take the single instance from getInstance, then use get, set, getBulk, add and delete, which all
 * go through the cache field. Static helpers build keys by joining the prefix constants with
 * region ids and serve days.
 */
package com.melvavio.service.cache;

import com.melvavio.utils.WebPropertiesUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.ConnectionFactoryBuilder;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.auth.AuthDescriptor;
import net.spy.memcached.auth.PlainCallbackHandler;
import net.spy.memcached.internal.OperationFuture;

import org.apache.commons.lang.StringUtils;

public class MemcachedService {
	private String host;
	private String port;
	private String username;
	private String password;

	/**
	 * Key prefixes; the static builders below combine some of them with ids.
	 */
	public static final String DISTANCE_PREFIX = "DS:";
	public static final String REASSIGN_KEY = "reassign_status";
	public static final String ASSIGN_MERGE_KEY = "assign_merge";
	public static final String APPRAISE_TOKEN_PREFIX = "appraise_token_prefix:";
	public static final String UPLOAD_STATION_INFO_KEY = "upload_station:";
	public static final String REASSIGNED_KEY = "reassigned:";
	public static final String WX_ACCESS_TOKEN = "wx_access_token";
	public static final String WX_JSAPI_TICKET = "wx_jsapi_ticket";
	public static final String WX_RESOURCE = "wx_resource_";
	public static final String WX_TMP_QRCODE_USER_PACKAGE_INFO = "wx_tmp_qupi_";
	public static final String WX_TMP_QRCODE_IMG = "wx_tmp_img_";
	public static final String IP_CITY_PREFIX = "ip_city:";

	/**
	 * Stays null when the client constructor throws IOException in init.
	 */
	MemcachedClient cache = null;

	private MemcachedService() {
		init();
	}

	/**
	 * Created eagerly when the class is initialized, so the connection is set up before the first
	 * getInstance call returns.
	 */
	private static MemcachedService instance = new MemcachedService();

	public static MemcachedService getInstance() {
		return instance;
	}

	public void init() {
		
		try {
			setHost(WebPropertiesUtil.getInstance().getValue("memcached.host"));
			setPort(WebPropertiesUtil.getInstance().getValue("memcached.port"));
			setUsername(WebPropertiesUtil.getInstance().getValue("memcached.username"));
			setPassword(WebPropertiesUtil.getInstance().getValue("memcached.password"));
			// SASL PLAIN auth is used only when both username and password are non-blank;
			// otherwise an unauthenticated binary-protocol client connects to host:port.
			if(StringUtils.isNotBlank(username) && StringUtils.isNotBlank(password)){
				AuthDescriptor ad = new AuthDescriptor(new String[]{"PLAIN"}, new PlainCallbackHandler(username, password));
				cache = new MemcachedClient(
						new ConnectionFactoryBuilder().setProtocol(
								ConnectionFactoryBuilder.Protocol.BINARY).setAuthDescriptor(ad).build(),
						AddrUtil.getAddresses(host + ":" + port));
			}else{
				cache = new MemcachedClient(
						new ConnectionFactoryBuilder().setProtocol(
								ConnectionFactoryBuilder.Protocol.BINARY).build(),
						AddrUtil.getAddresses(host + ":" + port));
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (cache != null) {
				cache.shutdown();
			}
		}
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Any exception, including one caused by a null client, is printed and gives null, so a cache
	 * miss and a failure look the same to callers.
	 */
	public Object get(String key){
		Object ret = null;
		try{
			ret = cache.get(key);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Only starts the store and does not wait for its result; errors raised while starting it are
	 * printed and swallowed.
	 */
	public void set(String key, int exp, Object value){
		try{
			cache.set(key, exp, value);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike get, no exception is caught here, so errors reach the caller.
	 */
	public Map<String, Object> getBulk(Collection<String> keys){
		return cache.getBulk(keys);
	}
	
	/**
	 * Waits up to 5 seconds. It returns false when the key already exists, or after an interrupt,
	 * a timeout or a failed operation.
	 */
	public boolean add(String key, int exp, Object value){
		boolean ret = false;
		try {
			OperationFuture<Boolean> future = cache.add(key, exp, value);
			ret = future.get(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Waits up to 5 seconds for the result; any exception gives false.
	 */
	public boolean delete(String key){
		boolean ret = false;
		try {
			OperationFuture<Boolean> future = cache.delete(key);
			ret = future.get(5, TimeUnit.SECONDS);
		} catch(Exception e){
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * serveDay D and region 7 give "reassign_statusD:7", with the day placed directly after the
	 * prefix.
	 */
	public static String getReassignKey(String serveDay, int regionId){
		return REASSIGN_KEY + serveDay + ":" + regionId;
	}
	/**
	 * Region first: serveDay D and region 7 give "assign_merge7:D".
	 */
	public static String getAssginMergeKey(String serveDay, int regionId){
		return ASSIGN_MERGE_KEY + regionId + ":" + serveDay;
	}
	
	public static String getAppraiseTokenKey(int consumerId){
		return APPRAISE_TOKEN_PREFIX+consumerId;
	}
	
	public static String getUploadDailyServiceCarKey(int regionId, String serveDay){

		return UPLOAD_STATION_INFO_KEY + regionId + ":" + serveDay;
	}

	public static String getReassignedKey(int regionId, String serveDay){
		return REASSIGNED_KEY + regionId+ ":" + serveDay;
	}

	
	/**
	 * Only triggers class loading and client setup.
	 */
	public static void main(String[] args){
		MemcachedService.getInstance();
	}
}
