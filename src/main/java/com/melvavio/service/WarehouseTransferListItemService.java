/*
 * Spring service for transfer-list items that forwards each call to the item DAO without checks:
 * add, read one by id or all items of one transfer, update, and delete.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseTransferListItemDao;
import com.melvavio.model.WarehouseTransferListItem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseTransferListItemService {

	@Autowired
	private WarehouseTransferListItemDao warehouseTransferListItemDao;

	/**
	 * 添加调拨单条目
	 * 
	 * @param warehouseTransferListItem
	 */
	public void addWarehouseTransferListItem(WarehouseTransferListItem warehouseTransferListItem) {
		warehouseTransferListItemDao.addWarehouseTransferListItem(warehouseTransferListItem);
	}

	/**
	 * 获得通过ID获得调拨单条目
	 * 
	 * @param id
	 * @return
	 */
	public WarehouseTransferListItem getWarehouseTransferListItem(int id) {
		return warehouseTransferListItemDao.getWarehouseTransferListItem(id);
	}

	/**
	 * 获得通过调拨单ID获得调拨单条目
	 * 
	 * @param transferId
	 * @return
	 */
	public List<WarehouseTransferListItem> getWarehouseTransferListItemByTransId(int transferId) {
		// Lookup is by the owning transfer's id, not by the item's own id.
		return warehouseTransferListItemDao.getWarehouseTransferListItemByTransId(transferId);
	}

	/**
	 * 更新调拨单条目
	 * 
	 * @param warehouseTransferListItem
	 */
	public void updateWarehouseTransferListItem(WarehouseTransferListItem warehouseTransferListItem) {
		warehouseTransferListItemDao.updateWarehouseTransferListItem(warehouseTransferListItem);
	}

	/**
	 * 删除调拨单条目
	 * 
	 * @param transferId
	 */
	public void deleteWarehouseTransferListItem(int transferId) {
		// The argument is named transferId but goes as is to the DAO's item delete; whether that
		// removes one item or every item of a transfer is decided by that DAO.
		warehouseTransferListItemDao.deleteWarehouseTransferListItem(transferId);
	}

}
