/*
 * Declares add, get, update and delete by id for stock check entities, plus reads of all of them
 * or of a list of ids.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductCheckEntity;

import java.util.List;

/**
 * 盘点extModel
 */
@MyBatisRepository
public interface ProductCheckEntityDao {
	void addProductCheckEntity(ProductCheckEntity productCheck);
	
	ProductCheckEntity getProductCheckEntity(int id);

	List<ProductCheckEntity> getAllProductCheckEntitys();

	List<ProductCheckEntity> getProductCheckEntitys(List<Integer> ids);

	void updateProductCheckEntity(ProductCheckEntity productCheckEntity);

	void deleteProductCheckEntity(int id);
}
