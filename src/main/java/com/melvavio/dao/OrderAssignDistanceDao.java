/*
 * Declares the MyBatis mapper for order assignment distance rows: add, get by id, list by serve
 * day and city, update and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.OrderAssignDistance;

import java.util.List;

@MyBatisRepository
public interface OrderAssignDistanceDao {

    void addOrderAssignDistance(OrderAssignDistance orderAssignDistance);

    OrderAssignDistance getOrderAssignDistance(int id);

    /**
     * The day comes before cityId in the argument order.
     */
    List<OrderAssignDistance> getByServeDay(String day, int cityId);

    void updateOrderAssignDistance(OrderAssignDistance orderAssignDistance);

    void deleteOrderAssignDistance(int id);


}
