package com.melvavio.dao;

import com.melvavio.model.Stock;

import java.util.List;

@MyBatisRepository
public interface StockDao {

    public void addStock(Stock item);

    public Stock getStock(int id);
    
    public Stock getStockByProductWareHorseId(long productId,long wareHouseId);

    public List<Stock> getStockByProductId(long productId);

    public List<Stock> getStockByWarehouseId(int wareHouseId);

    public List<Stock> getStocksByWarehouseId(int wareHouseId, List<Integer> productTypes);

    public List<Stock> getAllStocks();

    public void updateStock(Stock item);

    public void updateStockCount(long id,int count);

    public void modStockCount(long stockId, int count);

    /**
     * Sets to 0 the stock rows of the warehouse whose id is not in ids; returns the rows changed.
     */
    public int updateUncheckedStockCount(List<Long> ids, int wareHouseId);

    /**
     * Same, limited to products of the given brands; returns the rows changed.
     */
    public int updateUncheckedStockCountByBrand(List<Long> ids, int wareHouseId, List<Integer> brands);

    public void deleteStock(int id);

}
