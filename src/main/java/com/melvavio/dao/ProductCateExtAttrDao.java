/*
 * Declares add, get, update and delete by id for extended attributes of product categories, plus
 * reads of all of them or of a list of ids.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductCateExtAttr;

import java.util.List;

@MyBatisRepository
public interface ProductCateExtAttrDao {
	void addProductCateExtAttr(ProductCateExtAttr productCateExtAttr);

	ProductCateExtAttr getProductCateExtAttr(int id);

	List<ProductCateExtAttr> getAllProductCateExtAttrs();

	List<ProductCateExtAttr> getProductCateExtAttrs(List<Integer> ids);

	void updateProductCateExtAttr(ProductCateExtAttr productCateExtAttr);

	void deleteProductCateExtAttr(int id);
}
