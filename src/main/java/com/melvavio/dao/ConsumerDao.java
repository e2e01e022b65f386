/*
 * Declares consumer persistence keyed by user id, with one extra lookup by an account id string.
 */
package com.melvavio.dao;

import com.melvavio.model.Consumer;

@MyBatisRepository
public interface ConsumerDao {

	public void addConsumer(Consumer consumer);
	
	public Consumer getConsumer(int userId);
	
	public Consumer getConsumerByAccount(String accountId);
	
	public void updateConsumer(Consumer consumer);
	
	public void deleteConsumer(int userId);
}
