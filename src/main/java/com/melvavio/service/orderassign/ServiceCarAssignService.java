/*
 * Per-day service-car assignment records are kept in storage through the DAO, and each method
 * passes its call straight through. The exception is the lookup by day and car, which creates a
 * missing record before returning it.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.ServiceCarAssignDao;
import com.melvavio.model.orderassign.ServiceCarAssign;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceCarAssignService {

    @Autowired
    private ServiceCarAssignDao serviceCarAssignDao;

    public void addServiceCarAssign(ServiceCarAssign serviceCarAssign) {
        serviceCarAssignDao.addServiceCarAssign(serviceCarAssign);
    }

    public ServiceCarAssign getServiceCarAssign(int id) {
        return serviceCarAssignDao.getServiceCarAssign(id);
    }

    /**
     * 注意，如果查不到，还会后自动插入
     */
    public ServiceCarAssign getServiceCarAssignByCar(String serveDay, int serviceCarId) {
        ServiceCarAssign serviceCarAssign = serviceCarAssignDao.getServiceCarAssignByCar(serveDay, serviceCarId);
        // A missing record is inserted with the forenoon, afternoon and night flags all set to 0.
        // This lookup therefore never returns null, and later lookups for the same day and car
        // find the stored row.
        if (serviceCarAssign == null) {
            serviceCarAssign = new ServiceCarAssign();
            serviceCarAssign.setServeDay(serveDay);
            serviceCarAssign.setServiceCarId(serviceCarId);
            serviceCarAssign.setIsForenoonFull(0);
            serviceCarAssign.setIsAfternoonFull(0);
            serviceCarAssign.setIsNightFull(0);
            serviceCarAssignDao.addServiceCarAssign(serviceCarAssign);
        }
        return serviceCarAssign;
    }

    public void updateServiceCarAssign(ServiceCarAssign serviceCarAssign) {
        serviceCarAssignDao.updateServiceCarAssign(serviceCarAssign);
    }

    public void deleteServiceCarAssign(int id) {
        serviceCarAssignDao.deleteServiceCarAssign(id);
    }
}
