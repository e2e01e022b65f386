package com.melvavio.dao;

import com.melvavio.model.ProductCheckLog;

import java.util.List;

@MyBatisRepository
public interface ProductCheckLogDao {
	void addProductCheckLog(ProductCheckLog productCheckLog);
	
	ProductCheckLog getProductCheckLog(int id);

	/**
	 * Maps to one log per product and warehouse. If the query returns several rows, MyBatis
	 * throws.
	 */
	ProductCheckLog getLastProductCheckLog(int productId, int warehouseId);

	List<ProductCheckLog> getAllProductCheckLogs();

	List<ProductCheckLog> getProductCheckLogs(List<Integer> ids);

	void updateProductCheckLog(ProductCheckLog productCheckLog);

	void deleteProductCheckLog(int id);
}
