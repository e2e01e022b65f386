/*
 * Stores mechanic app resources in eby_mechanic_app_resource with annotation SQL: insert with a
 * generated id, lookup by id, by type or all, full update and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.MechanicAppResource;

import java.util.List;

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
public interface MechanicAppResourceDao
{
	

	String FIELDS = " id,resource_type resourceType,resource_url resourceUrl,create_time createTime,md5_code md5Code, resource_name, version";
	
	/**
	 * useGeneratedKeys copies the database-assigned id into mechanicAppResource.id once the insert
	 * returns.
	 */
	@Insert("insert into eby_mechanic_app_resource(resource_type,resource_url,create_time,md5_code, resource_name, version) "
			+ "values(#{resourceType},#{resourceUrl},#{createTime},#{md5Code},#{resourceName},#{version})") 
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	void addMechanicAppResource(MechanicAppResource mechanicAppResource);

	@Select("select " + FIELDS +" from eby_mechanic_app_resource where id = #{id}")
	MechanicAppResource getMechanicAppResource(int id);
	
	/**
	 * Expects at most one row per resource_type: no row gives null, and several make MyBatis throw
	 * TooManyResultsException.
	 */
	@Select("select " + FIELDS +" from eby_mechanic_app_resource where resource_type = #{type}")
	MechanicAppResource getMechanicAppResourceByType(int type);
	
	@Select("select " + FIELDS +" from eby_mechanic_app_resource")
	List<MechanicAppResource> getAllMechanicAppResource();

	/**
	 * Rewrites all six columns from the object, create_time included, so the caller has to pass
	 * the complete current record.
	 */
	@Update("update eby_mechanic_app_resource set resource_type=#{resourceType},resource_url=#{resourceUrl},create_time=#{createTime}"
			+ ",md5_code=#{md5Code},resource_name=#{resourceName},version=#{version} where id=#{id}")
	void updateMechanicAppResource(MechanicAppResource mechanicAppResource);

	/**
	 * The \t is only whitespace inside the statement.
	 */
	@Delete("delete from eby_mechanic_app_resource where\tid=#{id}")
	void deleteMechanicAppResource(int id);
}
