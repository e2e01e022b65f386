/*
 * MyBatis mapper for purchase orders keyed by long ids: insert, reads by id or voucher id,
 * updates, delete and a paged search.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.c.PurchaseOrderSearchParams;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public  interface WarehousePurchaseOrderDao {

    public void insert(WarehousePurchaseOrder purchaseOrder);

    public WarehousePurchaseOrder getById(long id);

    public WarehousePurchaseOrder getPurchaseOrderByVoucherId(String voucherId);

    public void update(WarehousePurchaseOrder purchaseOrder);

    public void updateStatus(@Param("id") long id, @Param("status") int status);

    public void delete(long id);

    /**
     * Passing the same PurchaseOrderSearchParams to searchPurchaseOrdersCount gives the total that
     * start and limit cut this page from.
     */
    public List<WarehousePurchaseOrder> searchPurchaseOrders(PurchaseOrderSearchParams order, int start, int limit);

    public int searchPurchaseOrdersCount(PurchaseOrderSearchParams order);
}
