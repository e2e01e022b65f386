/*
 * Manages warehouse return lists through WarehouseReturnListDao and can merge several return lists
 * into one. joinReturnLists points the listed return lists at a target list, copies their items
 * onto it summed by barcode, then asks WarehouseReceiveListService to build a receive list from
 * the target. The other methods pass straight to the DAO, with empty id lists short-circuited.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseReturnListDao;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.model.WarehouseReturnListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseReturnListService {
	@Autowired
	private WarehouseReturnListDao warehouseReturnListDao;
	@Autowired
	private WarehouseReturnListItemService warehouseReturnListItemService;
	@Autowired
	private WarehouseReceiveListService warehouseReceiveListService;

	public void addWarehouseReturnList(WarehouseReturnList warehouseReturnList) {
		this.warehouseReturnListDao.addWarehouseReturnList(warehouseReturnList);
	}
	
	public WarehouseReturnList getWarehouseReturnList(int id){
		return this.warehouseReturnListDao.getWarehouseReturnList(id);
	}
	
	public WarehouseReturnList getWarehouseReturnListByVoucherId(String voucherId){
		return this.warehouseReturnListDao.getWarehouseReturnListByVoucherId(voucherId);
	}
	
	public List<WarehouseReturnList> getAllWarehouseReturnLists(){
		return this.warehouseReturnListDao.getAllWarehouseReturnLists();
	}
	
	/**
	 * Takes the same filters as getWarehouseReturnCount2, plus start and limit.
	 */
	public List<WarehouseReturnList> getWarehouseReturnLists2(int id, String time, int warehouseId, int stationId, String voucherId, int level,int joinId,int start,int limit){
		return this.warehouseReturnListDao.getWarehouseReturnLists2(id, time, warehouseId, stationId, voucherId, level,joinId,start,limit);
	}
	
	public int getWarehouseReturnCount2(int id, String time,int warehouseId, int stationId, String voucherId, int level,int joinId) {
		return this.warehouseReturnListDao.getWarehouseReturnCount2(id, time,warehouseId, stationId, voucherId, level,joinId);
	}
	
	public List<WarehouseReturnList> getWarehouseReturnLists(List<Integer> ids){
		if(ids==null||ids.isEmpty()){
			return new ArrayList<WarehouseReturnList>();
		}
		
		return this.warehouseReturnListDao.getWarehouseReturnLists( ids);
	}
	
	public void updateWarehouseReturnList(WarehouseReturnList warehouseReturnList){
		this.warehouseReturnListDao.updateWarehouseReturnList(warehouseReturnList);
	}
	
	/**
	 * Null or empty listIds returns without touching the DAO.
	 */
	public void updateJoinId(int joinId,List<Integer> listIds){
		if(listIds==null||listIds.isEmpty()){
			return ;
		}
		
		this.warehouseReturnListDao.updateJoinId(joinId,listIds);
	}
	
	/**
	 * returnList must already be saved, since its id becomes the join id written to the other
	 * lists and their merged items.
	 */
	public void joinReturnLists(WarehouseReturnList returnList,List<Integer> listIds){
		int joinId = returnList.getId();
		
		updateJoinId(joinId,listIds);
		
		List<WarehouseReturnListItem> listItems = this.warehouseReturnListItemService.getAllWarehouseReturnListItemsByListIds(listIds);
		
		Map<String,WarehouseReturnListItem> itemMap = new HashMap<String,WarehouseReturnListItem>();
		Map<String,Integer> countMap = new HashMap<String,Integer>();
		
		for(WarehouseReturnListItem listItem : listItems){
			String barcode = listItem.getBarcode();
			int count = listItem.getCount();
			
			// When several items share a barcode, the last one read becomes the template for the
			// merged item.
			itemMap.put(barcode, listItem);
			
			if(countMap.containsKey(barcode)){
				countMap.put(barcode, countMap.get(barcode) + count);
			}else{
				countMap.put(barcode, count);
			}
		}
		
		// Each barcode's template item is moved to the joined list with the summed count, e.g.
		// counts 2 and 3 for one barcode become one item of 5, and its id and orderId are reset to
		// 0 before it is added.
		for(String barcode : countMap.keySet()){
			WarehouseReturnListItem item = itemMap.get(barcode);
			item.setReturnListId(joinId);
			item.setCount(countMap.get(barcode));
			item.setOrderId(0);
			item.setId(0);
			
			this.warehouseReturnListItemService.addWarehouseReturnListItem(item);
		}
		
		// Must run after the inserts above, because the receive list is built from the items
		// stored under returnList's id.
		this.warehouseReceiveListService.generateEmptyReceiveListByReturnList( returnList);
		
		return;
	}
	
	public void deleteWarehouseReturnList(int id) {
		this.warehouseReturnListDao.deleteWarehouseReturnList(id);
	}
}
