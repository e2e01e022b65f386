/*
 * Maps Weixin openids to consumers through ConsumerWeixinDao. It can read a link by consumer id or
 * by openid, add a link, and resolve an openid to its Consumer through ConsumerService.
 */
package com.melvavio.service;

import com.melvavio.dao.ConsumerWeixinDao;
import com.melvavio.model.Consumer;
import com.melvavio.model.ConsumerWeixin;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerWeixinService {

	public static final Log logger = LogFactory.getLog(ConsumerWeixinService.class);
	
	@Autowired
	ConsumerWeixinDao consumerWeixinDao;
	@Autowired
	ConsumerService consumerService;
	@Autowired
	ConsumerLoginService loginService;
	
	public ConsumerWeixin getConsumerWeixin(int consumerId){
		return this.consumerWeixinDao.getConsumerWeixin(consumerId);
	}
	
	public ConsumerWeixin getConsumerWeixinByOpenid(String openid){
		return this.consumerWeixinDao.getConsumerWeixinByOpenid(openid);
	}
	
	public void addConsumerWeixin(ConsumerWeixin consumerWeixin){
		this.consumerWeixinDao.addConsumerWeixin(consumerWeixin);
	}

	public Consumer getConsumer(String openid){
		// An openid with no stored link returns null; otherwise the link's consumer id is looked
		// up through ConsumerService.
		ConsumerWeixin consumerWeixin = getConsumerWeixinByOpenid(openid);
		if(consumerWeixin==null) return null;
		return consumerService.getConsumer(consumerWeixin.getConsumerId());
	}
	
}
