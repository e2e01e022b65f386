/*
 * Declares the phone record of a consumer, keyed by user id, with a reverse lookup from a phone
 * number string.
 */
package com.melvavio.dao;

import com.melvavio.model.ConsumerPhone;

@MyBatisRepository
public interface ConsumerPhoneDao {

	public void addConsumerPhone(ConsumerPhone consumerPhone);
	
	public ConsumerPhone getConsumerPhone(int userId);
	
	public ConsumerPhone getConsumerPhoneByPhone(String phone);
	
	public void updateConsumerPhone(ConsumerPhone consumerPhone);
	
	public void deleteConsumerPhone(int userId);
}
