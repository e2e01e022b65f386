/*
 * MyBatis mapper for warehouse receive lists: CRUD by id, a filtered page search, voucher id
 * lookup, and lists by ids or status.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseReceiveList;

import java.util.List;

import org.apache.ibatis.annotations.Select;

@MyBatisRepository
public interface WarehouseReceiveListDao {


    /**
     * Both constants are padded with spaces, so concatenating them into SQL text keeps tokens
     * apart.
     */
    public static final String FIELDS = " id ,voucher_id,type,warehouse_id,warehouse_name,create_time,entry_date ";

    public static final String TABLE = " eby_warehouse_receive_list ";

    public void addWarehouseReceiveList(WarehouseReceiveList item);

    public WarehouseReceiveList getWarehouseReceiveList(int id);

    public List<WarehouseReceiveList> searchWarehouseReceiveLists(int warehouseId, int type, int status, String cTimeStart, String cTimeEnd, String voucherId, int start, int limit);

    public WarehouseReceiveList getWarehouseReceiveListByVoucherId(String voucherId);

    public List<WarehouseReceiveList> getAllWarehouseReceiveLists();

    public List<WarehouseReceiveList> getWarehouseReceiveLists(List<Integer> ids);

    /**
     * MyBatis binds a lone simple argument whatever name #{} uses, so #{id} takes status. Only the
     * FIELDS columns are mapped.
     */
    @Select("select " + FIELDS + " from "+ TABLE +" where status = #{id}")
    public List<WarehouseReceiveList> getAllWarehouseReceiveListsByStatus(int status);

    public void updateWarehouseReceiveList(WarehouseReceiveList item);

    public int updateWarehouseReceiveListByStatus(WarehouseReceiveList item,int status);

    public void deleteWarehouseReceiveList(int id);
}
