package com.melvavio.dao;

import com.melvavio.model.orderassign.ServiceCarPresent;

@MyBatisRepository
public interface ServiceCarPresentDao {

    void addServiceCarPresent(ServiceCarPresent serviceCarPresent);

    ServiceCarPresent getServiceCarPresent(int id);

    /**
     * Takes carId first and dayBmp second, the reverse of
     * ServiceCarAssignDao.getServiceCarAssignByCar.
     */
    ServiceCarPresent getServiceCarPresent1(int carId, String dayBmp);

    void updateServiceCarPresent(ServiceCarPresent serviceCarPresent);

    void deleteServiceCarPresent(int id);

}
