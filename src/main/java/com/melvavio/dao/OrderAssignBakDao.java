/*
 * Declares the MyBatis mapper for backup order assignment rows: add, lookups by id, order, order
 * list, car and day, and deletes that report a row count.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.OrderAssignBak;

import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface OrderAssignBakDao {

    public List<OrderAssignBak> getOrderAssignBaks(List<Integer> orderList, String day);

    public List<OrderAssignBak> getOrderAssignBaksByCar(int carId, String day);

    void addOrderAssignBak(OrderAssignBak orderAssignBak);

    OrderAssignBak getOrderAssignBak(int id);

    OrderAssignBak getOrderAssignBakByOrderId(int orderId);

    List<OrderAssignBak> mgetAssignByOrders(List<Integer> orderIds);

    /**
     * Takes the day as a Date, while the other day filters here take a String.
     */
    List<OrderAssignBak> getOrderAssignBaksByCarBeginTime(Date day, int carId);

    /**
     * Returns how many rows were deleted, so 0 means no row had that id.
     */
    int deleteOrderAssignBak(int id);

    int deleteOrderAssignBakByOrder(int orderId);

    List<OrderAssignBak> getOrderAssignBaksByDay(String day);

}
