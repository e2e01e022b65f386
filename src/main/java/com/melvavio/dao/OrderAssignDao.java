/*
 * Declares the MyBatis mapper for order assignment rows: lookups by service car list, car, order
 * and day, updates that include setting a car id for one order or a list of orders, and deletes
 * that report a row count.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.OrderAssign;

import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface OrderAssignDao {

    /**
     * Filters on a list of service car ids, while getOrderAssignBaks filters on order ids.
     */
    public List<OrderAssign> getOrderAssigns(List<Integer> serviceCarIds, String day);

    public List<OrderAssign> getOrderAssignsByCar(int carId, String day);

    void addOrderAssign(OrderAssign orderAssign);

    OrderAssign getOrderAssign(int id);

    OrderAssign getOrderAssignByOrderId(int orderId);

    List<OrderAssign> mgetAssignByOrders(List<Integer> orderIds);

    List<OrderAssign> getOrderAssignsByCarBeginTime(Date day, int carId);

    void updateOrderAssign(OrderAssign orderAssign);

    void updateCarIdByOrder(int orderId, int carId);

    /**
     * Takes the order ids first and then carId, as updateCarIdByOrder does.
     */
    void updateCarIdByOrders(List<Integer> orderIds,int carId);

    /**
     * Returns how many rows were deleted; 0 means nothing matched the id.
     */
    int deleteOrderAssign(int id);

    int deleteOrderAssignByOrder(int orderId);

    List<OrderAssign> getOrderAssignsByDay(String day);

}
