/*
 * Gives callers brand lookup, listing, paging, and create, update and delete by forwarding every
 * call unchanged to the injected ProductBrandDao. getBrandCount and getProductBrandList take the
 * same id and name filters, so a total count and a page of rows can be taken over one filtered
 * set, the page chosen by offset and pageSize.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductBrandDao;
import com.melvavio.model.ProductBrand;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductBrandService {

	public static final Log logger = LogFactory.getLog(ProductBrandService.class);

	@Autowired
	ProductBrandDao productBrandDao;

	public ProductBrand getProductBrand(int id) {
		return productBrandDao.getProductBrand(id);
	}

	public List<ProductBrand> getAllProductBrand() {
		return productBrandDao.getAllProductBrand();
	}

	public List<ProductBrand> getAllProductBrandList() {
		return productBrandDao.getAllProductBrandList();
	}

	public List<ProductBrand> getProductBrandByName(String name) {
		return productBrandDao.getProductBrandByName(name);
	}

	public void addProductBrand(ProductBrand brand) {
		productBrandDao.addProductBrand(brand);
	}

	public void updateProductBrand(ProductBrand brand) {
		productBrandDao.updateProductBrand(brand);
	}

	public void deleteProductBrand(int id) {
		productBrandDao.deleteProductBrand(id);
	}

	public int getBrandCount(int id, String name) {
		return productBrandDao.getBrandCount(id, name);
	}

	/**
	 * offset and pageSize reach the DAO as given, with no check here on negative or zero values.
	 */
	public List<ProductBrand> getProductBrandList(int id, String name, int offset, int pageSize) {
		return productBrandDao.getProductBrandList(id, name, offset, pageSize);
	}

}
