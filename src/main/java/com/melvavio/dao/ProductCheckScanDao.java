/*
 * Declares storage for scans made during stock checks, readable by id, by the check they belong
 * to, all at once, or by a list of ids.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductCheckScan;

import java.util.List;

@MyBatisRepository
public interface ProductCheckScanDao {
	void addProductCheckScan(ProductCheckScan productCheckScan);

	ProductCheckScan getProductCheckScan(int id);
	
	List<ProductCheckScan> getProductCheckScanByCheckId(int checkId);
	
	List<ProductCheckScan> getAllProductCheckScans();

	List<ProductCheckScan> getProductCheckScans(List<Integer> ids);

	void updateProductCheckScan(ProductCheckScan productCheckScan);

	void deleteProductCheckScan(int id);
}
