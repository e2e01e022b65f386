package com.melvavio.dao;

import com.melvavio.model.ProductCheckLog;

import java.util.List;

@MyBatisRepository
public interface ProductCheckLogDao {
	void addProductCheckLog(ProductCheckLog productCheckLog);
	
	ProductCheckLog getProductCheckLog(int id);

	/**
	 * The latest log of the product in the warehouse's checks, or null when there is none.
	 */
	ProductCheckLog getLastProductCheckLog(int productId, int warehouseId);

	List<ProductCheckLog> getAllProductCheckLogs();

	List<ProductCheckLog> getProductCheckLogs(List<Integer> ids);

	void updateProductCheckLog(ProductCheckLog productCheckLog);

	void deleteProductCheckLog(int id);
}
