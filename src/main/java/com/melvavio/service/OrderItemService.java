/*
 * Manages the line items of an order: it stores and reads them through OrderItemDao, turns a
 * service quote's services and materials into saved items, and decides whether an order can be
 * fulfilled. checkIntegrity matches scanned barcodes against the quantities the order asks for.
 * checkCreditAndStock runs checkCredit and then checkStock, and each of those reloads the order's
 * items and ignores the ones in the service category. Stock figures come from StockService, and
 * credibility comes from the car model's product relations in CarProductRelationDao.
 */
package com.melvavio.service;

import com.melvavio.dao.CarProductRelationDao;
import com.melvavio.dao.OrderItemDao;
import com.melvavio.model.CarProductRelation;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.c.ServiceProductItem;
import com.melvavio.model.c.ServiceProductShow;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.BarCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderItemService {
    private static final Log logger = LogFactory
            .getLog(OrderItemService.class);
    @Autowired
    OrderItemDao orderItemDao;
    @Autowired
    StockService stockService;
    @Autowired
    CarProductRelationDao carProductRelationDao;

    /**
     * Returns true when the barcodes cover every product in the order. Item counts are first
     * summed per product, then each barcode takes one off its product's total, and barcodes for
     * products not in the order are ignored. Example: items of product 7 with counts 2 and 1 give
     * a total of 3, and two barcodes of product 7 leave 1, so the result is false. An order with
     * no items yields true.
     */
    public boolean checkIntegrity(int orderId,List<BarCode> barCodes) {
        List<OrderItem> orderItemList = getByOrderId(orderId);
        Map<Integer, OrderItem> productCountMap = new HashMap<>();
        for (OrderItem orderItem : orderItemList) {
            OrderItem countItem = productCountMap.get(orderItem.getProductId());
            if (countItem == null) {
                // The first item for a product is wrapped in a new OrderItem, so later additions
                // change only that object's count and not the loaded item.
                countItem = new OrderItem(orderItem);
                productCountMap.put(orderItem.getProductId(), countItem);
            }else {
                countItem.setCount(countItem.getCount() + orderItem.getCount());
            }
        }
        for (BarCode barCode : barCodes) {
            int productId = barCode.getProductId();
            OrderItem orderItem = productCountMap.get(productId);
            if (orderItem != null){
                orderItem.setCount(orderItem.getCount() - 1);
            }
        }
        // Any remaining count above zero fails the check. Surplus barcodes only push a count below
        // zero, which still passes.
        Iterator<Integer> iterator = productCountMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer productId = iterator.next();
            OrderItem countItem = productCountMap.get(productId);
            if (countItem.getCount() > 0) {//订单要求比库存多，则库存不满足
                return false;
            }
        }
        return true;
    }

    public void addOrderItem(OrderItem entity) {
        orderItemDao.add(entity);
    }

    public OrderItem getOrderItem(int id) {
        return orderItemDao.get(id);
    }

    public List<OrderItem> getByOrderId(int orderId) {
        return orderItemDao.getByOrderId(orderId);
    }

    public List<OrderItem> getByOrderIdCateId(int orderId,int cateId) {
        return orderItemDao.getByOrderIdCateId(orderId,cateId);
    }

    public List<OrderItem> getByOrderIds(List<Integer> orderIds) {
        // Null or empty ids return a new empty list without calling the DAO.
        if (orderIds == null || orderIds.size() == 0) {
            return new ArrayList<OrderItem>();
        }
        return orderItemDao.getByOrderIds(orderIds);
    }

    /**
     * Groups the items of the given orders by order id. An order with no items gets no key at all,
     * so callers should expect a missing entry rather than an empty list.
     */
    public Map<Integer, List<OrderItem>> getOrderItemMap(List<Integer> orderIds) {
        Map<Integer, List<OrderItem>> map = new HashMap<Integer, List<OrderItem>>();
        List<OrderItem> orderItems = getByOrderIds(orderIds);
        for (OrderItem orderItem : orderItems) {
            List<OrderItem> list = map.get(orderItem.getOrderId());
            if (list == null) {
                list = new ArrayList<OrderItem>();
                map.put(orderItem.getOrderId(), list);
            }
            list.add(orderItem);
        }
        return map;
    }

    public void updateOrderItem(OrderItem orderItem) {
        orderItemDao.update(orderItem);
    }

    /**
     * Hands both the new and the expected old status to the DAO and returns its int result, after
     * logging the request.
     */
    public int updateStatusByOldValue(int id, int status,int oldStatus) {
        logger.info("update order item status, id:" + id + ", status:"+status + ", oldStatus:"+oldStatus );
        return orderItemDao.updateStatusByOldValue(id, status, oldStatus);
    }

    public void deleteOrderItem(int id) {
        orderItemDao.delete(id);
    }

    public void deleteByOrderId(int orderId) {
        orderItemDao.deleteByOrderId(orderId);
    }

    /**
     * Saves one OrderItem per quoted line, services first and then materials, all tied to orderId.
     * A null show saves nothing.
     */
    public void addServiceItems(ServiceProductShow show, int orderId) {
        if (show == null) {
            return;
        }
        List<ServiceProductItem> all_items = new ArrayList<ServiceProductItem>();
        if (show.getServices() != null) {
            all_items.addAll(show.getServices().getItems());
        }
        if (show.getMaterials() != null) {
            all_items.addAll(show.getMaterials().getItems());
        }
        for (int i=0;i < all_items.size();i++) {
            ServiceProductItem item = all_items.get(i);
            OrderItem orderItem = new OrderItem();
            orderItem.setProductId(item.getProduct_id());
            orderItem.setCount(item.getCount());
            orderItem.setPrice(item.getPrice());
            orderItem.setTotalPrice(item.getTotal_price());
            orderItem.setProductName(item.getProduct_name());
            orderItem.setOrderId(orderId);
            orderItem.setProductModel(item.getProduct_model());
            orderItem.setProductCate(item.getProduct_cate());
            orderItem.setProductCateName(item.getProduct_cate_name());
            addOrderItem(orderItem);
        }
    }

    /**
     * The && short-circuits, so checkStock and its stock lookup run only after checkCredit has
     * passed.
     */
    public boolean checkCreditAndStock(Order order,boolean is_occupy){
        if(checkCredit(order) && checkStock(order, is_occupy)){
            return true;
        }
        return false;
    }

    /**
     * Loads the order's items, drops the service-category ones, and asks StockService for each
     * remaining product's projected stock at the order's warehouse as of the service begin time.
     * An order with no physical items or no begin time fails.
     */
    public boolean checkStock(Order order,boolean is_occupy){
        if(order == null){
            return false;
        }
        List<OrderItem> orderItems = getByOrderIds(Arrays.asList(new Integer[]{order.getId()}));
        List<Integer> productIds = new ArrayList<>();
        List<OrderItem> noServiceItems = new ArrayList<>();
        for(OrderItem orderItem : orderItems){
            if(orderItem.getProductCate() == ProductCateEnum.SERVICE.getId()){
                continue;
            }
            noServiceItems.add(orderItem);
            productIds.add(orderItem.getProductId());
        }
        if(noServiceItems.isEmpty() || order.getServiceBeginTime()==null){
            return false;
        }
        if(order.getWarehouseId()==101){ // warehouse 101 never passes the stock check
            return false;
        }else{
            Map<Integer, Integer> productWillStock = stockService.getProductWillStock(
                    order.getWarehouseId(), productIds, order.getServiceBeginTime());
            boolean stockCheck = true;
            // With is_occupy, the projected stock only needs to be zero or more; otherwise it must
            // be at least the item's own count. Example: a count of 3 against a stock of 2 fails
            // in the second loop but passes when is_occupy is true. A product missing from the map
            // fails either way.
            if(is_occupy){
                for(OrderItem orderItem : noServiceItems){
                    Integer stock = productWillStock.get(orderItem.getProductId());
                    if(stock == null || stock < 0){
                        stockCheck = false;
                        break;
                    }
                }
            }else {
                for(OrderItem orderItem : noServiceItems){
                    Integer stock = productWillStock.get(orderItem.getProductId());
                    if(stock == null || stock < orderItem.getCount() ){
                        stockCheck = false;
                        break;
                    }
                }
            }
            return stockCheck;
        }

    }

    /**
     * Passes only when every non-service item's product has a credibility of exactly 5 for the
     * order's car model. An absent relation fails the check, as does an order with only service
     * items or with warehouse 101.
     */
    public boolean checkCredit(Order order){
        if(order == null){
            return false;
        }
        List<OrderItem> orderItems = getByOrderIds(Arrays.asList(new Integer[]{order.getId()}));
        List<OrderItem> noServiceItems = new ArrayList<>();
        for(OrderItem orderItem : orderItems){
            if(orderItem.getProductCate() == ProductCateEnum.SERVICE.getId()){
                continue;
            }
            noServiceItems.add(orderItem);
        }
        if(noServiceItems.isEmpty()){
            return false;
        }else if(order.getWarehouseId() == 101){
            return false;
        }
        List<CarProductRelation> credibilityList = carProductRelationDao.getProductsCredibility(order.getCarModelId());
        Map<Integer,Integer> productCredibilityMap = new HashMap<>();
        for(CarProductRelation relation : credibilityList){
            // If a product appears in several relations, the last one read overwrites the earlier
            // ones.
            productCredibilityMap.put((int)relation.getProductId(),relation.getCredibility());
        }
        boolean credibilityCheck = true;
        for(OrderItem orderItem : noServiceItems){
            Integer credibility = productCredibilityMap.get(orderItem.getProductId());
            if(credibility == null || credibility != 5){
                credibilityCheck=false;
                break;
            }
        }
        return credibilityCheck;
    }


}
