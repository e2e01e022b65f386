/*
 * Spring service whose getAll returns the supplier list exactly as the supplier DAO returns it.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseSupplierDao;
import com.melvavio.model.WarehouseSupplier;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseSupplierService {

	@Autowired
	private WarehouseSupplierDao warehouseSupplierDao;

	public List<WarehouseSupplier> getAll() {
		return warehouseSupplierDao.getAll();
	}
}
