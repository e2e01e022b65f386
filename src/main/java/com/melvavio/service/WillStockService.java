/*
 * Keeps per-day, per-product, per-warehouse counters of the quantity scheduled to leave stock
 * (willStock) and the quantity already issued (doneStock). It also keeps per-order item rows that
 * tie an order's scheduled quantity to that day's counter. Order changes come in through the
 * modWillStock(order, add, warehouseId) overloads, which key each non-service item by the order's
 * service start date and adjust both the daily counter and the item row. Daily rows are created on
 * demand by the private get-or-create lookup, and the getTotalWillStock overloads sum willStock
 * minus doneStock over a date range.
 */
package com.melvavio.service;

import com.melvavio.dao.WillStockDao;
import com.melvavio.dao.WillStockItemDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.Product;
import com.melvavio.model.WillStock;
import com.melvavio.model.WillStockItem;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WillStockService {
    @Autowired
    private WillStockDao      willStockDao;
    @Autowired
    private WillStockItemDao  willStockItemDao;
    @Autowired
    private OrderItemService  orderItemService;
    @Autowired
    private OrderService      orderService;
    @Autowired
    private ProductService    productService;

    /**
     * Copies category, brand, name and model from the product onto the record before the insert.
     * If the product is not found those fields keep whatever the caller set, and the row is still
     * inserted.
     */
    public void addWillStock(WillStock willStock) {
        int productId = willStock.getProductId();
        Product product = productService.getProduct(productId);
        if(product != null) {
            willStock.setProductCateId(product.getCategoryId());
            willStock.setProductCateName(product.getCategoryName());
            willStock.setProductBrandId(product.getBrandId());
            willStock.setProductBrandName(product.getBrandName());
            willStock.setProductName(product.getName());
            willStock.setProductModel(product.getModel());
        }
        willStockDao.addWillStock(willStock);
    }

    public WillStock getWillStock(int id) {
        return willStockDao.getWillStock(id);
    }

    public List<WillStock> getWillStock(String date, int warehouseId) {
        return willStockDao.getWillStockByDate(date, warehouseId);
    }

    public List<WillStock> getWillStockBetweenDates(String beginDate, String endDate, int warehouseId) {
        return willStockDao.getWillStockBetweenDates(beginDate, endDate, null, warehouseId);
    }

    /**
     * 获取指定时间段内指定商品的待出库数量的累计和
     */
    public int getTotalWillStock(Date startDate, Date endDate, int productId, int warehouseId) {
        // Both dates are formatted with DateUtil.defaultDate and the product filter is a
        // one-element list. Each row adds its outstanding quantity, so rows (willStock 5,
        // doneStock 2) and (3, 0) give 3 + 3 = 6. A row whose doneStock exceeds its willStock
        // lowers the total, which can go negative.
        List<WillStock> willStocks = willStockDao.getWillStockBetweenDates(DateUtil.defaultDate(startDate),
                DateUtil.defaultDate(endDate),
                Arrays.asList(productId), warehouseId);
        int total = 0;
        for(WillStock willStock : willStocks) {
            total += (willStock.getWillStock() - willStock.getDoneStock());
        }
        return total;
    }

    /**
     * 获取从当前到指定时间的所有待出库数量集合
     */
    public Map<Integer, Integer> getTotalWillStock(String date, List<Integer> productIds, int warehouseId) {
        // The range starts at today's date. Rows for the same product on different days add into
        // one map entry, so (4, 1) and (2, 0) for product 7 give 7→5. Products with no rows are
        // absent from the map rather than mapped to 0.
        List<WillStock> willStocks = willStockDao.getWillStockBetweenDates(DateUtil.defaultDate(new Date()),
                date,
                productIds, warehouseId);
        Map<Integer, Integer> willStockMap = new HashMap<>();
        for(WillStock willStock : willStocks) {
            int productId = willStock.getProductId();
            int total = willStockMap.containsKey(productId) ? willStockMap.get(productId) : 0;
            total += (willStock.getWillStock() - willStock.getDoneStock());
            willStockMap.put(productId, total);
        }
        return willStockMap;
    }

    /**
     * 获取指定日期、商品的待出库
     */
    private WillStock getWillStock(String date, int productId, int warehouseId) {
        // Get-or-create. If the insert throws, the same key is read again so that a row created
        // meanwhile by another call is returned; if there is none, the insert's error is thrown.
        WillStock willStock = willStockDao.getWillStockByDateProduct(date, productId, warehouseId);
        if(willStock == null) {
            willStock = new WillStock();
            // The row stores the parsed Date, while the lookup above and the retry below query
            // with the original string.
            willStock.setDate(DateUtil.parse(date));
            willStock.setProductId(productId);
            willStock.setWarehouseId(warehouseId);
            try {
                // Goes through addWillStock so that a newly created daily row also gets the
                // product's catalogue fields.
                addWillStock(willStock);
            } catch(Exception e) {
                willStock = willStockDao.getWillStockByDateProduct(date, productId, warehouseId);
                if(willStock == null) {
                    throw e;
                }
            }
        }
        return willStock;
    }

    /**
     * 增减待出库
     * @param date 服务开始日期
     * @param count 正数增加，负数减少
     */
    private int modWillStock(String date, int productId, int count, int warehouseId) {
        // Read-modify-write: the counter is changed on the loaded object and the whole row is
        // written back. The returned value is the new willStock, e.g. 5 with count −2 returns 3.
        WillStock willStock = getWillStock(date, productId, warehouseId);
        willStock.setWillStock(willStock.getWillStock() + count);
        updateWillStock(willStock);
        return willStock.getWillStock();
    }

    /**
     * 增减已出库
     * @param date 服务开始日期
     * @param count 正数增加，负数减少
     */
    public int modDoneStock(String date, int productId, int count, int warehouseId) {
        WillStock willStock = getWillStock(date, productId, warehouseId);
        // Same read-modify-write as modWillStock, but on doneStock; the willStock value is written
        // back unchanged.
        willStock.setDoneStock(willStock.getDoneStock() + count);
        updateWillStock(willStock);
        return willStock.getDoneStock();
    }

    /**
     * 增减已出库
     * @param date 服务开始日期
     * @param count 正数增加，负数减少
     */
    public int modDoneStock(int orderId, String date, int productId, int count, int warehouseId) {
        // Removes every WillStockItem row of the order, for all products and dates, before
        // adjusting the done counter. The daily willStock counter itself is not changed here.
        deleteWillStockItemsByOrderId(orderId);
        return modDoneStock(date, productId, count, warehouseId);
    }

    public List<WillStock> getAllWillStocks(int limit) {
        return willStockDao.getAllWillStocks(limit);
    }

    public List<WillStock> getAllWillStocks() {
        return willStockDao.getAllWillStocks(0);
    }

    public List<WillStock> getWillStocks(List<Integer> ids) {
        // A null or empty id list returns a new empty list without querying the DAO.
        if(ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        return willStockDao.getWillStocks(ids);
    }

    public List<WillStock> getWillStocks(int productId, int warehouseId) {
        return willStockDao.getWillStockByProduct(productId, warehouseId);
    }

    /**
     * 订单修改时修改待出库数量
     *
     * @param add 是否增加，false：删除
     */
    public void modWillStock(int orderId, boolean add, int warehouseId) {
        // If the order is not found, the overload below returns without changing anything.
        Order order = orderService.getOrder(orderId);
        modWillStock(order, add, warehouseId);
    }

    public void modWillStock(Order order, boolean add, int warehouseId) {
        // Without a service start time there is no date key, so nothing is recorded for the order.
        if(order == null || order.getServiceBeginTime() == null) {
            return;
        }
        List<OrderItem> orderItems = orderItemService.getByOrderId(order.getId());
        String date = DateUtil.defaultDate(order.getServiceBeginTime());
        for(OrderItem orderItem : orderItems) {
            // Items in the service category carry no stock and are skipped.
            if(orderItem.getProductCate() == ProductCateEnum.SERVICE.getId()) {
                continue;
            }
            // The daily counter moves by the item count in either direction, e.g. count 4 with add
            // false subtracts 4. On add, the item row is created or has its quantity overwritten
            // with the count rather than increased. On removal it is deleted by order and product,
            // whatever its date.
            modWillStock(date, orderItem.getProductId(), add ? orderItem.getCount() : (-orderItem.getCount()), warehouseId);
            if (add) {
                modWillStockItem(orderItem.getOrderId(), date, orderItem.getProductId(), orderItem.getCount(), warehouseId);
            } else {
                willStockItemDao.deleteWillStockItem(orderItem.getOrderId(), orderItem.getProductId());
            }
        }
    }

    /**
     * Writes the whole record, so callers change counters on the loaded object first.
     */
    public void updateWillStock(WillStock willStock) {
        willStockDao.updateWillStock(willStock);
    }

    public void deleteWillStock(int id) {
        willStockDao.deleteWillStock(id);
    }

    public List<WillStock> searchWillStock(long warehouseId, int productCateId, String productName, Date start, Date end, int limit, int size) {
        return willStockDao.searchWillStock(warehouseId, productCateId, productName, start, end, limit, size);
    }

    public int searchWillStockCount(long warehouseId, int productCateId, String productName, Date start, Date end) {
        return willStockDao.searchWillStockCount(warehouseId, productCateId, productName, start, end);
    }

    /**
     * 设置待出库Item
     * @param date 服务开始日期
     */
    private WillStockItem modWillStockItem(int orderId, String date, int productId, int count, int warehouseId) {
        // Looks up the item by warehouse, product, order and date. An existing item has its
        // quantity replaced, not added to. A new item is linked to the daily row through the
        // get-or-create lookup, which creates that row if it is missing, and gets the same product
        // fields that addWillStock copies.
        WillStockItem item = willStockItemDao.getWillStockItem(warehouseId, productId, orderId, date);
        if(item == null) {
            WillStock willStock = getWillStock(date, productId, warehouseId);
            item = new WillStockItem();
            item.setDate(DateUtil.parse(date));
            item.setOrderId(orderId);
            item.setProductId(productId);
            // willStockId links the item to its daily counter row.
            item.setWillStockId(willStock.getId());
            item.setWarehouseId(warehouseId);
            item.setWillStock(count);

            Product product = productService.getProduct(productId);
            if (product != null) {
                item.setProductCateId(product.getCategoryId());
                item.setProductCateName(product.getCategoryName());
                item.setProductBrandId(product.getBrandId());
                item.setProductBrandName(product.getBrandName());
                item.setProductName(product.getName());
                item.setProductModel(product.getModel());
            }
            willStockItemDao.addWillStockItem(item);
        } else {
            item.setWillStock(count);
            willStockItemDao.updateWillStockItem(item);
        }
        return item;
    }

    public void deleteWillStockItemsByOrders(List<Integer> orderIds) {
        willStockItemDao.deleteWillStockItemsByOrders(orderIds);
    }

    public void deleteWillStockItemsByOrderId(int orderId) {
        willStockItemDao.deleteWillStockItemsByOrders(Arrays.asList(orderId));
    }

    public List<WillStockItem> getWillStockItemsByProduct(int warehouseId, int productId, int orderId) {
        Order order = orderService.getOrder(orderId);
        // Queries the window from today up to the order's service start date, with both dates
        // formatted by DateUtil.defaultDate.
        return willStockItemDao.getWillStockItemsByProduct(warehouseId, productId, DateUtil.defaultDate(new Date()), DateUtil.defaultDate(order.getServiceBeginTime()));
    }

    /**
     * 获取某时间段内工单的未出库数量
     *
     * @param begin 开始时间
     * @param end   结束时间
     */
    public List<WillStockItem> getWillStockItemsByProduct(int warehouseId, int productId, String begin, String end) {
        return willStockItemDao.getWillStockItemsByProduct(warehouseId, productId, begin, end);
    }
}
