/*
 * Declares car serial persistence by serial id, listing by version or by brand, and paging by name
 * and version with a count.
 */
package com.melvavio.dao;

import com.melvavio.model.CarSerial;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface CarSerialDao {

	public void addCarSerial(CarSerial carSerial);
	
	public CarSerial getCarSerial(int serialId);
	
	public void updateCarSerial(CarSerial carSerial);
	
	public void deleteCarSerial(int serialId);
	
	public List<CarSerial> getAllCarSerial(int version);
	
	public List<CarSerial> getCarSerialListByBrandId(int brandId);
	
	/**
	 * getCarSerialCount takes the same name and version as this page query, but no start or limit.
	 */
	public List<CarSerial> getCarSerialList(@Param("name") String name, @Param("version") int version, 
			                              @Param("start") int start, @Param("limit") int limit);
	
	public int getCarSerialCount(@Param("name") String name, @Param("version") int version);
}
