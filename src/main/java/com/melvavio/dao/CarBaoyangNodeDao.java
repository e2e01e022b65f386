/*
 * Persists baoyang nodes per car model in eby_car_baoyang_node, with brand and serial ids and
 * names and a version column stored beside the model. A node can be read by its own id or by
 * car_model_id. Update and delete go by id, and an insert sets the generated id on the passed
 * object.
 */
package com.melvavio.dao;

import com.melvavio.model.CarBaoyangNode;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface CarBaoyangNodeDao {

	static final String FIELDS = " id,car_model_id carModelId,car_model_name carModelName,brand_id brandId,brand_name brandName,serial_id serialId,serial_name serialName,baoyang baoyang,version version ";

	
	@Insert("insert into eby_car_baoyang_node(car_model_id,car_model_name,brand_id,brand_name,serial_id,serial_name,baoyang,version) values("
			+ "#{carModelId},#{carModelName},#{brandId},#{brandName},#{serialId},#{serialName},#{baoyang},#{version})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void addCarBaoyangNode(CarBaoyangNode carBaoyangNode);
	
	@Select("select " + FIELDS +  " from eby_car_baoyang_node where id = #{id}")
	public CarBaoyangNode getCarBaoyangNode(int id);
	
	/**
	 * Takes a car model id, not a node id. Because the return type is a single object, MyBatis
	 * returns null when no row matches and throws when more than one does.
	 */
	@Select("select " + FIELDS +  " from eby_car_baoyang_node where car_model_id = #{id}")
	public CarBaoyangNode getCarBaoyangNodeByModel(int id);
	
	@Update("update eby_car_baoyang_node set car_model_id=#{carModelId},car_model_name=#{carModelName},brand_id=#{brandId},brand_name=#{brandName},serial_id=#{serialId},"
			+ "serial_name=#{serialName},baoyang=#{baoyang},version=#{version} where id=#{id}")
	public void updateCarBaoyangNode(CarBaoyangNode carBaoyangNode);
	
	@Delete("delete from eby_car_baoyang_node where\tid=#{id}")
	public void deleteCarBaoyangNode(int id);
}
