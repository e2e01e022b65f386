package com.melvavio.dao;

import com.melvavio.model.c.ServiceCarProduct;

import java.util.List;

@MyBatisRepository
public interface ServiceCarProductDao {

    public int addServiceCarProduct(ServiceCarProduct serviceCarProduct);

    public ServiceCarProduct getServiceCarProduct(int id);

    public List<ServiceCarProduct> getServiceCarProducts(int carId);

    public ServiceCarProduct getServiceCarProductByProduct(int carId, int productId);

    /**
     * Inserts from bare values instead of an object; returns the affected row count, as
     * addServiceCarProduct does.
     */
    public int addCarProduct(int carId, int productId, int productNum);

    public void updateServiceCarProduct(ServiceCarProduct serviceCarProduct);

}
