/*
 * MyBatis mapper for ServiceCarAssign rows, with one extra lookup by a day string and car id.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.ServiceCarAssign;

@MyBatisRepository
public interface ServiceCarAssignDao {

    void addServiceCarAssign(ServiceCarAssign serviceCarAssign);

    ServiceCarAssign getServiceCarAssign(int id);

    ServiceCarAssign getServiceCarAssignByCar(String dayBmp, int carId);

    void updateServiceCarAssign(ServiceCarAssign serviceCarAssign);

    void deleteServiceCarAssign(int id);

}
