/*
 * Spring service that passes each create, read, update and delete call for ProductReplaceRelation
 * straight to ProductReplaceRelationDao. Only the batch lookup by ids adds logic of its own.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductReplaceRelationDao;
import com.melvavio.model.ProductReplaceRelation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductReplaceRelationService {

    @Autowired
    private ProductReplaceRelationDao productReplaceRelationDao;


    public void addProductReplaceRelation(ProductReplaceRelation productReplaceRelation){
        this.productReplaceRelationDao.addProductReplaceRelation(productReplaceRelation);
    }


    public ProductReplaceRelation getProductReplaceRelation(int id){
        return this.productReplaceRelationDao.getProductReplaceRelation(id);
    }


    public List<ProductReplaceRelation> getAllProductReplaceRelations(){
        return this.productReplaceRelationDao.getAllProductReplaceRelations();
    }

    /**
     * A null or empty id list returns a new empty ArrayList without calling the DAO. Callers can
     * iterate the result without a null check, and the DAO never receives an empty id list.
     */
    public List<ProductReplaceRelation> getProductReplaceRelations(List<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<ProductReplaceRelation>();
        }
        return productReplaceRelationDao.getProductReplaceRelations(ids);
    }

    public void updateProductReplaceRelation(ProductReplaceRelation productReplaceRelation){
        this.productReplaceRelationDao.updateProductReplaceRelation(productReplaceRelation);
    }


    public void deleteProductReplaceRelation(int id){
        this.productReplaceRelationDao.deleteProductReplaceRelation(id);
    }

}
