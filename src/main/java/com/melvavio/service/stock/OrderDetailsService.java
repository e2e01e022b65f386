/*
 * Stores and reads order line items, persisting one row per unit. The deprecated warehouse methods
 * take a list of scanned barcodes and group it into one detail per barcode, loading each product
 * through ProductService. They then set a process status and pass each detail to addOrderDetails,
 * which writes it once per unit with count reset to 1. Returns are matched by product id for oil
 * and by exact barcode for every other category. Lookups given a null or empty id list return an
 * empty list without calling the DAO.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.OrderDetailsDao;
import com.melvavio.model.Product;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.BarCode;
import com.melvavio.model.stock.OrderDetails;
import com.melvavio.service.ProductService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderDetailsService {
    private static final Log logger = LogFactory.getLog(OrderDetailsService.class);
    @Autowired
    private OrderDetailsDao orderDetailsDao;
    @Autowired
    private ProductService productService;

    /**
     * Groups the scans and stores each resulting detail with process status 1, the same status the
     * grouping step already assigns.
     */
    @Deprecated
    public void outWarehouse(int orderId, List<BarCode> barCodeList) {
        Map<BarCode, OrderDetails> barCodeMap = aggregateOrderDetails(orderId, barCodeList);
        for (Iterator<BarCode> iterator = barCodeMap.keySet().iterator(); iterator.hasNext();) {
            BarCode barCode = iterator.next();
            OrderDetails orderDetails = barCodeMap.get(barCode);
            orderDetails.setProcessStatus(1);
            addOrderDetails(orderDetails);
        }
    }

    /**
     * Same flow as outWarehouse, but overwrites the status 1 set during grouping with 2 before
     * each detail is stored.
     */
    @Deprecated
    public void backWarehouse(int orderId, List<BarCode> barCodeList) {
        Map<BarCode, OrderDetails> barCodeMap = aggregateOrderDetails(orderId, barCodeList);
        for (Iterator<BarCode> iterator = barCodeMap.keySet().iterator(); iterator.hasNext();) {
            BarCode barCode = iterator.next();
            OrderDetails orderDetails = barCodeMap.get(barCode);
            orderDetails.setProcessStatus(2);
            addOrderDetails(orderDetails);
        }
    }

    /**
     * Builds one detail per barcode, keyed by the BarCode object, so repeated scans collapse only
     * as far as BarCode's equals and hashCode allow. A repeat adds 1 to the stored count and one
     * auditPrice to the total audit price. It does so only if the stored barcode string also
     * equals the scan's value. Otherwise a fresh detail is built from the product and replaces the
     * entry. Example: scanning the same code three times creates one detail, then increments its
     * count twice.
     */
    private Map<BarCode, OrderDetails> aggregateOrderDetails(int orderId, List<BarCode> barCodeList) {
        Map<BarCode, OrderDetails> barCodeMap = new HashMap<BarCode, OrderDetails>();
        for (BarCode barCode : barCodeList) {
            OrderDetails existDetail = barCodeMap.get(barCode);
            // Per-unit audit price applied to every scan; the same value is used for a new detail
            // and for each increment.
            double auditPrice = 1.1;

            if (existDetail != null && existDetail.getBarCode().equals(barCode.getValue())) {
                existDetail.setCount(existDetail.getCount() + 1);
                existDetail.setTotalAuditPrice(existDetail.getTotalAuditPrice()
                        + auditPrice);
            } else {
                int productId = barCode.getProductId();
                Product product = productService.getProduct(productId);
                OrderDetails orderDetail = new OrderDetails(product);
                orderDetail.setOrderId(orderId);
                orderDetail.setBarCode(barCode.getValue());
                orderDetail.setAuditPrice(auditPrice);
                orderDetail.setProcessStatus(1);
                barCodeMap.put(barCode, orderDetail);
            }
        }
        return barCodeMap;
    }

    /**
     * Expands a grouped detail into one stored row per unit by reusing the same object for every
     * insert. With a count of 3 and a price of 10, three rows are written, each with count 1 and
     * total price 10. A count of 0 or less writes nothing.
     */
    public void addOrderDetails(OrderDetails orderDetails) {
        // Read before the count is overwritten with 1 below, because it drives the number of
        // inserts.
        int count = orderDetails.getCount();
        orderDetails.setCreateTime(new Date());
        orderDetails.setCount(1);
        // Totals are reset to single-unit values so each row describes exactly one unit.
        orderDetails.setTotalPrice(orderDetails.getPrice());
        orderDetails.setTotalAuditPrice(orderDetails.getAuditPrice());
        // one record per unit
        for (int i = 0; i < count; i++) {
            orderDetailsDao.addOrderDetails(orderDetails);
            logger.info("addOrderDetails" + orderDetails);
        }
    }

    /**
     * Parses the barcode string to read its category and product id. For oil, the return matches
     * rows by product id, so any barcode of that product qualifies. For other categories it
     * matches the exact barcode. Returns whatever the DAO call returns.
     */
    public int returnWarehouse(int orderId, String barcode, int count) {
        BarCode barCode = new BarCode(barcode);
        if (barCode.getProductCateId() == ProductCateEnum.OIL.getId()) {
            return orderDetailsDao.returnWarehouseByProductId(orderId, barCode.getProductId(), count);
        }
        return orderDetailsDao.returnWarehouseByBarcode(orderId, barcode, count);
    }

    public int updateOrderDetailsUsedStatus(int orderId, int productId, int usedStatus) {
        // Convenience overload that uses the current time as the status timestamp.
        return orderDetailsDao.updateOrderDetailsUsedStatus(orderId, productId, usedStatus, new Date());
    }

    public int updateOrderDetailsUsedStatus(int orderId, int productId, int usedStatus, Date date) {
        return orderDetailsDao.updateOrderDetailsUsedStatus(orderId, productId, usedStatus, date);
    }

    public OrderDetails getOrderDetails(int id) {
        return orderDetailsDao.getOrderDetails(id);
    }

    public List<OrderDetails> getOrderDetailss(List<Integer> detailIdList) {
        // Guards the DAO against a null or empty id list and returns an empty list instead.
        if(detailIdList == null || detailIdList.size() == 0) return new ArrayList<OrderDetails>(0);
        return orderDetailsDao.getOrderDetailss(detailIdList);
    }

    /** 根据orderId的列表，获取orderDetails的hashmap */
    public Map<Integer,List<OrderDetails>> getOrderDetailMap(List<Integer> orderIds) {
        // Groups the fetched details by order id, keeping the order the DAO returned them in.
        // Orders with no details get no key at all, rather than an empty list.
        Map<Integer,List<OrderDetails>> map = new HashMap<>();
        List<OrderDetails> orderDetails = getOrderDetailsByOrderIds(orderIds);
        for (OrderDetails orderDetail : orderDetails) {
            List<OrderDetails> list = map.get(orderDetail.getOrderId());
            if (list == null) {
                list = new ArrayList<>();
                map.put(orderDetail.getOrderId(), list);
            }
            list.add(orderDetail);
        }
        return  map;
    }
    public List<OrderDetails> getOrderDetailsByOrderId(int orderId) {
        List<Integer> list = new ArrayList<Integer>();
        list.add(orderId);
        // Wraps the single id in a list so the batch query path and its empty-list guard are
        // reused.
        return getOrderDetailsByOrderIds(list);
    }

    public List<OrderDetails> getOrderDetailsByOrderIds(List<Integer> orderList) {
        if (orderList == null || orderList.size() == 0) return new ArrayList<OrderDetails>();
        return orderDetailsDao.getOrderDetailsByOrderIds(orderList);
    }

    public void updateOrderDetails(OrderDetails orderDetails) {
        // The update time is stamped here, so callers don't need to set it.
        orderDetails.setUpdateTime(new Date());
        orderDetailsDao.updateOrderDetails(orderDetails);
        logger.info("updateOrderDetails" + orderDetails);
    }
}
