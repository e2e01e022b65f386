/*
 * MyBatis mapper for ServiceCarProductTemplet rows; besides add, get, update and delete by row id,
 * getTempletProducts lists rows by a templet id.
 */
package com.melvavio.dao;

import com.melvavio.model.c.ServiceCarProductTemplet;

import java.util.List;

@MyBatisRepository
public interface ServiceCarProductTempletDao {

    public void addServiceCarProductTemplet(ServiceCarProductTemplet serviceCarProductTemplet);

    public ServiceCarProductTemplet getServiceCarProductTemplet(int id);

    public List<ServiceCarProductTemplet> getTempletProducts(int templetId);

    public void updateServiceCarProductTemplet(ServiceCarProductTemplet serviceCarProductTemplet);

    public void deleteServiceCarProductTemplet(int id);

}
