/*
 * Thin service over the DAO for order assignment reports. It creates, reads, updates and deletes
 * reports by id, and looks up a report for one city on a serve day or the report across all cities
 * for a day.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderAssignReportDao;
import com.melvavio.model.orderassign.OrderAssignReport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderAssignReportService {
    @Autowired
    private OrderAssignReportDao orderAssignReportDao;

    public void addOrderAssignReport(OrderAssignReport orderAssignReport) {
        orderAssignReportDao.addOrderAssignReport(orderAssignReport);
    }

    public OrderAssignReport getOrderAssignReport(int id) {
        return orderAssignReportDao.getOrderAssignReport(id);
    }

    /**
     * serveDay is passed on as a string unchanged, so its format must match what the DAO stores.
     */
    public OrderAssignReport getOrderAssignReportByDay(int cityId, String serveDay) {
        return orderAssignReportDao.getOrderAssignReportByDay(cityId,serveDay);
    }

    public OrderAssignReport getAllCityReport(String serveDay) {
        return orderAssignReportDao.getAllCityReport(serveDay);
    }

    public void updateOrderAssignReport(OrderAssignReport orderAssignReport) {
        orderAssignReportDao.updateOrderAssignReport(orderAssignReport);
    }

    public void deleteOrderAssignReport(int id) {
        orderAssignReportDao.deleteOrderAssignReport(id);
    }
}
