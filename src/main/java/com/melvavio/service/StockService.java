/*
 * Keeps a stock count per product and warehouse through StockDao and works out how much stock is
 * free on a service day. increaseStock and reduceStock read the current row and then pass a signed
 * change to modStockCount; increaseStock creates the row when it is missing. For availability,
 * setProductStockNum and getStringMapProductStock both call getProductWillStock. Without a date,
 * that method returns the raw counts. With a date, it subtracts the totals that WillStockService
 * reports as reserved for that day.
 */
package com.melvavio.service;

import com.melvavio.dao.StockDao;
import com.melvavio.model.Product;
import com.melvavio.model.Stock;
import com.melvavio.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StockService {

    @Autowired
    StockDao stockDao;

    @Autowired
    WillStockService willStockService;

    public void addStock(Stock stock){
        stockDao.addStock(stock);
    }

    public Stock getStock(int id){
        return stockDao.getStock(id);
    }

    public Stock getStock(long productId, long wareHouseId){
        return stockDao.getStockByProductWareHorseId(productId, wareHouseId);
    }

    public List<Stock> getStockByProductId(long productId){
        return stockDao.getStockByProductId(productId);
    }

    public List<Stock> getStockByWarehouseId(int wareHouseId){
        return stockDao.getStockByWarehouseId(wareHouseId);
    }

    public List<Stock> getStocksByWarehouseId(int wareHouseId, List<Integer> productIds){
        return stockDao.getStocksByWarehouseId(wareHouseId, productIds);
    }

    public List<Stock> getAllStocks(){
        return stockDao.getAllStocks();
    }

    public void updateStock(Stock stock){
        stockDao.updateStock(stock);
    }

    public void updateStockCount(long id, int count){
        stockDao.updateStockCount(id, count);
    }
    public void modStockCount(long id, int count){
        stockDao.modStockCount(id, count);
    }
    public int updateUncheckedStockCount(List<Long>checkedIds, int wareHouseId){
       return stockDao.updateUncheckedStockCount(checkedIds, wareHouseId);
    }

    public int updateUncheckedStockCountByBrand(List<Long>checkedIds, int wareHouseId,List<Integer>brandIds){
       return stockDao.updateUncheckedStockCountByBrand(checkedIds, wareHouseId,brandIds);
    }

    /**
     * With no row for the product and warehouse, a new row is created with the full amount;
     * otherwise the amount is added as a change to the existing row.
     */
    public void increaseStock(long productId, long wareHouseId, int number){
        Stock stock = getStock(productId, wareHouseId);
        if(stock == null){
            stock = new Stock();
            stock.setNumber(number);
            stock.setProductId(productId);
            stock.setWareHouseId(wareHouseId);
            addStock(stock);
            return;
        }
        modStockCount(stock.getId(), number);
    }

    /**
     * A missing row means nothing is reduced. The reduction is capped at the count read here; for
     * example, asking for 5 when the row holds 3 passes -3, which brings the count to 0 rather
     * than -2.
     */
    public void reduceStock(long productId, long wareHouseId, int number){
        Stock stock = getStock(productId, wareHouseId);
        if(stock == null){
            return;
        }
        modStockCount(stock.getId(), stock.getNumber() >= number ? -number : -stock.getNumber());
    }

    public void deleteStock(int id){
        stockDao.deleteStock(id);
    }

    /**
     * 根据产品id获取库存
     * @param warehouseId
     * @param productIds
     * @return
     */
    private Map<Integer, Integer>getProductStock(long warehouseId, List<Integer> productIds){
        // Only products that have a stock row appear in the map; requested products with no row
        // get no key at all.
        Map<Integer, Integer> stock = new HashMap<>();
        List<Stock> stocks = this.getStocksByWarehouseId((int)warehouseId, productIds);
        if(CollectionUtils.isNotEmpty(stocks)){
            for(Stock s : stocks){
                stock.put((int) s.getProductId(), s.getNumber());
            }
        }
        return stock;
    }

    /**
     * 获取某天的产品在库存数量(扣除那预约单已使用的库存)
     * @param warehouseId
     * @param productIds
     * @param serviceBeginTime
     * @return
     */
    public Map<Integer, Integer> getProductWillStock(long warehouseId, List<Integer> productIds, Date serviceBeginTime) {
        // Without a service time the raw counts are returned, and products with no row stay
        // missing rather than being set to 0.
        if(serviceBeginTime == null){
            return getProductStock(warehouseId, productIds);
        }
        Map<Integer, Integer> stock = new HashMap<>();
        List<Stock> stocks = this.getStocksByWarehouseId((int)warehouseId, productIds);
        // The reserved totals are looked up for the day derived from serviceBeginTime by
        // DateUtil.defaultDate, using the same product ids and warehouse.
        Map<Integer, Integer> totalWillStock = willStockService.getTotalWillStock(DateUtil.defaultDate(serviceBeginTime), productIds, (int) warehouseId);
        if (CollectionUtils.isNotEmpty(stocks)) {
            for(Stock s : stocks){
                int productId = (int) s.getProductId();
                // Products with no reserved total count as 0 reserved. The result is not clamped:
                // stock 10 with 4 reserved gives 6, but stock 3 with 5 reserved gives -2.
                int willStock = totalWillStock.containsKey(productId) ? totalWillStock.get(productId) : 0;
                stock.put((int) s.getProductId(), s.getNumber() - willStock);
            }
        }
        // Every requested id gets a key, so a product with no stock row reads as 0; this loop
        // throws if productIds is null.
        for(int productId : productIds){
            if(!stock.containsKey(productId)){
                stock.put(productId, 0);
            }
        }
        return stock;
    }

    /**
     * 设置产品的库存
     * @param warehouseId
     * @param products
     */
    public void setProductStockNum(long warehouseId, Date serviceBeginTime, List<Product> products) {
        List<Integer> productIds = new ArrayList<>();
        if(products != null){
            for(Product product : products){
                productIds.add(product.getId());
            }
        }
        // A null product list gives an empty id list, and the lookup still runs with it.
        Map<Integer, Integer> stockMap = getProductWillStock(warehouseId, productIds, serviceBeginTime);
        if(products != null){
            for(Product product : products){
                // The containsKey fallback covers the no-date path, where products with no stock
                // row have no key.
                int count = stockMap.containsKey(product.getId()) ? stockMap.get(product.getId()) : 0;
                product.setStockNum(count);
            }
        }
    }

    /**
     * 获取产品的库存
     * @param warehouseId
     * @param productIds
     * @return
     */
    public Map<String, Integer> getStringMapProductStock(long warehouseId, List<Integer> productIds, Date serviceBeginTime) {
        // Same values as getProductWillStock with keys turned into strings, for example 12 becomes
        // "12".
        Map<String, Integer> stock = new HashMap<>();
        Map<Integer, Integer> productStock = getProductWillStock(warehouseId, productIds, serviceBeginTime);
        for(Integer productId : productStock.keySet()){
            stock.put(productId.toString(), productStock.get(productId));
        }
        return stock;
    }
}
