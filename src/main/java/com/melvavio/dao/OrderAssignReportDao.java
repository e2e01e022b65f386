/*
 * Declares a mapper for order assignment report rows, tagged MyBatisRepositoryStat like
 * DatabaseTableDao.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.OrderAssignReport;

@MyBatisRepositoryStat
public interface OrderAssignReportDao {

    void addOrderAssignReport(OrderAssignReport orderAssignReport);

    OrderAssignReport getOrderAssignReport(int id);

    /**
     * Expects one report per city and day; several matching rows make MyBatis throw.
     */
    OrderAssignReport getOrderAssignReportByDay(int cityId, String day);

    OrderAssignReport getAllCityReport(String day);

    void updateOrderAssignReport(OrderAssignReport orderAssignReport);

    void deleteOrderAssignReport(int id);

}
