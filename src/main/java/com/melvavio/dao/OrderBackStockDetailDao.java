/*
 * Declares the MyBatis mapper for order back-stock detail rows: add, get, update, delete, and
 * lists for one order or several orders.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderBackStockDetail;

import java.util.List;

@MyBatisRepository
public interface OrderBackStockDetailDao {

    void addOrderBackStockDetail(OrderBackStockDetail orderBackStockDetail);

    OrderBackStockDetail getOrderBackStockDetail(int id);

    void updateOrderBackStockDetail(OrderBackStockDetail orderBackStockDetail);

    void deleteOrderBackStockDetail(int id);

    List<OrderBackStockDetail> getDetailsByOrderId(int orderId);

    /**
     * Fetches the details of several orders in one call, where getDetailsByOrderId fetches one
     * order's details.
     */
    List<OrderBackStockDetail> getDetailsByOrderIds(List<Integer> orderIds);

}
