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

	public String getActivityCode(String phone, CacheConstEnum actitivy) {
		String code = RandomUtil.nextDIGITS(4);
		redisService.set(actitivy, phone, code);
		return code;
	}

	public boolean checkActivityCode(String phone, String code, CacheConstEnum actitivy) {
		String cacheCode = redisService.get(actitivy, phone);
		return code.equals(cacheCode);
	}

	public long ttlActivityCode(String phone, CacheConstEnum actitivy) {
		return redisService.ttl(actitivy.getKey() + phone);
	}

	public void delActivityCode(String phone, CacheConstEnum actitivy) {
		redisService.delete(actitivy.getKey() + phone);
	}
}
