/*
 * Declares a consumer's Weixin record keyed by user id, with a reverse lookup by an openid string.
 */
package com.melvavio.dao;

import com.melvavio.model.ConsumerWeixin;

@MyBatisRepository
public interface ConsumerWeixinDao {

	public void addConsumerWeixin(ConsumerWeixin consumerWeixin);
	
	public ConsumerWeixin getConsumerWeixin(int userId);
	
	public ConsumerWeixin getConsumerWeixinByOpenid(String openId);
	
	public void updateConsumerWeixin(ConsumerWeixin consumerWeixin);
	
	public void deleteConsumerWeixin(int userId);
}
