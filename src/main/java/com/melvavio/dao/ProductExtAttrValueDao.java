/*
 * Declares add, get, update and delete by id for extended attribute values of products, plus reads
 * of all of them or of a list of ids.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductExtAttrValue;

import java.util.List;

@MyBatisRepository
public interface ProductExtAttrValueDao {

	void addProductExtAttrValue(ProductExtAttrValue productExtAttrValue);

	ProductExtAttrValue getProductExtAttrValue(int id);

	List<ProductExtAttrValue> getAllProductExtAttrValues();

	List<ProductExtAttrValue> getProductExtAttrValues(List<Integer> ids);

	void updateProductExtAttrValue(ProductExtAttrValue productExtAttrValue);

	void deleteProductExtAttrValue(int id);

}
