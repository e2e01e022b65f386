/*
 * MyBatis mapper for entry list items: add, get, update and delete by item id, all items, the
 * items fetched by an int through getAllWarehouseEntryItemsByListId, and items for a list of ids.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseEntryListItem;

import java.util.List;

@MyBatisRepository
public interface WarehouseEntryListItemDao {


    public void addWarehouseEntryListItem(WarehouseEntryListItem item);

    public WarehouseEntryListItem getWarehouseEntryListItem(int id);

    public List<WarehouseEntryListItem> getAllWarehouseEntryListItems();

    public List<WarehouseEntryListItem> getAllWarehouseEntryItemsByListId(int  id);

    public List<WarehouseEntryListItem> getWarehouseEntryListItems(List<Integer> ids);

    public void updateWarehouseEntryListItem(WarehouseEntryListItem item);

    public void deleteWarehouseEntryListItem(int id);


}
