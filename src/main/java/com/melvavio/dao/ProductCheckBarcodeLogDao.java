/*
 * Declares add, get, update and delete by id for barcode logs of stock checks, plus reads of every
 * log or of those with the given ids.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductCheckBarcodeLog;

import java.util.List;

@MyBatisRepository
public interface ProductCheckBarcodeLogDao {
	void addProductCheckBarcodeLog(ProductCheckBarcodeLog productCheckBarcodeLog);

	ProductCheckBarcodeLog getProductCheckBarcodeLog(int id);

	List<ProductCheckBarcodeLog> getAllProductCheckBarcodeLogs();

	List<ProductCheckBarcodeLog> getProductCheckBarcodeLogs(List<Integer> ids);

	void updateProductCheckBarcodeLog(ProductCheckBarcodeLog productCheckBarcodeLog);

	void deleteProductCheckBarcodeLog(int id);
}
