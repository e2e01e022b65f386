/*
 * MyBatis mapper for return list items: add, get, update and delete by item id, all items, items
 * for one int key or a list of them, and items by id list.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseReturnListItem;

import java.util.List;

@MyBatisRepository
public interface WarehouseReturnListItemDao {


    public void addWarehouseReturnListItem(WarehouseReturnListItem item);

    public WarehouseReturnListItem getWarehouseReturnListItem(int id);

    public List<WarehouseReturnListItem> getAllWarehouseReturnListItems();

    public List<WarehouseReturnListItem> getAllWarehouseReturnListItemsByListId(int id);

    public List<WarehouseReturnListItem> getAllWarehouseReturnListItemsByListIds(List<Integer> ids);

    public List<WarehouseReturnListItem> getWarehouseReturnListItems(List<Integer> ids);

    public void updateWarehouseReturnListItem(WarehouseReturnListItem item);

    public void deleteWarehouseReturnListItem(int id);


}
