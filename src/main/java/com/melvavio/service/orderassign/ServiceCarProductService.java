/*
 * Tracks how many of each product a service car holds. Reads and writes go through the DAO, and
 * addServiceCarProductCount is the path for count changes. On first use it creates the row,
 * filling in the car's plate number and the product's name from the car and product services.
 * After that it applies a delta that may not take the stored count below zero. A static map lists
 * the product contents of system packages.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.ServiceCarProductDao;
import com.melvavio.model.Product;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.c.ServiceCarProduct;
import com.melvavio.service.ProductService;
import com.melvavio.service.ServiceCarService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceCarProductService {
    private Log logger = LogFactory.getLog(getClass());

    @Autowired
    private ServiceCarProductDao serviceCarProductDao;
    @Autowired
    private ServiceCarService serviceCarService;
    @Autowired
    private ProductService productService;

    //system package map
    public static Map<Integer, Map<Integer, Integer>> packageMap = new HashMap<>();
    /**
     * Holder that groups a package id and name with its car products; its fields are
     * package-private.
     */
    public static class ProductPackage{
        int id;
        String name;
        List<ServiceCarProduct> products;
    }
    static {
        //表示1号套餐内有3个1505号产品
        Map<Integer, Integer> package1 = new HashMap<>();
        package1.put(1505, 3);
        packageMap.put(1, package1);
    }




    /**
     * Stamps the creation time before the insert and returns whatever the DAO insert returns.
     */
    public int addServiceCarProduct(ServiceCarProduct serviceCarProduct) {
        serviceCarProduct.setCreateTime(new Date());
        return serviceCarProductDao.addServiceCarProduct(serviceCarProduct);
    }

    public ServiceCarProduct getServiceCarProduct(int id) {
        return serviceCarProductDao.getServiceCarProduct(id);
    }

    public ServiceCarProduct getServiceCarProductByProduct(int serviceCarId, int productId) {
        return serviceCarProductDao.getServiceCarProductByProduct(serviceCarId, productId);
    }

    public List<ServiceCarProduct> getServiceCarProducts(int serviceCarId) {
        return serviceCarProductDao.getServiceCarProducts(serviceCarId);
    }

    public void updateServiceCarProduct(ServiceCarProduct serviceCarProduct) {
        serviceCarProductDao.updateServiceCarProduct(serviceCarProduct);
    }

    /**
     * 这个方法反映了所有改变车内产品的变化
     */
    public int addServiceCarProductCount(int serviceCarId, int productId, int addCount) {
        // res starts at 1, but each branch overwrites it with the insert result, with 0 on a
        // rejected change, or with the DAO update result.
        int res = 1;
        ServiceCarProduct serviceCarProduct = getServiceCarProductByProduct(serviceCarId, productId);
        if (serviceCarProduct == null) { //第一次出现的时候，新增
            serviceCarProduct = new ServiceCarProduct();
            ServiceCar serviceCar = serviceCarService.get(serviceCarId);
            serviceCarProduct.setServiceCarId(serviceCarId);
            serviceCarProduct.setCarPlateNumber(serviceCar.getCarPlateNumber());
            Product product = productService.getProduct(productId);
            serviceCarProduct.setProductId(productId);
            serviceCarProduct.setProductName(product.getName());
            serviceCarProduct.setCount(addCount);
            res = addServiceCarProduct(serviceCarProduct);
        } else {
            // Rejects a change that would go below zero: with a stored count of 2 and addCount -5
            // the sum is -3, so nothing is written and 0 is returned.
            if (serviceCarProduct.getCount()+addCount<0){
                logger.error("add service car product error! add count to negative! serviceCarId: "+serviceCarId+" productId: "+productId);
                res = 0;
            } else {
                // The delta is passed to the DAO rather than a new total, and the log line below
                // reports the count as it was read before this update.
                res = serviceCarProductDao.addCarProduct(serviceCarId, productId, addCount);

                logger.info("add service car product. serviceCarId: "+serviceCarId+" productId: "+productId+" count: "+addCount+
                " originalCount: "+serviceCarProduct.getCount());
            }
        }
        return res;
    }


}
