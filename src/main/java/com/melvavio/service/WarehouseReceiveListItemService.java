/*
 * A Spring service that passes create, read, update and delete calls for receive list items
 * straight to WarehouseReceiveListItemDao. Only the multi-id lookup adds any logic of its own.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseReceiveListItemDao;
import com.melvavio.model.WarehouseReceiveListItem;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseReceiveListItemService {

    @Autowired
    private WarehouseReceiveListItemDao warehouseReceiveListItemDao;

    public void addWarehouseReceiveListItem(WarehouseReceiveListItem warehouseReceiveListItem) {
        warehouseReceiveListItemDao.addWarehouseReceiveListItem(warehouseReceiveListItem);
    }

    public WarehouseReceiveListItem getWarehouseReceiveListItem(int id) {
        return warehouseReceiveListItemDao.getWarehouseReceiveListItem(id);
    }

    public List<WarehouseReceiveListItem> getAllWarehouseReceiveListItems() {
        return warehouseReceiveListItemDao.getAllWarehouseReceiveListItems();
    }

    public List<WarehouseReceiveListItem> getWarehouseReceiveListItems(List<Integer> ids) {
        // A null or empty id list returns a new empty list and skips the DAO query.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        return warehouseReceiveListItemDao.getWarehouseReceiveListItems(ids);
    }

    public void updateWarehouseReceiveListItem(WarehouseReceiveListItem warehouseReceiveListItem) {
        warehouseReceiveListItemDao.updateWarehouseReceiveListItem(warehouseReceiveListItem);
    }

    public List<WarehouseReceiveListItem> getAllReceiveListItemsByListId(int id) {
        // Returns every item of the receive list with this id; WarehouseEntryListService uses it
        // to copy those items into entry list items.
        return warehouseReceiveListItemDao.getAllReceiveListItemsByListId(id);
    }

    public void deleteWarehouseReceiveListItem(int id) {
        warehouseReceiveListItemDao.deleteWarehouseReceiveListItem(id);
    }

}
