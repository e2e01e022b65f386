/*
 * Thin service over the DAO for LiyangProduct records: create, read by id, read all, read by a
 * list of ids, update and delete. Only the id-list read adds logic: a null or empty list returns a
 * new empty list without calling the DAO.
 */
package com.melvavio.service;

import com.melvavio.dao.LiyangProductDao;
import com.melvavio.model.LiyangProduct;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LiyangProductService {
    @Autowired
    private LiyangProductDao liyangProductDao;

    public void addLiyangProduct(LiyangProduct liyangProduct) {
        liyangProductDao.addLiyangProduct(liyangProduct);
    }

    public LiyangProduct getLiyangProduct(int id) {
        return liyangProductDao.getLiyangProduct(id);
    }

    public List<LiyangProduct> getAllLiyangProducts() {
        return liyangProductDao.getAllLiyangProducts();
    }

    public List<LiyangProduct> getLiyangProducts(List<Integer> ids) {
        if(ids == null || ids.isEmpty()){
            return new ArrayList<>();
        }
        return liyangProductDao.getLiyangProducts(ids);
    }

    public void updateLiyangProduct(LiyangProduct liyangProduct) {
        liyangProductDao.updateLiyangProduct(liyangProduct);
    }

    public void deleteLiyangProduct(int id) {
        liyangProductDao.deleteLiyangProduct(id);
    }
}
