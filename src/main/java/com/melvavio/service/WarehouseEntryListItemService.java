/*
 * Passes warehouse entry list items between callers and the DAO for create, read, update and
 * delete. It also offers lookups by a list of item ids and by the owning entry list id.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseEntryListItemDao;
import com.melvavio.model.WarehouseEntryListItem;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseEntryListItemService {
	
	@Autowired
	private WarehouseEntryListItemDao warehouseEntryListItemDao;

	public void addWarehouseEntryListItem(WarehouseEntryListItem warehouseEntryListItem){
		warehouseEntryListItemDao.addWarehouseEntryListItem(warehouseEntryListItem);
	}
	
	
	public WarehouseEntryListItem getWarehouseEntryListItem(int id){
		return warehouseEntryListItemDao.getWarehouseEntryListItem(id);
	}
	
	
	public List<WarehouseEntryListItem> getAllWarehouseEntryListItems(){
		return warehouseEntryListItemDao.getAllWarehouseEntryListItems();
	}
	
	public List<WarehouseEntryListItem> getWarehouseEntryListItems(List<Integer> ids){
		// A null or empty id list returns a new empty list without a DAO call, so callers may
		// iterate the result directly.
		if(ids==null||ids.isEmpty())
			return new ArrayList<>();
		return warehouseEntryListItemDao.getWarehouseEntryListItems(ids);
	}
	
	public void updateWarehouseEntryListItem(WarehouseEntryListItem warehouseEntryListItem){
		warehouseEntryListItemDao.updateWarehouseEntryListItem(warehouseEntryListItem);
	}

	public void deleteWarehouseEntryListItem(int id){
		warehouseEntryListItemDao.deleteWarehouseEntryListItem(id);
	}
	
	/**
	 * Filters by the owning list's id, as opposed to the item-id lookups above.
	 */
	public List<WarehouseEntryListItem> getAllWarehouseEntryItemsByListId(int listId){
		return warehouseEntryListItemDao.getAllWarehouseEntryItemsByListId(listId);
	}
}
