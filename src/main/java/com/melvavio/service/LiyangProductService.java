package com.melvavio.service;

import com.melvavio.dao.LiyangProductDao;
import com.melvavio.model.LiyangProduct;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The field name equals its type name. In the calls below the name resolves to the injected field,
 * not to the type.
 */
@Service
public class LiyangProductService {
    @Autowired
    private LiyangProductDao LiyangProductDao;

    public void addLiyangProduct(LiyangProduct LiyangProduct) {
        LiyangProductDao.addLiyangProduct(LiyangProduct);
    }

    public LiyangProduct getLiyangProduct(int id) {
        return LiyangProductDao.getLiyangProduct(id);
    }

    public List<LiyangProduct> getAllLiyangProducts() {
        return LiyangProductDao.getAllLiyangProducts();
    }

    /**
     * Null or empty ids return an empty list without querying.
     */
    public List<LiyangProduct> getLiyangProducts(List<Integer> ids) {
        if(ids == null || ids.isEmpty()){
            return new ArrayList<>();
        }
        return LiyangProductDao.getLiyangProducts(ids);
    }

    public void updateLiyangProduct(LiyangProduct LiyangProduct) {
        LiyangProductDao.updateLiyangProduct(LiyangProduct);
    }

    public void deleteLiyangProduct(int id) {
        LiyangProductDao.deleteLiyangProduct(id);
    }
}
