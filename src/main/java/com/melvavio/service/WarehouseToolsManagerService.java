/*
 * Spring service for tools managers that passes every call unchanged to its DAO: reading all or by
 * id, add and update, and a paged search.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseToolsManagerDao;
import com.melvavio.model.WarehouseToolsManager;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseToolsManagerService {

	@Autowired
	WarehouseToolsManagerDao warehouseToolsManagerDao;

	public List<WarehouseToolsManager> getAllWarehouseToolsManagers() {
		return warehouseToolsManagerDao.getAllWarehouseToolsManagers();
	}

	public WarehouseToolsManager getWarehouseToolsManager(int id) {
		return warehouseToolsManagerDao.getWarehouseToolsManager(id);
	}

	public void updateWarehouseToolsManager(WarehouseToolsManager warehouseToolsManager) {
		warehouseToolsManagerDao.updateWarehouseToolsManager(warehouseToolsManager);
	}

	public void addWarehouseToolsManager(WarehouseToolsManager warehouseToolsManager) {
		warehouseToolsManagerDao.addWarehouseToolsManager(warehouseToolsManager);
	}

	/**
	 * Counts records matching the same kind of parameter object that searchPageByParams takes, so
	 * the two together give one page and the total.
	 */
	public int searchCount(WarehouseToolsManager warehouseToolsManager) {
		return warehouseToolsManagerDao.searchCount(warehouseToolsManager);
	}

	/**
	 * start and limit are forwarded as given.
	 */
	public List<WarehouseToolsManager> searchPageByParams(WarehouseToolsManager params, int start, int limit) {
		return warehouseToolsManagerDao.searchPageByParams(params, start, limit);
	}
}
