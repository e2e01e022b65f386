/*
 * MyBatis mapper for ServiceCarShedule rows, read by id, per car, or per car and a date string.
 */
package com.melvavio.dao;

import com.melvavio.model.ServiceCarShedule;

import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface ServiceCarSheduleDao {

    public void addServiceCarShedule(ServiceCarShedule serviceCarShedule);

    public ServiceCarShedule getServiceCarShedule(int id);

    public ServiceCarShedule getServiceCarSheduleByTime(int carId, String date);

    public List<ServiceCarShedule> getSheduleForCar(int carId);

    public void updateServiceCarShedule(ServiceCarShedule serviceCarShedule);

    public void deleteServiceCarShedule(int id);

    /**
     * Takes a Date where getServiceCarSheduleByTime takes a String; returns the affected row
     * count.
     */
    public int deleteByTime(int carId, Date date);

}
