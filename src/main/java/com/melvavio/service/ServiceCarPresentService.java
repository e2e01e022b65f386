/*
 * Stores per-city, per-day service car counts through ServiceCarPresentDao, creating a record on
 * the first lookup from the cars ServiceCarService returns for that day and city.
 */
package com.melvavio.service;

import com.melvavio.dao.ServiceCarPresentDao;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.orderassign.ServiceCarPresent;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceCarPresentService {
    /**
     * 服务车默认可用数量
     */
    private static final int DEFAULT_CAR_NUMBER = 15;
    @Autowired
    private ServiceCarPresentDao serviceCarPresentDao;
    @Autowired
    ServiceCarService serviceCarService;
    
    public void addServiceCarPresent(ServiceCarPresent serviceCarPresent) {
        // Every add and update stamps the current time as the update time before writing.
        serviceCarPresent.setUpdateTime(new Date());
        serviceCarPresentDao.addServiceCarPresent(serviceCarPresent);
    }

    public ServiceCarPresent getServiceCarPresent(int id) {
        return serviceCarPresentDao.getServiceCarPresent(id);
    }
    /**
     * 根据城市和服务日期获取信息
     * 如无信息 记录在 serviceCarPresent 中
     */
    public ServiceCarPresent getServiceCarPresent(int cityId, String serveDay) {
        // When no record exists for the city and day, one is built with its count set to the
        // number of cars from getCarsNolimitFromDB, saved through addServiceCarPresent and
        // returned, so later calls find the stored row instead of recounting.
        ServiceCarPresent serviceCarPresent = serviceCarPresentDao.getServiceCarPresent1(cityId, serveDay);
        if (null == serviceCarPresent) {
            serviceCarPresent = new ServiceCarPresent();
            serviceCarPresent.setCityId(cityId);
            List<ServiceCar> serviceCars = serviceCarService.getCarsNolimitFromDB(serveDay,cityId);
            serviceCarPresent.setCount(serviceCars.size());
            serviceCarPresent.setServeDay(serveDay);
            this.addServiceCarPresent(serviceCarPresent);
        }

        return serviceCarPresent;
    }

    public void updateServiceCarPresent(ServiceCarPresent serviceCarPresent) {
        serviceCarPresent.setUpdateTime(new Date());
        serviceCarPresentDao.updateServiceCarPresent(serviceCarPresent);
    }

    public void deleteServiceCarPresent(int id) {
        serviceCarPresentDao.deleteServiceCarPresent(id);
    }
}
