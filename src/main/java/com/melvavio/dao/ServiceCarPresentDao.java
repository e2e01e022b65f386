package com.melvavio.dao;

import com.melvavio.model.orderassign.ServiceCarPresent;

@MyBatisRepository
public interface ServiceCarPresentDao {

    void addServiceCarPresent(ServiceCarPresent serviceCarPresent);

    ServiceCarPresent getServiceCarPresent(int id);

    /**
     * Takes cityId first and the day second; ServiceCarAssignDao.getServiceCarAssignByCar takes
     * the day first.
     */
    ServiceCarPresent getServiceCarPresent1(int cityId, String serveDay);

    void updateServiceCarPresent(ServiceCarPresent serviceCarPresent);

    void deleteServiceCarPresent(int id);

}
