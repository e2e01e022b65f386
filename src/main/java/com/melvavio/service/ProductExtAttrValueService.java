/*
 * Spring service that passes each create, read, update and delete call for ProductExtAttrValue
 * straight to ProductExtAttrValueDao. Only the batch lookup by ids adds logic of its own.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductExtAttrValueDao;
import com.melvavio.model.ProductExtAttrValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductExtAttrValueService {

    @Autowired
    private ProductExtAttrValueDao productExtAttrValueDao;


    public void addProductExtAttrValue(ProductExtAttrValue productExtAttrValue){
        this.productExtAttrValueDao.addProductExtAttrValue(productExtAttrValue);
    }


    public ProductExtAttrValue getProductExtAttrValue(int id){
        return this.productExtAttrValueDao.getProductExtAttrValue(id);
    }


    public List<ProductExtAttrValue> getAllProductExtAttrValues(){
        return this.productExtAttrValueDao.getAllProductExtAttrValues();
    }

    /**
     * A null or empty id list returns a new empty ArrayList without calling the DAO. Callers can
     * iterate the result without a null check, and the DAO never receives an empty id list.
     */
    public List<ProductExtAttrValue> getProductExtAttrValues(List<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<ProductExtAttrValue>();
        }
        return productExtAttrValueDao.getProductExtAttrValues(ids);
    }

    public void updateProductExtAttrValue(ProductExtAttrValue productExtAttrValue){
        this.productExtAttrValueDao.updateProductExtAttrValue(productExtAttrValue);
    }


    public void deleteProductExtAttrValue(int id){
        this.productExtAttrValueDao.deleteProductExtAttrValue(id);
    }

}
