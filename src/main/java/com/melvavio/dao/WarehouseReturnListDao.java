/*
 * MyBatis mapper for warehouse return lists: CRUD by id, voucher id lookup, batch read by ids, a
 * batch joinId update, and a filtered page with its count.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseReturnList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface WarehouseReturnListDao {

    public void addWarehouseReturnList(WarehouseReturnList item);

    public WarehouseReturnList getWarehouseReturnList(int id);

    public WarehouseReturnList getWarehouseReturnListByVoucherId(String voucherId);

    public List<WarehouseReturnList> getAllWarehouseReturnLists();

    public List<WarehouseReturnList> getWarehouseReturnLists(List<Integer> ids);

    public void updateWarehouseReturnList(WarehouseReturnList item);

    public void updateJoinId(int joinId,List<Integer> ids);

    public void deleteWarehouseReturnList(int id);

    /**
     * Filter arguments are primitive ints and cannot be null: id, warehouseId and stationId (the
     * list's site id) filter when above 0, level and joinId when not negative; time is a day.
     */
    public List<WarehouseReturnList> getWarehouseReturnLists2(@Param("id") int id, @Param("time") String time, @Param("warehouseId") int warehouseId,
                                                              @Param("stationId") int stationId, @Param("voucherId") String voucherId, @Param("level") int level,
                                                              @Param("joinId") int joinId, @Param("start") int start, @Param("limit") int limit);

    /**
     * Takes the same filters as getWarehouseReturnLists2 without paging, so equal arguments give
     * the page's total. For example, id 0, warehouseId 3, stationId 0, level -1 and joinId -1
     * count the lists of warehouse 3 that also pass the time and voucherId filters.
     */
    public int getWarehouseReturnCount2(@Param("id") int id, @Param("time") String time, @Param("warehouseId") int warehouseId,
                                              @Param("stationId") int stationId, @Param("voucherId") String voucherId, @Param("level") int level,
                                        @Param("joinId") int joinId);


}
