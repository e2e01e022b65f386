package com.melvavio.dao;

import com.melvavio.model.WarehouseTransferListOut;

import java.util.List;

/**
 * Mapper for transfer order outbound records, with no delete. The product lookup takes productId
 * before transId, so the mapper's positional parameters must keep that order.
 */
@MyBatisRepository
public interface WarehouseTransferListOutDao {
    /**
     * 增加一条
     * @param warehouseTransferListOut
     */
    public void addWarehouseTransferListOut(WarehouseTransferListOut warehouseTransferListOut);

    /**
     * 通过id获取一条
     * @param id
     * @return
     */
    public WarehouseTransferListOut getWarehouseTransferListOut(int id);

    /**
     * 通过调拨单id获取调拨单出库信息
     * @param transId
     * @return
     */
    public List<WarehouseTransferListOut> getWarehouseTransferListOutByTransId(int transId);

    /**
     * 通过调拨单id及产品id获取调拨单出库信息
     * @param transId
     * @return
     */
    public List<WarehouseTransferListOut> getWarehouseTransferListOutByProductId(int transId, int productId);

    /**
     * 更新一条调拨单出库信息
     * @param wTransOut
     */
    public void updateWarehouseTransferListOut(WarehouseTransferListOut wTransOut);
}
