package com.melvavio.dao;

import com.melvavio.model.Stock;

import java.util.List;

@MyBatisRepository
public interface StockDao {

    public void addStock(Stock item);

    public Stock getStock(int warehouseId);
    
    public Stock getStockByProductWareHorseId(long productId,long wareHorseId);

    public List<Stock> getStockByProductId(long productId);

    public List<Stock> getStockByWarehouseId(int wareHouseId);

    public List<Stock> getStocksByWarehouseId(int wareHouseId, List<Integer> productTypes);

    public List<Stock> getAllStocks();

    public void updateStock(Stock item);

    public void updateStockCount(long productId,int count);

    public void modStockCount(long stockId, int count);

    /**
     * Returns the number of rows the update changed; 0 means no id matched.
     */
    public int updateUncheckedStockCount(List<Long> ids, int count);

    /**
     * Also returns the changed row count, which callers can check for 0.
     */
    public int updateUncheckedStockCountByBrand(List<Long> ids, int count, List<Integer> brands);

    public void deleteStock(int wareHouseId);

}
