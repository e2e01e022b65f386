/*
 * Declares storage for product categories, with a full list, a paged list filtered by id and name,
 * and a count over the same filters for the page total.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductCategory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface ProductCategoryDao {
	void addProductCategory(ProductCategory productCategory);

	ProductCategory getProductCategory(int id);

	void updateProductCategory(ProductCategory productCategory);

	void deleteProductCategory(int id);

	List<ProductCategory> getAllProductCategoryList();

	List<ProductCategory> getProductCategoryList(@Param("id") int id, @Param("name") String name, @Param("start") int start,
												 @Param("limit") int limit);
	
	int getProductCategoryCount(@Param("id") int id, @Param("name") String name);
}
