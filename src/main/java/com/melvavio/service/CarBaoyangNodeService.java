/*
 * Spring service that passes each create, read, update and delete call for car baoyang nodes
 * straight to the injected DAO, with no checks of its own.
 */
package com.melvavio.service;

import com.melvavio.dao.CarBaoyangNodeDao;
import com.melvavio.model.CarBaoyangNode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CarBaoyangNodeService {
	@Autowired
	private CarBaoyangNodeDao carBaoyangNodeDao;
	
	public void addCarBaoyangNode(CarBaoyangNode carBaoyangNode){
		carBaoyangNodeDao.addCarBaoyangNode(carBaoyangNode);
	}

	public CarBaoyangNode getCarBaoyangNode(int id) {
		return carBaoyangNodeDao.getCarBaoyangNode(id);
	}
	/**
	 * Passes the id to the DAO's by-model lookup, not to getCarBaoyangNode.
	 */
	public CarBaoyangNode getCarBaoyangNodeByModel(int id) {
		return carBaoyangNodeDao.getCarBaoyangNodeByModel(id);
	}
	public void updateCarBaoyangNode(CarBaoyangNode carBaoyangNode){
		carBaoyangNodeDao.updateCarBaoyangNode(carBaoyangNode);
	}
	public void deleteCarBaoyangNode(int id){
		carBaoyangNodeDao.deleteCarBaoyangNode(id);
	}

}
