package com.melvavio.dao;

import com.melvavio.model.WillStockItem;

import java.util.List;

/**
 * Mapper for presale stock items. One item is looked up by warehouse, product, order and date
 * together, while deleteWillStockItem takes only order id and product. Items can also be removed
 * in bulk by a list of order ids.
 */
@MyBatisRepository
public interface WillStockItemDao {
    /**
     * 通过id获取一条预售项
     * @param id
     * @return
     */
    public WillStockItem getWillStockItemById(int id);

    /**
     * 通过预售id获取所有预售项
     * @param willId
     * @return
     */
    public List<WillStockItem> getWillStockItemsByWillId(int willId);

    /**
     * 通过仓库、产品id及日期获取预售
     * @param warehouseId
     * @param productId
     * @param start
     * @param end
     * @return
     */
    public List<WillStockItem> getWillStockItemsByProduct(int warehouseId, int productId, String start, String end);

    /**
     * 获取一条预售项
     * @param warehouseId
     * @return
     */
    public WillStockItem getWillStockItem(int warehouseId, int productId, int orderId, String date);

    /**
     * 新增一条
     * @param willStockItem
     */
    public void addWillStockItem(WillStockItem willStockItem);

    /**
     * 更新一条
     * @param willStockItem
     */
    public void updateWillStockItem(WillStockItem willStockItem);

    /**
     * 通过工单号删除一条
     * @param orderIds
     */
    public void deleteWillStockItemsByOrders(List<Integer> orderIds);

    /**
     * 删除工单某产品的预售项
     * @param orderId
     * @param productId
     */
    public void deleteWillStockItem(int orderId, int productId);
}
