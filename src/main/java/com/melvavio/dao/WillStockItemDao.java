package com.melvavio.dao;

import com.melvavio.model.WillStockItem;

import java.util.List;

/**
 * Mapper for presale stock items. One item is looked up by presale id, product, warehouse and date
 * together, while deleteWillStockItem takes only presale id and product. Items can also be removed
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
     * 通过产品id及日期获取预售
     * @param productId
     * @param start
     * @param end
     * @return
     */
    public List<WillStockItem> getWillStockItemsByProduct(int productId, int warehouseId, String start, String end);

    /**
     * 获取一条预售项
     * @param willId
     * @return
     */
    public WillStockItem getWillStockItem(int willId, int productId, int warehouseId, String data);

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
     * 删除一条
     * @param willId
     * @param productId
     */
    public void deleteWillStockItem(int willId, int productId);
}
