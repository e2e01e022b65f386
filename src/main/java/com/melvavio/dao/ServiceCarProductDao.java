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
     * Adds productNum to the count of the car's existing row for the product; returns the
     * affected row count.
     */
    public int addCarProduct(int carId, int productId, int productNum);

    public void updateServiceCarProduct(ServiceCarProduct serviceCarProduct);

}
