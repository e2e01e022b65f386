/*
 * MyBatis mapper for picking list items: add, get, update and delete by item id, plus
 * getPickingItemsByPickupId, which lists the items for one int key.
 */
package com.melvavio.dao;

import com.melvavio.model.stock.WarehousePickingListItems;

import java.util.List;

@MyBatisRepository
public interface WarehousePickingListItemsDao {


    public void addWarehousePickingListItems(WarehousePickingListItems item);

    public WarehousePickingListItems getWarehousePickingListItems(int id);

    public List<WarehousePickingListItems> getPickingItemsByPickupId(int id);

    public void updateWarehousePickingListItems(WarehousePickingListItems item);

    public void deleteWarehousePickingListItems(int id);


}
