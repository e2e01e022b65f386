/*
 * Thin service over ProductCorrectionDao: each read passes its arguments straight through and
 * returns the DAO's result. Only addProductionCorrect applies defaults before storing a
 * correction.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductCorrectionDao;
import com.melvavio.model.Order;
import com.melvavio.model.ProductCorrection;
import com.melvavio.model.ProductCorrectionSearchParams;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductCorrectionService {
    @Autowired
    ProductCorrectionDao productCorrectionDao;

    public List<ProductCorrection> getAllProductCorrectionList(){
        return productCorrectionDao.getAllProductCorrectionList();
    }

    public List<ProductCorrection> getProductCorrectionByOrderId(int orderId){
        return productCorrectionDao.getProductCorrectionByOrderId(orderId);
    }

    public List<ProductCorrection> getProductCorrectionByOrderCreateTime(String createTime){
        return productCorrectionDao.getProductCorrectionByOrderCreateTime(createTime);
    }

    /**
     * start and limit are handed to the DAO unchanged for paging, and getProductCorrectionCount
     * gives the total for the same table.
     */
    public List<ProductCorrection> getProductCorrectionList(int start, int limit){
        return productCorrectionDao.getProductCorrectionList(start, limit);
    }
    public int getProductCorrectionCount(){
        return productCorrectionDao.getProductCorrectionCount();
    }

    public List<ProductCorrection> getSearchProductCorrections(ProductCorrectionSearchParams params, int start, int limit){
        return productCorrectionDao.getSearchProductCorrections(params, start, limit);
    }

    /**
     * A missing create time defaults to now, while a preset one is kept. The car model id is
     * copied from the order only when an order is given; with a null order the correction keeps
     * its own value.
     */
    public void addProductionCorrect(ProductCorrection productCorrection, Order order){
        if (productCorrection.getCreateTime() == null)
            productCorrection.setCreateTime(new Date());
        if (order != null){
            productCorrection.setCarModelId(order.getCarModelId());
        }
        productCorrectionDao.addProductionCorrect(productCorrection);


    }


}
