/*
 * Declares car brand persistence by brand id, plus listing by version and paging with a count.
 */
package com.melvavio.dao;

import com.melvavio.model.CarBrand;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface CarBrandDao {

	public void addCarBrand(CarBrand carBrand);
	
	public CarBrand getCarBrand(int brandId);
	
	public void updateCarBrand(CarBrand carBrand);
	
	public void deleteCarBrand(int brandId);
	
	public List<CarBrand> getAllCarBrand(int version);
	
	/**
	 * getCarBrandCount takes the same name and version as this page query, so a caller can pair
	 * one page with its total.
	 */
	public List<CarBrand> getCarBrandList(@Param("name") String name, @Param("version") int version, 
			                              @Param("start") int start, @Param("limit") int limit);
	
	public int getCarBrandCount(@Param("name") String name, @Param("version") int version);
}
