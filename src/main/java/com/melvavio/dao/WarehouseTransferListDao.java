/*
 * MyBatis mapper for warehouse transfer lists: CRUD by id, voucher id lookup, a filtered page with
 * its count, and lists by source warehouse and status.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseTransferList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface WarehouseTransferListDao {


    public void addWarehouseTransferList(WarehouseTransferList item);

    public WarehouseTransferList getWarehouseTransferList(int id);

    public WarehouseTransferList getWarehouseTransferListByVoucherId(String voucherId);

    public  List<WarehouseTransferList> getAllWarehouseTransferList(@Param("sourceWarehouseId") int sourceWarehouseId,@Param("targetWarehouseId") int targetWarehouseId,@Param("status") int status, @Param("id")int id, @Param("voucherId") String voucherId, @Param("cTimeStart") String cTimeStart,
                                                                    @Param("cTimeEnd") String cTimeEnd, @Param("start") int start, @Param("limit") int limit);

    /**
     * Takes the same filters without paging, so equal arguments give the total behind a page.
     */
    public  int getAllWarehouseTransferListCount(@Param("sourceWarehouseId") int sourceWarehouseId,@Param("targetWarehouseId") int targetWarehouseId,@Param("status") int status, @Param("id")int id, @Param("voucherId") String voucherId, @Param("cTimeStart") String cTimeStart,
                                                                    @Param("cTimeEnd") String cTimeEnd);
    public  List<WarehouseTransferList>  getWarehouseTransferListsByStatus(@Param("sourceWarehouseId") int sourceWarehouseId,@Param("status") int status);

    public void updateWarehouseTransferList(WarehouseTransferList item);

    public void deleteWarehouseTransferList(int id);


}
