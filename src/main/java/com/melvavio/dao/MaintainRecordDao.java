/*
 * Maps maintenance records to eby_maintain_record with SQL held in annotations: insert, select by
 * id, full update and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.MaintainRecord;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mybatis sql
 * 
 * 
 */
@MyBatisRepository
public interface MaintainRecordDao {

	/**
	 * Aliases each column to its bean property name, so a select fills MaintainRecord by matching
	 * names.
	 */
	String FIELDS = " id,consumer_id consumerId,car_model_id carModelId,time time,car_mileage carMileage ";

	/**
	 * After the insert, useGeneratedKeys writes the database-assigned id back into
	 * maintainRecord.id.
	 */
	@Insert("insert into eby_maintain_record(consumer_id,car_model_id,time,car_mileage) values(#{consumerId},#{carModelId},#{time},#{carMileage})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	void addMaintainRecord(MaintainRecord maintainRecord);

	@Select("select " + FIELDS
			+ " from eby_maintain_record where id = #{id}")
	MaintainRecord getMaintainRecord(int id);

	/**
	 * Sets all four data columns from the object, so a null field overwrites the stored value.
	 */
	@Update("update eby_maintain_record set consumer_id=#{consumerId},car_model_id=#{carModelId},time=#{time},car_mileage=#{carMileage} where id=#{id}")
	void updateMaintainRecord(MaintainRecord maintainRecord);

	/**
	 * The \t is a tab character, which SQL reads as ordinary whitespace.
	 */
	@Delete("delete from eby_maintain_record where\tid=#{id}")
	void deleteMaintainRecord(int id);
}
