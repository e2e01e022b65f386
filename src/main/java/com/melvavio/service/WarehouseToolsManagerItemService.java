/*
 * Spring service whose methods each pass straight through to the tools-manager item DAO, with no
 * checks or changes of their own; items are read all at once, by manager id, or singly by manager
 * and product, and are written by add or update.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseToolsManagerItemDao;
import com.melvavio.model.WarehouseToolsManagerItem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseToolsManagerItemService {

	@Autowired
	WarehouseToolsManagerItemDao warehouseToolsManagerItemDao;

	public List<WarehouseToolsManagerItem> getAllWarehouseToolsManagerItems() {
		return warehouseToolsManagerItemDao.getAllWarehouseToolsManagerItems();
	}
	
	public List<WarehouseToolsManagerItem> getItemsByManagerId(int managerId) {
		return warehouseToolsManagerItemDao.getItemsByManagerId(managerId);
	}

	/**
	 * Looks an item up by the pair of manager id and product id rather than by an item id.
	 */
	public WarehouseToolsManagerItem getWarehouseToolsManagerItem(int managerId, int productId) {
		return warehouseToolsManagerItemDao.getWarehouseToolsManagerItem(managerId, productId);
	}

	public void updateWarehouseToolsManagerItem(WarehouseToolsManagerItem warehouseToolsManagerItem) {
		warehouseToolsManagerItemDao.updateWarehouseToolsManagerItem(warehouseToolsManagerItem);
	}

	public void addWarehouseToolsManagerItem(WarehouseToolsManagerItem warehouseToolsManagerItem) {
		warehouseToolsManagerItemDao.addWarehouseToolsManagerItem(warehouseToolsManagerItem);
	}

}
