/*
 * Declares storage for product brands, with a paged list filtered by id and name, and a count over
 * the same filters for its total.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductBrand;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface ProductBrandDao {
	void addProductBrand(ProductBrand productBrand);

	ProductBrand getProductBrand(int id);

	List<ProductBrand> getAllProductBrand();
	
	List<ProductBrand> getAllProductBrandList();

	List<ProductBrand> getProductBrandByName(String name);

	void updateProductBrand(ProductBrand productBrand);

	void deleteProductBrand(int id);

	/**
	 * start and limit page the result, and getBrandCount gives the unpaged total.
	 */
	List<ProductBrand> getProductBrandList(@Param("id") int id, 
			@Param("name") String name, @Param("start") int start, @Param("limit") int limit);
	
	int getBrandCount(@Param("id") int id, @Param("name") String name);
}
