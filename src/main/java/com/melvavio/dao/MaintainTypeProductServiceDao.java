/*
 * Lists the links between one maintenance type and its product services from
 * eby_maintain_type_product_service.
 */
package com.melvavio.dao;

import com.melvavio.model.MaintainTypeProductService;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * Mybatis sql
 * 
 * 
 */
@MyBatisRepository
public interface MaintainTypeProductServiceDao {

	String FIELDS = " id,maintance_type_id,product_service_id";

	/**
	 * Returns every matching row as a list; a type id with no rows gives an empty list.
	 */
	@Select("select " + FIELDS
			+ " from eby_maintain_type_product_service where maintance_type_id = #{maintanceType}")
	List<MaintainTypeProductService> getMaintainTypeProductService(int maintanceType);
}
