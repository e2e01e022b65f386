/*
 * Declares the persistence operations for transfer-order line items. It can add a line, fetch one
 * by id, fetch every line of a transfer order by that order's id, update a line, and delete one by
 * id. No SQL is attached in this interface.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseTransferListItem;

import java.util.List;

@MyBatisRepository
public interface WarehouseTransferListItemDao {
    /**
     * 增加一条调拨单项
     * @param warehouseTransferListItem
     */
    public void addWarehouseTransferListItem(WarehouseTransferListItem warehouseTransferListItem);

    /**
     * 通过id获取一条调拨单项信息
     * @param id
     * @return
     */
    public WarehouseTransferListItem getWarehouseTransferListItem(int id);

    /**
     * 通过单拨单id获取所有对应的调拨单项
     * @param transId
     * @return
     */
    public List<WarehouseTransferListItem> getWarehouseTransferListItemByTransId(int transId);

    /**
     * 更新一条调拨单项
     * @param warehouseTransferListItem
     */
    public void updateWarehouseTransferListItem(WarehouseTransferListItem warehouseTransferListItem);

    /**
     * 通过id删除一条调拨单项
     * @param id
     */
    public void deleteWarehouseTransferListItem(int id);
}
