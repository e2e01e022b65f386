/*
 * Declares storage operations for the items of an electronic work record, keyed by item id or by
 * the parent work id, including removal of all items of one work at once.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderElectronicWorkItem;

import java.util.List;

@MyBatisRepository
public interface OrderElectronicWorkItemDao {
    OrderElectronicWorkItem getOrderElectronicWorkItem(int id);
    List<OrderElectronicWorkItem> getElectronicWorkItems(int workId);

    void addOrderElectronicWorkItem(OrderElectronicWorkItem orderElectronicWorkItem);
    void updateOrderElectronicWorkItem(OrderElectronicWorkItem orderElectronicWorkItem);
    void deleteOrderElectronicWorkItem(int id);
    void deleteElecWorkItemByWorkId(int workId);
}
