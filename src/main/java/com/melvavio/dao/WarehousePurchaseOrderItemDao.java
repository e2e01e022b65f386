/*
 * MyBatis mapper for purchase order items: insert, read, update and delete by long item id, and
 * reads and deletes of the items of one purchase order.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehousePurchaseOrderItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface WarehousePurchaseOrderItemDao {

    public void insert(WarehousePurchaseOrderItem purchaseOrderItem);

    public WarehousePurchaseOrderItem getById(long id);

    public List<WarehousePurchaseOrderItem> getByPurchaseOrderId(long purchaseOrderId);

    public void update(WarehousePurchaseOrderItem purchaseOrderItem);

    public void delete(long id);

    public void deleteByPurchaseOrderId(long purchaseOrderId);

    /**
     * Filters by warehouse and a creation time range given as two Strings.
     */
    public List<WarehousePurchaseOrderItem> getOrderItemsByCondition(@Param("warehouseId") int wareHouseId, @Param("cTimeStart") String cTimeStart, @Param("cTimeEnd") String cTimeEnd);


}
