/*
 * Passes return-list item reads and writes straight to WarehouseReturnListItemDao; the only logic
 * is that lookups taking an id list answer a null or empty list with a new empty list instead of
 * querying.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseReturnListItemDao;
import com.melvavio.model.WarehouseReturnListItem;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseReturnListItemService {
	@Autowired
	private WarehouseReturnListItemDao warehouseReturnListItemDao;

	public void addWarehouseReturnListItem(WarehouseReturnListItem warehouseReturnListItem) {
		this.warehouseReturnListItemDao.addWarehouseReturnListItem(warehouseReturnListItem);
	}

	public WarehouseReturnListItem getWarehouseReturnListItem(int id) {
		return this.warehouseReturnListItemDao.getWarehouseReturnListItem(id);
	}

	public List<WarehouseReturnListItem> getAllWarehouseReturnListItems() {
		return this.warehouseReturnListItemDao.getAllWarehouseReturnListItems();
	}

	/**
	 * Used by the receive-list and return-list services to load every item of one return list.
	 */
	public List<WarehouseReturnListItem> getAllWarehouseReturnListItemsByListId(int returnListId) {
		return this.warehouseReturnListItemDao.getAllWarehouseReturnListItemsByListId(returnListId);
	}

	/**
	 * Null or empty returnListIds gives a new empty list, so joinReturnLists with no lists to join
	 * finds no items rather than calling the DAO.
	 */
	public List<WarehouseReturnListItem> getAllWarehouseReturnListItemsByListIds(List<Integer> returnListIds) {
		if (returnListIds == null || returnListIds.isEmpty()) {
			return new ArrayList<WarehouseReturnListItem>();
		}
		return this.warehouseReturnListItemDao.getAllWarehouseReturnListItemsByListIds(returnListIds);
	}

	public List<WarehouseReturnListItem> getWarehouseReturnListItems(List<Integer> ids) {
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<WarehouseReturnListItem>();
		}

		return this.warehouseReturnListItemDao.getWarehouseReturnListItems(ids);
	}

	public void updateWarehouseReturnListItem(WarehouseReturnListItem warehouseReturnListItem) {
		this.warehouseReturnListItemDao.updateWarehouseReturnListItem(warehouseReturnListItem);
	}

	public void deleteWarehouseReturnListItem(int id) {
		this.warehouseReturnListItemDao.deleteWarehouseReturnListItem(id);
	}
}
