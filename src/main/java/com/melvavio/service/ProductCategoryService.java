/*
 * Forwards product category reads, writes and paged queries unchanged to the injected
 * ProductCategoryDao. The paged list and the count take the same id and name filters, so a caller
 * can get the total from getProductCategoryCount and fetch one page with getProductCategoryList
 * using an offset and pageSize.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductCategoryDao;
import com.melvavio.model.ProductCategory;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductCategoryService {

	public static final Log logger = LogFactory.getLog(ProductCategoryService.class);

	@Autowired
	ProductCategoryDao productCategoryDao;

	public ProductCategory getProductCategory(int id) {
		return productCategoryDao.getProductCategory(id);
	}

	public void addProductCategory(ProductCategory productCategory) {
		productCategoryDao.addProductCategory(productCategory);
	}

	public void updateProductCategory(ProductCategory productCategory) {
		productCategoryDao.updateProductCategory(productCategory);
	}

	public void deleteProductCategory(int id) {
		productCategoryDao.deleteProductCategory(id);
	}
	
	public List<ProductCategory> getAllProductCategoryList() {
        return productCategoryDao.getAllProductCategoryList();
	}
	
	/**
	 * offset and pageSize are passed to the DAO untouched; this layer neither validates nor clamps
	 * them.
	 */
	public List<ProductCategory> getProductCategoryList(int id, String name, int offset, int pageSize) {
        return productCategoryDao.getProductCategoryList(id, name, offset, pageSize);
	}

	public int getProductCategoryCount(int id, String name) {
        return productCategoryDao.getProductCategoryCount(id, name);
	}

}
