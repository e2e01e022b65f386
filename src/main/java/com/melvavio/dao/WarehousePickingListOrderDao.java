package com.melvavio.dao;

import com.melvavio.model.WarehousePickingListOrder;

import java.util.List;

@MyBatisRepository
public interface WarehousePickingListOrderDao {


    public void addWarehousePickingListOrder(WarehousePickingListOrder item);

    public WarehousePickingListOrder getWarehousePickingListOrder(int id);

    /**
     * Sets status on the link rows of the given orders on one picking list.
     */
    public int  updateStatus(List<Integer> orderIds, int pickingListId, int status);

    /**
     * Returns the order ids linked to the picking list.
     */
    public List<Integer> getListOrderIds(int listId);

    /**
     * The link rows of the given picking lists.
     */
    public List<WarehousePickingListOrder> getListOrders(List<Integer> pickingListIds);

    public List<WarehousePickingListOrder> getListOrdersByOrderId(int id);

    public void updateWarehousePickingListOrder(WarehousePickingListOrder item);

    public void deleteWarehousePickingListOrder(int id);


}
