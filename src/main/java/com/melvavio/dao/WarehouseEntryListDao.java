/*
 * MyBatis mapper for warehouse entry lists: lookups by id or voucher id, a filtered page with its
 * count, lists by status or by ids, and updates.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseEntryList;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface WarehouseEntryListDao {


    public void addWarehouseEntryList(WarehouseEntryList item);

    public WarehouseEntryList getWarehouseEntryList(int id);

    public WarehouseEntryList getWarehouseEntryListByVoucherId(String voucherId);

    @Deprecated
    public WarehouseEntryList getDeprecatedEntryLists(Date enterTime);

    public List<WarehouseEntryList> getAllWarehouseEntryLists();

    public List<WarehouseEntryList> getWarehouseEntryLists2(@Param("id") int id, @Param("status") int status, @Param("type") int type, @Param("entryDate") String entryDate, @Param("voucherId") String voucherId, @Param("warehouseId") int warehouseId, @Param("start") int start, @Param("limit") int limit);

    public int getWarehouseEntryCount2(@Param("id") int id, @Param("status") int status, @Param("type") int type, @Param("entryDate") String entryDate, @Param("voucherId") String voucherId, @Param("warehouseId") int warehouseId);

    public List<WarehouseEntryList> getAllWarehouseEntryListsByStatus(int status);

    public List<WarehouseEntryList> getWarehouseEntryLists(List<Integer> ids);


    public void updateWarehouseEntryList(WarehouseEntryList item);

    public int  updateWarehouseEntryListByStatus(WarehouseEntryList item,int  status);

    public void deleteWarehouseEntryList(int id);
}
