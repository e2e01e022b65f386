/*
 * Declares access to relations between car models and products: the product ids, or full relations
 * with credibility, for one car model; every relation; and add, delete and credibility update,
 * each taking a relation object.
 */
package com.melvavio.dao;

import com.melvavio.model.CarProductRelation;

import java.util.List;

@MyBatisRepository
public interface CarProductRelationDao {

	public List<Integer> getProducts(int carModelId);
	
	public List<CarProductRelation> getProductsCredibility(int carModelId);
	
	public List<CarProductRelation> getAllRelations();
	
	public void addCarProductRelation(CarProductRelation carProductRelation);
	
	public void deleteCarProductRelation(CarProductRelation carProductRelation);
	
	public void updateCarProductRelationCredibility(CarProductRelation carProductRelation);
}
