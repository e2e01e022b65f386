/*
 * Thin Spring service over CarSerialDao for car serials. Each method makes one DAO call; the all,
 * list and count queries add the CarVersion.v version, while the lookups by id or by brand pass
 * none.
 */
package com.melvavio.service;

import com.melvavio.dao.CarSerialDao;
import com.melvavio.model.CarSerial;
import com.melvavio.model.conste.CarVersion;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CarSerialService {

	public static final Log logger = LogFactory.getLog(CarSerialService.class);
	
	@Autowired
	CarSerialDao carSerialDao;
	
	public CarSerial getCarSerial(int id){
		return carSerialDao.getCarSerial(id);		
	}
	
	public void addCarSerial(CarSerial carSerial){
		carSerialDao.addCarSerial(carSerial);
	}

	public void updateCarSerial(CarSerial carSerial){
		carSerialDao.updateCarSerial(carSerial);
	}
	
	public void deleteCarSerial(int id){
		carSerialDao.deleteCarSerial(id);
	}
	
	public List <CarSerial> getAllCarSerial(){
		return carSerialDao.getAllCarSerial(CarVersion.v);
	}
	
	public List <CarSerial> getCarSerialListByBrandId(int brandId) {
		return carSerialDao.getCarSerialListByBrandId(brandId);
	}

	/**
	 * start and limit go to the DAO unchanged as the page window. getCarSerialCount applies the
	 * same name and version, so a caller can pair the two for paging.
	 */
	public List <CarSerial> getCarSerialList(String name,int start,int limit){
		return carSerialDao.getCarSerialList(name,CarVersion.v,start,limit);
	}
	
	public int getCarSerialCount(String name){
		return carSerialDao.getCarSerialCount(name,CarVersion.v);
	}
}
