/*
 * MyBatis mapper for ProductReplaceRelation rows: add, fetch one by id, all or by id list, update
 * and delete, each bound by method name to a mapped statement.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductReplaceRelation;

import java.util.List;

@MyBatisRepository
public interface ProductReplaceRelationDao {

    public void addProductReplaceRelation(ProductReplaceRelation productReplaceRelation);

    public ProductReplaceRelation getProductReplaceRelation(int id);

    public List<ProductReplaceRelation> getAllProductReplaceRelations();
    
    /**
     * A lone List argument reaches the statement as list and collection.
     */
    public List<ProductReplaceRelation> getProductReplaceRelations(List<Integer> ids);

    public void updateProductReplaceRelation(ProductReplaceRelation productReplaceRelation);

    public void deleteProductReplaceRelation(int id);

}
