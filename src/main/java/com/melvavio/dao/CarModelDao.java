/*
 * Declares car model persistence: lookups by id, by id list, by serial, by source, or by model,
 * brand and serial names; paged listing with a matching count; and two annotated updates that flag
 * a model as deprecated or record what it merges into.
 */
package com.melvavio.dao;

import com.melvavio.model.CarModel;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface CarModelDao {

	public void addCarModel(CarModel carModel);
	
	public CarModel getCarModel(int modelId);
	
	public List<CarModel> getCarModelBySource(int version, String source);
	
	public void updateCarModel(CarModel carModel);
	
	public void deleteCarModel(int modelId);
	
	/**
	 * Only sets the deprecated flag to 1; the row itself stays in the table.
	 */
	@Update("update eby_car_model set deprecated = 1 where id = #{id}")
	public void deprecatedCarModel(int id);
	
	@Update("update eby_car_model set merge_into = #{param2}, merge_capacity = #{param3} where id = #{param1}")
	public void updateCarModelMergeInto(int id, int mergeInto, int mergeCapacity);
	
	public List<CarModel> getAllCarModel(int version);
	
	public List<CarModel> getCarModels(List<Integer> ids);
	
	public List<CarModel> getCarModelListBySerialId(int serialId);
	
	/**
	 * getCarModelCount takes the same five criteria minus start and limit, so a total can be
	 * matched with its pages.
	 */
	public List<CarModel> getCarModelList(@Param("carModelId") int carModelId, @Param("brandName") String brandName,
			                              @Param("serialName") String serialName, @Param("name") String name, 
			                              @Param("version") int version, @Param("start") int start, 
			                              @Param("limit") int limit);
	
	public int getCarModelCount(@Param("carModelId") int carModelId, @Param("brandName") String brandName,
			                              @Param("serialName") String serialName, @Param("name") String name, 
			                              @Param("version") int version);
	
	public CarModel getCarModelByBrandSerialName(@Param("name") String carModelName, 
			                                        @Param("brandName") String brandName, 
			                                        @Param("serialName") String serialName);
}
