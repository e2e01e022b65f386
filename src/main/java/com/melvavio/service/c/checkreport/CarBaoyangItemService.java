/*
 * Spring service that passes create, read, update and delete of CarBaoyangItem records by id
 * straight to the injected CarBaoyangItemDao. It adds no validation, caching or transactions, so
 * whatever the DAO returns or throws reaches the caller unchanged.
 */
package com.melvavio.service.c.checkreport;

import com.melvavio.dao.CarBaoyangItemDao;
import com.melvavio.model.c.checkreport.CarBaoyangItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CarBaoyangItemService {
	@Autowired
	private CarBaoyangItemDao carBaoyangItemDao;
	
	public void addCarBaoyangItem(CarBaoyangItem carBaoyangItem){
		carBaoyangItemDao.addCarBaoyangItem(carBaoyangItem);
	}
	
	public CarBaoyangItem getCarBaoyangItem(int id){
		return carBaoyangItemDao.getCarBaoyangItem(id);
	}
	
	public void updateCarBaoyangItem(CarBaoyangItem carBaoyangItem){
		carBaoyangItemDao.updateCarBaoyangItem(carBaoyangItem);
	}
	
	public void deleteCarBaoyangItem(int id){
		carBaoyangItemDao.deleteCarBaoyangItem(id);
	}


}
