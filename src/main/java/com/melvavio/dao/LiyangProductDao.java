/*
 * Declares the MyBatis mapper for product rows: add, get one, all or an id list, update and
 * delete.
 */
package com.melvavio.dao;

import com.melvavio.model.LiyangProduct;

import java.util.List;

@MyBatisRepository
public interface LiyangProductDao {

    void addLiyangProduct(LiyangProduct liyangProduct);

    LiyangProduct getLiyangProduct(int id);

    List<LiyangProduct> getAllLiyangProducts();

    List<LiyangProduct> getLiyangProducts(List<Integer> ids);

    void updateLiyangProduct(LiyangProduct liyangProduct);

    void deleteLiyangProduct(int id);

}
