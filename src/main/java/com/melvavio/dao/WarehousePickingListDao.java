/*
 * MyBatis mapper for picking lists: add, get, update and delete by id, a batch read by ids, and
 * paged listings by status, by warehouse or unfiltered.
 */
package com.melvavio.dao;

import com.melvavio.model.stock.WarehousePickingList;

import java.util.List;

@MyBatisRepository
public interface WarehousePickingListDao {

    public void addWarehousePickingList(WarehousePickingList item);

    public WarehousePickingList getWarehousePickingList(int id);

    public List<WarehousePickingList> getWarehousePickingLists(List<Integer> ids);

    public List<WarehousePickingList> getWarehousePickingListByStatus(int status, int start, int limit);

    public List<WarehousePickingList> getWarehousePickingListByWarehouseId(int warehouseId, int start, int limit);

    /**
     * start and limit page each listing. getAllWarehousePickingListCount takes no filter, so it
     * totals only this unfiltered listing.
     */
    public List<WarehousePickingList> getAllWarehousePickingList(int start, int limit);

    public int getAllWarehousePickingListCount();

    public void updateWarehousePickingList(WarehousePickingList item);

    public void deleteWarehousePickingList(int id);


}
