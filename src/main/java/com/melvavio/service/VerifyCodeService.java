/*
 * Issues four-digit verification codes per phone and activity, stores them through RedisService,
 * and later checks them, reports their remaining lifetime or deletes them.
 */
package com.melvavio.service;

import com.melvavio.model.conste.CacheConstEnum;
import com.melvavio.utils.RandomUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VerifyCodeService {
	private final Log logger = LogFactory.getLog(VerifyCodeService.class);

	@Autowired
	RedisService redisService;

	public String getActivityCode(String phone, CacheConstEnum activity) {
		String code = RandomUtil.nextDIGITS(4);
		redisService.set(activity, phone, code);
		return code;
	}

	public boolean checkActivityCode(String phone, String code, CacheConstEnum activity) {
		String cacheCode = redisService.get(activity, phone);
		// Calling equals on the submitted code gives false when nothing is cached, but the
		// submitted code itself must not be null.
		return code.equals(cacheCode);
	}

	public long ttlActivityCode(String phone, CacheConstEnum activity) {
		return redisService.ttl(activity.getKey() + phone);
	}

	public void delActivityCode(String phone, CacheConstEnum activity) {
		redisService.delete(activity.getKey() + phone);
	}
}
