package com.melvavio.dao;

import com.melvavio.model.WarehousePickingListOrder;

import java.util.List;

@MyBatisRepository
public interface WarehousePickingListOrderDao {


    public void addWarehousePickingListOrder(WarehousePickingListOrder item);

    public WarehousePickingListOrder getWarehousePickingListOrder(int id);

    public int  updateStatus(List<Integer> ids, int status , int desStatus);

    /**
     * Returns ids only; load the full rows with getListOrders.
     */
    public List<Integer> getListOrderIds(int listId);

    public List<WarehousePickingListOrder> getListOrders(List<Integer> ids);

    public List<WarehousePickingListOrder> getListOrdersByOrderId(int id);

    public void updateWarehousePickingListOrder(WarehousePickingListOrder item);

    public void deleteWarehousePickingListOrder(int id);


}
