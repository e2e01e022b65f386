/*
 * Keeps two counters per product and warehouse for tools, an available number and a maintain
 * number, through StockToolsDao. Each increase or reduce method first loads the row by product and
 * warehouse. The increase methods create a missing row with the other counter at 0. Otherwise they
 * pass signed changes for both counters to modStockToolsCount, with 0 for the counter being left
 * alone. The reduce methods do nothing for a missing row and cap the change at the loaded value.
 */
package com.melvavio.service;

import com.melvavio.dao.StockToolsDao;
import com.melvavio.model.StockTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StockToolsService {

    @Autowired
    StockToolsDao stockToolsDao;

    public void addStockTools(StockTools stock){
        stockToolsDao.addStockTools(stock);
    }

    public void deleteStockTools(int id){
        stockToolsDao.deleteStockTools(id);
    }

    public void updateStockTools(StockTools stock){
        stockToolsDao.updateStockTools(stock);
    }

    /**
     * Callers in this class pass changes, not new totals: positive to increase, negative to
     * reduce, and 0 for the counter that stays the same.
     */
    public void modStockToolsCount(int id, int availableNumber, int maintainNumber){
        stockToolsDao.modStockToolsCount(id, availableNumber, maintainNumber);
    }

    public void increaseAvailableStockTools(int productId, int wareHouseId, int availableNumber){
        StockTools stock = getStockToolsByProductId(productId, wareHouseId);
        if(stock == null){
            stock = new StockTools();
            stock.setAvailableNumber(availableNumber);
            stock.setMaintainNumber(0);
            stock.setProductId(productId);
            stock.setWareHouseId(wareHouseId);
            addStockTools(stock);
            return;
        }
        // An existing row gets the amount added to its available counter only; the maintain change
        // is 0.
        modStockToolsCount(stock.getId(), availableNumber, 0);
    }

    public void increaseMaintainStockTools(int productId, int wareHouseId, int maintainNumber){
        StockTools stock = getStockToolsByProductId(productId, wareHouseId);
        if(stock == null){
            stock = new StockTools();
            stock.setAvailableNumber(0);
            stock.setMaintainNumber(maintainNumber);
            stock.setProductId(productId);
            stock.setWareHouseId(wareHouseId);
            addStockTools(stock);
            return;
        }
        // An existing row gets the amount added to its maintain counter only; the available change
        // is 0.
        modStockToolsCount(stock.getId(), 0, maintainNumber);
    }

    public void reduceAvailableStockTools(int productId, int wareHouseId, int availableNumber){
        StockTools stock = getStockToolsByProductId(productId, wareHouseId);
        if(stock == null){
            return;
        }
        // The reduction is capped at the loaded available count; for example, available 2 with a
        // request of 5 passes -2, which brings the counter to 0.
        modStockToolsCount(stock.getId(), stock.getAvailableNumber() >= availableNumber ? -availableNumber : -stock.getAvailableNumber(), 0);
    }

    public void reduceMaintainStockTools(int productId, int wareHouseId, int maintainNumber){
        StockTools stock = getStockToolsByProductId(productId, wareHouseId);
        if(stock == null){
            return;
        }
        // The same cap applies to the maintain counter; for example, maintain 1 with a request of
        // 3 passes -1.
        modStockToolsCount(stock.getId(), 0, stock.getMaintainNumber() >= maintainNumber ? -maintainNumber : -stock.getMaintainNumber());
    }

    public StockTools getStockTools(int id){
        return stockToolsDao.getStockTools(id);
    }

    public StockTools getStockToolsByProductId(int productId, int wareHouseId){
        return stockToolsDao.getStockToolsByProductId(productId, wareHouseId);
    }

    public List<StockTools> getStockToolsByWarehouseId(int wareHouseId){
        return stockToolsDao.getStockToolsByWarehouseId(wareHouseId);
    }

    public List<StockTools> getStockToolsByProductIds(int wareHouseId, List<Integer> productIds) {
        return stockToolsDao.getStockToolsByProductIds(wareHouseId, productIds);
    }

    private Map<Integer, Integer>getAvailableStockToolsMap(int warehouseId, List<Integer> productIds){
        // Maps product id to available count for the given products; products with no row have no
        // key.
        Map<Integer, Integer> stock = new HashMap<>();
        List<StockTools> stocks = this.getStockToolsByProductIds(warehouseId, productIds);
        if(CollectionUtils.isNotEmpty(stocks)){
            for(StockTools s : stocks){
                stock.put(s.getProductId(), s.getAvailableNumber());
            }
        }
        return stock;
    }

    private Map<Integer, Integer>getAvailableStockToolsMap(int warehouseId){
        // Same mapping as above, covering every tool row in the warehouse instead of a list of
        // products.
        Map<Integer, Integer> stock = new HashMap<>();
        List<StockTools> stocks = this.getStockToolsByWarehouseId(warehouseId);
        if(CollectionUtils.isNotEmpty(stocks)){
            for(StockTools s : stocks){
                stock.put(s.getProductId(), s.getAvailableNumber());
            }
        }
        return stock;
    }

}
