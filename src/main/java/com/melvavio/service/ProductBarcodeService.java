/*
 * Exposes product barcode records through a Spring service that forwards each call to the injected
 * ProductBarcodeDao, with lookups by id, by barcode text within a warehouse, and by lists of
 * barcode strings. The only logic of its own is getBarcodesMap, which loads the records for a list
 * of barcode strings and indexes them by barcode.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductBarcodeDao;
import com.melvavio.model.ProductBarcode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductBarcodeService {

	/**
	 * Injected by Spring; every method delegates to it, and the service keeps no other state.
	 */
	@Autowired
	ProductBarcodeDao productBarcodeDao;

	public void addProductBarcode(ProductBarcode productBarcode) {
		productBarcodeDao.addProductBarcode(productBarcode);
	}

	public ProductBarcode getProductBarcode(int id) {
		return productBarcodeDao.getProductBarcode(id);
	}

	public void deleteProductBarcode(int id) {
		productBarcodeDao.deleteProductBarcode(id);
	}

	public ProductBarcode getProductBarcodeByBarcode(String barcode, int wareHouseId) {
		return productBarcodeDao.getProductBarcodeByBarcode(barcode, wareHouseId);
	}

	public List<ProductBarcode> getAllBarcodes() {
		return productBarcodeDao.getAllBarcodes();
	}

	public List<ProductBarcode> getBarcodes(List<String> barcodes) {
		return productBarcodeDao.getBarcodes(barcodes);
	}

	public List<ProductBarcode> getBarcodesByWareHouseId(List<String> barcodes, int wareHouseId) {
		return productBarcodeDao.getBarcodesByWareHouseId(barcodes, wareHouseId);
	}

	/**
	 * The int result comes back from the DAO unchanged.
	 */
	public int updateUncheckedProductStock(List<Integer> barcodeIds, int wareHouseId) {
		return productBarcodeDao.updateUncheckedProductStock(barcodeIds, wareHouseId);
	}

	public int updateProductBarcode(ProductBarcode productBarcode) {
		return productBarcodeDao.updateProductBarcode(productBarcode);
	}

	public int modProductBarcodeCount(String barcode, int count, int wareHouseId) {
		return productBarcodeDao.modProductBarcodeCount(barcode, count, wareHouseId);
	}

	/**
	 * Builds the index through getBarcodes, so the same DAO query applies. If two records share a
	 * barcode string, the later one in the list replaces the earlier in the map, and barcodes with
	 * no record are simply absent, so get may return null. For example, the list ["A","B"] with
	 * only A stored yields a map of one entry keyed "A".
	 */
	public Map<String, ProductBarcode> getBarcodesMap(List<String> barcodeList) {
		List<ProductBarcode> barcodes = getBarcodes(barcodeList);
		Map<String, ProductBarcode> map = new HashMap<String, ProductBarcode>();
		for (ProductBarcode barcode : barcodes) {
			map.put(barcode.getBarcode(), barcode);
		}
		return map;
	}

}
