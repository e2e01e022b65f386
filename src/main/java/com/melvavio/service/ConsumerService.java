/*
 * Reads and writes Consumer rows through ConsumerDao, and prepares a consumer for display by
 * picking a show name.
 */
package com.melvavio.service;

import com.melvavio.dao.ConsumerDao;
import com.melvavio.model.Consumer;
import com.melvavio.utils.ValidateUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerService {

	public static final Log logger = LogFactory.getLog(ConsumerService.class);
	
	@Autowired
	ConsumerDao consumerDao;
	
	public Consumer getConsumer(int id){
		return this.consumerDao.getConsumer(id);		
	}
	
	public Consumer getConsumerByAccount(String account){
		return this.consumerDao.getConsumerByAccount(account);		
	}
	
	public void addConsumer(Consumer consumer){
		this.consumerDao.addConsumer(consumer);
	}
	
	public void updateConsumer(Consumer consumer){
		this.consumerDao.updateConsumer(consumer);
	}
	
	
	
	public Consumer getConsumerShow(int id){
		Consumer consumer = this.consumerDao.getConsumer(id);
		// The show name defaults to the account. When tel passes the phone check, it becomes a
		// fixed prefix plus tel from its eighth character on, so an 11-character tel keeps its
		// last four. An error there is logged and the account is kept.
		String show = consumer.getAccount();
		try{
			if(ValidateUtil.isPhone(consumer.getTel())) show = "手机尾号"+consumer.getTel().substring(7);
		}catch (Exception _e) {
			logger.error(_e.getMessage(),_e);				
		}
		consumer.setShowName(show);
		return consumer;		
	}
	
}
