/*
 * Hands the full list of car service records from CarServiceDao to callers, with no filtering or
 * caching of its own.
 */
package com.melvavio.service;

import com.melvavio.dao.CarServiceDao;
import com.melvavio.model.CarService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CarServiceManager {

	public static final Log logger = LogFactory.getLog(CarServiceManager.class);
	
	@Autowired
	CarServiceDao carServiceDao;
	
	public List<CarService> getAllCarService() {
		return carServiceDao.getAllCarService();
	}

}
