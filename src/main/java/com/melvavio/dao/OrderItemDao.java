/*
 * Declares storage operations for order items: lookup by item id, by one order, by several orders,
 * or by an order and category, plus add, update and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderItem;

import java.util.List;

@MyBatisRepository
public interface OrderItemDao {

    public void add(OrderItem orderItem);

    public OrderItem get(int id);

    public List<OrderItem> getByOrderId(int orderId);

    public List<OrderItem> getByOrderIds(List<Integer> orderIds);

    /**
     * Unlike updateStatusByOldValue, this takes the whole item and does not check its prior
     * status.
     */
    public void update(OrderItem orderItem);

    /**
     * 根据旧的状态值来修改订单中商品项的状态值，保护itme的更新并发安全性。
     * @param id 商品项ID
     * @param newStatus 新的状态值
     * @param oldStatus 旧的状态值
     * @return 更新了的实体个数
     */
    public int updateStatusByOldValue(int id, int newStatus, int oldStatus);

    public void delete(int id);

    public void deleteByOrderId(int orderId);

    public List<OrderItem> getByOrderIdCateId(int orderId, int cateId);
}
