/*
 * Wraps ConsumerCarInfoDao so other code can store, read and update the car entries tied to a
 * consumer, each method making one DAO call.
 */
package com.melvavio.service;

import com.melvavio.dao.ConsumerCarInfoDao;
import com.melvavio.model.ConsumerCarInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerCarInfoService {
	
	@Autowired
	private ConsumerCarInfoDao consumerCarInfoDao;
	
	public void addConsumerCarInfo(ConsumerCarInfo consumerCarInfo){
		this.consumerCarInfoDao.insert(consumerCarInfo);
	}
	
	public ConsumerCarInfo getConsumerCarInfo(int id){
		return this.consumerCarInfoDao.getById(id);
	}
	
	/**
	 * Finds the single entry that pairs this consumer with this car model; the overload taking one
	 * int reads a row by its own id instead.
	 */
	public ConsumerCarInfo getConsumerCarInfo(int consumerId, int carModelId){
		return this.consumerCarInfoDao.getByCarModelId(consumerId, carModelId);		
	}
	
	public List<ConsumerCarInfo> getConsumerCarInfosByConsumerId(int consumerId){
		return this.consumerCarInfoDao.selectByConsumerId(consumerId);
	}
	
	public void updateConsumerCarInfo(ConsumerCarInfo consumerCarInfo){
		this.consumerCarInfoDao.update(consumerCarInfo);
	}	

}
