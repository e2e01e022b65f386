/*
 * Passes special out-list item reads and writes to WarehouseSpecialOutListItemDao, answering a
 * null or empty id list with a new empty list. returnWarehouse chooses between two DAO updates
 * depending on the product category parsed from the barcode.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseSpecialOutListItemDao;
import com.melvavio.model.WarehouseSpecialOutListItem;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.BarCode;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseSpecialOutListItemService {
	@Autowired
	private WarehouseSpecialOutListItemDao warehouseSpecialOutListItemDao;

	public void addWarehouseSpecialOutListItem(WarehouseSpecialOutListItem warehouseSpecialOutListItem) {
		this.warehouseSpecialOutListItemDao.addWarehouseSpecialOutListItem(warehouseSpecialOutListItem);
	}

	public WarehouseSpecialOutListItem getWarehouseSpecialOutListItem(int id) {
		return this.warehouseSpecialOutListItemDao.getWarehouseSpecialOutListItem(id);
	}

	public List<WarehouseSpecialOutListItem> getAllWarehouseSpecialOutListItems() {
		return this.warehouseSpecialOutListItemDao.getAllWarehouseSpecialOutListItems();
	}
	
	public List<WarehouseSpecialOutListItem> getWarehouseSpecialItemsForOutList(int outlistId){
		return this.warehouseSpecialOutListItemDao.getWarehouseSpecialItemsForOutList(outlistId);
	}

	/**
	 * Null or empty ids skip the DAO.
	 */
	public List<WarehouseSpecialOutListItem> getWarehouseSpecialOutListItems(List<Integer> ids) {
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<WarehouseSpecialOutListItem>();
		}

		return this.warehouseSpecialOutListItemDao.getWarehouseSpecialOutListItems(ids);
	}

	public void updateWarehouseSpecialOutListItem(WarehouseSpecialOutListItem warehouseSpecialOutListItem) {
		this.warehouseSpecialOutListItemDao.updateWarehouseSpecialOutListItem(warehouseSpecialOutListItem);
	}

	public void deleteWarehouseSpecialOutListItem(int id) {
		this.warehouseSpecialOutListItemDao.deleteWarehouseSpecialOutListItem(id);
	}
	
	/**
	 * Parses the barcode; for the ProductCateEnum.OIL category it passes the parsed product id, so
	 * matching is by product, and for every other category it passes the whole barcode string.
	 * Returns the DAO's int result.
	 */
	public int returnWarehouse(int specialId,String barcode, int count){
		BarCode barCode = new BarCode(barcode);
		if(barCode.getProductCateId()== ProductCateEnum.OIL.getId()){
			return this.warehouseSpecialOutListItemDao.returnWarehouseByProductId(specialId,barCode.getProductId(), count);
		}else{
			return this.warehouseSpecialOutListItemDao.returnWarehouseByBarcode(specialId,barcode, count);
		}
		
	}
}
