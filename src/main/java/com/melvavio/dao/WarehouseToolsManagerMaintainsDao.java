/*
 * MyBatis mapper for tool maintenance records: get, add and update by id, lists by warehouse, by
 * warehouse and product, or by manager, and a paged search with its count.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseToolsManagerMaintains;

import java.util.List;

@MyBatisRepository
public interface WarehouseToolsManagerMaintainsDao {

    public List<WarehouseToolsManagerMaintains> getAllWarehouseToolsManagerMaintains();

    public WarehouseToolsManagerMaintains getWarehouseToolsManagerMaintains(int id);

    public List<WarehouseToolsManagerMaintains> getMaintainsByWarehouseId(int id);

    public List<WarehouseToolsManagerMaintains> getMaintainsByProductId(int warehouseId, int productId);

    public List<WarehouseToolsManagerMaintains> getMaintainsByManagerId(int id);

    public void addWarehouseToolsManagerMaintains(WarehouseToolsManagerMaintains item);

    public void updateWarehouseToolsManagerMaintains(WarehouseToolsManagerMaintains item);

    /**
     * The params object serves as the filter. Giving searchCount the same object yields the total
     * that start and limit page.
     */
    public List<WarehouseToolsManagerMaintains> searchPageByParams(WarehouseToolsManagerMaintains params, int start, int limit);

    public int searchCount(WarehouseToolsManagerMaintains params);
}
