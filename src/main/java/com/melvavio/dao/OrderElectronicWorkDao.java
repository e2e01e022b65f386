/*
 * Declares storage operations for an order's electronic work record: fetching by id, by order, or
 * by order and customer phone; listing by user, service time and station; and adding, updating or
 * deleting.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderElectronicWork;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface OrderElectronicWorkDao {
    OrderElectronicWork getOrderElectronicWork(int id);
    OrderElectronicWork getElectronicWorkByOrder(int orderId);
    OrderElectronicWork getConsumerElectronicWork(int orderId, String customerPhone);
    List<OrderElectronicWork> getElectronicWorkList(@Param("userId") Integer userId, @Param("serviceTime") String serviceTime, @Param("stationId") Integer stationId);

    void addOrderElectronicWork(OrderElectronicWork orderElectronicWork);
    void updateOrderElectronicWork(OrderElectronicWork orderElectronicWork);
    void deleteOrderElectronicWork(int id);
}
