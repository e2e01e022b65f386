/*
 * Links consumers to phone numbers through ConsumerPhoneDao and uses that link to find or create
 * consumers. Registering checks the number's format and that it is not taken. It then creates a
 * Consumer whose account, name and tel are the phone, and stores a phone row pointing at the new
 * consumer's id.
 */
package com.melvavio.service;

import com.melvavio.dao.ConsumerPhoneDao;
import com.melvavio.exception.RegisterException;
import com.melvavio.model.Consumer;
import com.melvavio.model.ConsumerPhone;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.MD5Util;
import com.melvavio.utils.RandomUtil;
import com.melvavio.utils.ValidateUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerPhoneService {

	public static final Log logger = LogFactory.getLog(ConsumerPhoneService.class);
	
	@Autowired
	ConsumerPhoneDao consumerPhoneDao;
	@Autowired
	ConsumerService consumerService;
	
	public ConsumerPhone getConsumerPhone(int consumerId){
		return this.consumerPhoneDao.getConsumerPhone(consumerId);
	}
	
	public ConsumerPhone getConsumerPhoneByPhone(String phone){
		return this.consumerPhoneDao.getConsumerPhoneByPhone(phone);
	}
	
	public void addConsumerPhone(ConsumerPhone consumerPhone){
		this.consumerPhoneDao.addConsumerPhone(consumerPhone);
	}
	
	public void deleteConsumerPhone(int consumerId){
		this.consumerPhoneDao.deleteConsumerPhone(consumerId);
	}

	public Consumer getConsumer(String phone){
		// Returns null when the phone has no row; otherwise it returns the consumer that the row
		// points to.
		ConsumerPhone consumerPhone = getConsumerPhoneByPhone(phone);
		if(consumerPhone==null) return null;
		return consumerService.getConsumer(consumerPhone.getConsumerId());
	}
	
	public Consumer register(String phone) throws RegisterException{
		if(!ValidateUtil.isPhone(phone)) throw new RegisterException(1,"手机号格式错误");
		// A number that is already linked fails with code 101 before anything is written.
		if(getConsumerPhoneByPhone(phone)!=null) throw new RegisterException(101,"该手机号已经被注册");
		try{
			Consumer consumer = new Consumer();
			consumer.setAccount(phone);
			// The stored hash is made from six random letters that this method then discards.
			consumer.setPasswdMd5(MD5Util.md5(RandomUtil.nextALPHA(6)));
			consumer.setName(phone);
			consumer.setTel(phone);
			consumer.setCreateTime(DateUtil.now());
			consumer.setUpdateTime(DateUtil.now());
			consumer.setLoginTime(DateUtil.now());
			consumerService.addConsumer(consumer);
			
			ConsumerPhone consumerPhone = new ConsumerPhone();
			// The phone row reads consumer.getId() after addConsumer, so that insert must have set
			// the id on the object.
			consumerPhone.setConsumerId(consumer.getId());
			consumerPhone.setPhone(phone);
			consumerPhone.setCreateTime(DateUtil.now());
			addConsumerPhone(consumerPhone);
			return consumer;
		}catch (Exception _e) {
			// Any failure in either insert is logged and turned into code 102. A consumer row
			// written before the failure is not removed here.
			logger.error(_e.getMessage(),_e);		
		}
		throw new RegisterException(102,"该账号已经被注册");		
	}
	
}
