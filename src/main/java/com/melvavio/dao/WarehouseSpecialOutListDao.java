/*
 * MyBatis mapper for special outbound lists: CRUD by id, single reads by permission id or car
 * number, batch read by ids, and a paged search with its count.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseSpecialOutList;

import java.util.List;

@MyBatisRepository
public interface WarehouseSpecialOutListDao {


    public void addWarehouseSpecialOutList(WarehouseSpecialOutList item);

    public WarehouseSpecialOutList getWarehouseSpecialOutList(int id);

    public WarehouseSpecialOutList getWarehouseSpecialOutListByPermissionId(String permissionId);

    public WarehouseSpecialOutList getWarehouseSpecialOutListByCar(String carNo);

    public List<WarehouseSpecialOutList> getAllWarehouseSpecialOutLists();

    /**
     * warehouseId, voucherId and a creation time range given as two Strings filter the page.
     * Passing the same four to getAllWarehouseSpecialOutListsByPageCount gives its total.
     */
    public List<WarehouseSpecialOutList> getAllWarehouseSpecialOutListsByPage(int warehouseId, String voucherId, String createdTimeStart, String createdTimeEnd, int start, int limit);

    public int getAllWarehouseSpecialOutListsByPageCount(int warehouseId, String voucherId, String createdTimeStart, String createdTimeEnd);


    public List<WarehouseSpecialOutList> getWarehouseSpecialOutLists(List<Integer> ids);

    public void updateWarehouseSpecialOutList(WarehouseSpecialOutList item);

    public void deleteWarehouseSpecialOutList(int id);


}
