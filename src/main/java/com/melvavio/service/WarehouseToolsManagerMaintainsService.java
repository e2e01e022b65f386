/*
 * Spring service for tools-manager maintenance records in which every method hands its arguments
 * unchanged to the DAO. Records can be fetched by id, by warehouse, by warehouse plus product, or
 * by manager. For a paged search, searchPageByParams returns one page and searchCount the total
 * for the same parameters, so a caller can work out the page count.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseToolsManagerMaintainsDao;
import com.melvavio.model.WarehouseToolsManagerMaintains;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseToolsManagerMaintainsService {

	@Autowired
	WarehouseToolsManagerMaintainsDao warehouseToolsManagerMaintainsDao;

	public List<WarehouseToolsManagerMaintains> getAllWarehouseToolsManagerMaintains() {
		return warehouseToolsManagerMaintainsDao.getAllWarehouseToolsManagerMaintains();
	}

	public WarehouseToolsManagerMaintains getWarehouseToolsManagerMaintains(int id) {
		return warehouseToolsManagerMaintainsDao.getWarehouseToolsManagerMaintains(id);
	}

	public List<WarehouseToolsManagerMaintains> getMaintainsByWarehouseId(int warehouseId) {
		return warehouseToolsManagerMaintainsDao.getMaintainsByWarehouseId(warehouseId);
	}

	/**
	 * Needs both the warehouse and the product; the product id alone is not passed on.
	 */
	public List<WarehouseToolsManagerMaintains> getMaintainsByProductId(int warehouseId, int productId) {
		return warehouseToolsManagerMaintainsDao.getMaintainsByProductId(warehouseId, productId);
	}

	public List<WarehouseToolsManagerMaintains> getMaintainsByManagerId(int managerId) {
		return warehouseToolsManagerMaintainsDao.getMaintainsByManagerId(managerId);
	}

	public void addWarehouseToolsManagerMaintains(WarehouseToolsManagerMaintains warehouseToolsManagerMaintains) {
		warehouseToolsManagerMaintainsDao.addWarehouseToolsManagerMaintains(warehouseToolsManagerMaintains);
	}

	public void updateWarehouseToolsManagerMaintains(WarehouseToolsManagerMaintains warehouseToolsManagerMaintains) {
		warehouseToolsManagerMaintainsDao.updateWarehouseToolsManagerMaintains(warehouseToolsManagerMaintains);
	}

	/**
	 * start and limit go to the DAO as given; pass the same searchParams object to searchCount to
	 * get a matching total.
	 */
	public List<WarehouseToolsManagerMaintains> searchPageByParams(WarehouseToolsManagerMaintains searchParams,
			int start, int limit) {
		return warehouseToolsManagerMaintainsDao.searchPageByParams(searchParams, start, limit);
	}

	public int searchCount(WarehouseToolsManagerMaintains searchParams) {
		return warehouseToolsManagerMaintainsDao.searchCount(searchParams);
	}
}
