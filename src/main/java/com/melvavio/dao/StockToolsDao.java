package com.melvavio.dao;

import com.melvavio.model.StockTools;

import java.util.List;

@MyBatisRepository
public interface StockToolsDao {
    public StockTools getStockTools(int id);

    /**
     * Two unnamed ints bind by position as param1 and param2; swapping them at a call site still
     * compiles.
     */
    public StockTools getStockToolsByProductId(int productId, int warehouseId);

    public List<StockTools> getStockToolsByWarehouseId(int warehouseId);

    public List<StockTools> getStockToolsByProductIds(int warehouseId, List<Integer> productIds);

    public void addStockTools(StockTools stockTools);

    public void updateStockTools(StockTools stockTools);

    /**
     * Adds the two deltas (negative lowers) to the available and maintain counts of row id.
     */
    public void modStockToolsCount(int id, int availableNumber, int maintainNumber);

    public void deleteStockTools(int id);

}
