/*
 * Reads and writes rows of eby_car_baoyang_item. Each row pairs one car model, with its brand and
 * serial ids and names stored beside it, with one baoyang item and its life_circle value. An
 * insert sets the database id back on the object, and select, update and delete all address a row
 * by id.
 */
package com.melvavio.dao;

import com.melvavio.model.c.checkreport.CarBaoyangItem;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface CarBaoyangItemDao {

	/**
	 * Every column is aliased to its property. The brand, serial and item names sit beside their
	 * ids, so this select reads them from one table.
	 */
	static final String FIELDS = " id,car_model_id carModelId,year year,car_model_name carModelName,brand_id brandId,brand_name brandName,serial_id serialId,serial_name serialName,baoyang_item_id baoyangItemId,baoyang_item_name baoyangItemName,life_circle lifeCircle ";

	
	@Insert("insert into eby_car_baoyang_item(car_model_id,year,car_model_name,brand_id,brand_name,serial_id,serial_name,baoyang_item_id,baoyang_item_name,life_circle) values("
			+ "#{carModelId},#{year},#{carModelName},#{brandId},#{brandName},#{serialId},#{serialName},#{baoyangItemId},#{baoyangItemName},#{lifeCircle})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void addCarBaoyangItem(CarBaoyangItem carBaoyangItem);
	
	@Select("select " + FIELDS +  " from eby_car_baoyang_item where id = #{id}")
	public CarBaoyangItem getCarBaoyangItem(int id);
	
	/**
	 * Rewrites every column but id, so each stored value is replaced by whatever the object holds,
	 * empty fields included.
	 */
	@Update("update eby_car_baoyang_item set car_model_id=#{carModelId},year=#{year},car_model_name=#{carModelName},brand_id=#{brandId},brand_name=#{brandName},serial_id=#{serialId},"
			+ "serial_name=#{serialName},baoyang_item_id=#{baoyangItemId},baoyang_item_name=#{baoyangItemName},life_circle=#{lifeCircle} where id=#{id}")
	public void updateCarBaoyangItem(CarBaoyangItem carBaoyangItem);
	
	@Delete("delete from eby_car_baoyang_item where\tid=#{id}")
	public void deleteCarBaoyangItem(int id);
	
}
