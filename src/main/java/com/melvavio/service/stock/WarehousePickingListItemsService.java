/*
 * Passes picking-list item reads, writes and deletes straight to the DAO, and logs each added item
 * through the class-wide logger.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.WarehousePickingListItemsDao;
import com.melvavio.model.stock.WarehousePickingListItems;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehousePickingListItemsService {
	public static final Log logger = LogFactory.getLog(WarehousePickingListItemsService.class);
	
	
	@Autowired
	private WarehousePickingListItemsDao warehousePickingListItemsDao;
	
	public void addWarehousePickingListItems(WarehousePickingListItems warehousePickingListItems) {
		warehousePickingListItemsDao.addWarehousePickingListItems(warehousePickingListItems);
		// The log line is written only after the insert returns, so a failing insert leaves no
		// entry; the item's text is appended to the label with no separator.
		logger.info("addWarehousePickingListItems" + warehousePickingListItems);
	}
	
	public WarehousePickingListItems getWarehousePickingListItems(int id) {
		return warehousePickingListItemsDao.getWarehousePickingListItems(id);
	}
	
	/**
	 * Returns the item rows of one picking list; generatePickingSheet in
	 * WarehousePickingListService writes these rows, one per distinct product, each carrying the
	 * new list's id.
	 */
	public List<WarehousePickingListItems> getPickingItemsByPickupId(int pickupId){
		return warehousePickingListItemsDao.getPickingItemsByPickupId(pickupId);
	}
	
	public void updateWarehousePickingListItems(WarehousePickingListItems warehousePickingListItems) {
		warehousePickingListItemsDao.updateWarehousePickingListItems(warehousePickingListItems);
	}
	
	public void deleteWarehousePickingListItems(int id) {
		warehousePickingListItemsDao.deleteWarehousePickingListItems(id);
	}
	
}
