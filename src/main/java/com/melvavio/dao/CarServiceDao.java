/*
 * Declares one read that returns every car service record.
 */
package com.melvavio.dao;

import com.melvavio.model.CarService;

import java.util.List;

@MyBatisRepository
public interface CarServiceDao {

	public List<CarService> getAllCarService();
}
