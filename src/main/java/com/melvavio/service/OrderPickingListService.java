/*
 * Rebuilds warehouse picking and outbound records for a batch of orders in three stages that must
 * run in this order: generatePickingSheet creates a picking list with one link row per order and
 * one item row per product, inputScan writes one scan row per unit of each non-service item, and
 * distribute turns those scans into an outbound list, per-unit order detail rows and outbound
 * items. Each stage reads back what the previous one wrote by picking list id. moveOrders first
 * runs removeOriginalPickings on each order, which deletes its earlier scans, links and order
 * details and subtracts its quantities from the picking and outbound items it was part of.
 * Warehouse id 101 is written into the picking list and barcode records, and the outbound records
 * copy it from the picking list.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderDao;
import com.melvavio.dao.OrderDetailsDao;
import com.melvavio.dao.PickingListScanBarcodeDao;
import com.melvavio.dao.ProductBarcodeDao;
import com.melvavio.dao.WarehouseOutListDao;
import com.melvavio.dao.WarehouseOutListItemDao;
import com.melvavio.dao.WarehouseOutListOrderDao;
import com.melvavio.dao.WarehousePickingListDao;
import com.melvavio.dao.WarehousePickingListOrderDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.PickingListScanBarcode;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBarcode;
import com.melvavio.model.User;
import com.melvavio.model.WarehouseOutList;
import com.melvavio.model.WarehouseOutListItem;
import com.melvavio.model.WarehouseOutListOrder;
import com.melvavio.model.WarehousePickingListOrder;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.BarCode;
import com.melvavio.model.stock.OrderDetails;
import com.melvavio.model.stock.WarehousePickingList;
import com.melvavio.model.stock.WarehousePickingListItems;
import com.melvavio.service.stock.OrderDetailsService;
import com.melvavio.service.stock.WarehousePickingListItemsService;
import com.melvavio.utils.AliyunUploadUtil;
import com.melvavio.utils.BarcodeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.joda.time.LocalDateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderPickingListService {
    @Autowired
    PickingListScanBarcodeDao  pickingListScanBarcodeDao;
    @Autowired
    WarehousePickingListDao warehousePickingListDao;
    @Autowired
    WarehousePickingListItemsService pickingListItemsService;
    @Autowired
    WarehousePickingListOrderDao pickingListOrderDao;
    @Autowired
    WarehouseOutListDao warehouseOutListDao;
    @Autowired
    WarehouseOutListItemDao warehouseOutListItemDao;
    @Autowired
    WarehouseOutListOrderDao warehouseOutListOrderDao;
    @Autowired
    OrderService orderService;
    @Autowired
    OrderDao orderDao;
    @Autowired
    OrderItemService orderItemService;
    @Autowired
    OrderDetailsService orderDetailsService;
    @Autowired
    OrderDetailsDao orderDetailsDao;
    @Autowired
    ProductBarcodeDao productBarcodeDao;
    @Autowired
    ProductService productService;
    @Autowired
    ProductBarcodeService productBarcodeService;

    public void newOrders(List<Integer> orderIdss){
        // Creates a fresh picking and outbound run without clearing earlier picking records first;
        // passing the ids through a HashSet drops duplicates but loses the caller's ordering.
        List<Integer> orderIds = new ArrayList<Integer>(new HashSet<Integer>(orderIdss));

        // The picker is a fixed user with id 217; generatePickingSheet reads only the id.
        User user = new User();
        user.setId(217);
        user.setUsername("picker");

        // Keeps the current time of day but replaces the date with a fixed calendar date, so every
        // run's pick time falls on that day.
        Date pickTime = new LocalDateTime().withDate(2015, 3, 27).toDate();
        Random random = new Random();
        // The outbound time trails the pick time by 30 to 59 minutes plus 0 to 59 seconds, because
        // nextInt(30) gives 0..29 before 30 is added; draws of 12 and 40 give pickTime plus 42 min
        // 40 s.
        Date outTime = new LocalDateTime(pickTime).plusMinutes(random.nextInt(30)+30).plusSeconds(random.nextInt(60)).toDate();

        // The returned picking list id is what ties the scan and distribute stages to this sheet.
        int pickingId = generatePickingSheet(orderIds.toArray(new Integer[orderIds.size()]), user, pickTime);

        inputScan(orderIds, pickingId);

        // distribute writes nothing if the new list got no scans, for example when every item is a
        // service item.
        distribute(pickingId, outTime);
    }

    /**
     * Moves orders onto a new picking list dated pickTime: their old picking and outbound traces
     * are removed first, then the same three stages as newOrders run.
     */
    public void moveOrders(List<Integer> orderIdss, Date pickTime){
        List<Integer> orderIds = new ArrayList<Integer>(new HashSet<Integer>(orderIdss));

        User user = new User();
        user.setId(217);
        user.setUsername("picker");

        // Here the gap is 30 to 89 minutes with no seconds added, since nextInt(60) yields 0..59.
        Date outTime = new LocalDateTime(pickTime).plusMinutes(new Random().nextInt(60)+30).toDate();

        //remove original pickings;
        System.out.println("处理之前已有的拣货和出货记录");
        // Removal must finish before the new sheet is built; otherwise removeOriginalPickings
        // would also find the new picking list's link for the order and strip its scans and item
        // counts.
        for (Integer orderId: orderIds) {
            removeOriginalPickings(orderId);
        }

        //generate new picking list;
        System.out.println("生成拣货单");
        int pickingId = generatePickingSheet(orderIds.toArray(new Integer[orderIds.size()]), user, pickTime);

        //scan input;
        System.out.println("扫码");
        inputScan(orderIds, pickingId);

        //distribute
        System.out.println("出货");
        distribute(pickingId, outTime);
    }

    /**
     * Records simulated scans: for each order and each non-service item it picks or creates a
     * product barcode, then writes one scan row per unit against the picking list. Orders with no
     * entry in the item map are skipped without a message.
     */
    private void inputScan(List<Integer> orderIds, int pickingId){
        Map<Integer, List<OrderItem>> orderItemMap = orderItemService.getOrderItemMap(orderIds);

        for ( Integer orderId : orderIds) {
            final List<OrderItem> orderItems = orderItemMap.get(orderId);
            if (orderItems != null) {
                for ( final OrderItem orderItem : orderItems ) {
                    // Service-category items get no scan rows, so distributeAndOutStock creates no
                    // outbound items or order details for them.
                    if (orderItem.getProductCate() == ProductCateEnum.SERVICE.getId()) {
                        continue;
                    }
                    int productId = orderItem.getProductId();
                    List<ProductBarcode> barcodes = productBarcodeDao.getBarcodesByProductId(101, productId);

                    // Takes the first barcode whose stock is above zero; if none has stock, the
                    // loop leaves the last barcode in the list, and only an empty list leaves
                    // null. Stocks [0, 3, 5] pick the second barcode, and [0, 0] also pick the
                    // second.
                    String barcode = null;
                    for (ProductBarcode productBarcode : barcodes ) {
                        barcode = productBarcode.getBarcode();
                        if (productBarcode.getStock() > 0) {
                            break;
                        }
                    }

                    // With no barcode on record, one is generated from the warehouse id, the fixed
                    // code string, the category and the product. It is saved to OSS through
                    // BarcodeUtil unless AliyunUploadUtil already returns an object for it, and a
                    // ProductBarcode row with price 0.0 and stock 0 is stored so later lookups for
                    // this product find it.
                    if (barcode == null) {
                        BarCode barCode = BarCode.generateCodeByProduct(101, "1503010", orderItem.getProductCate(), productId);
                        barcode = barCode.getValue();
                        if (AliyunUploadUtil.getBarcodeObject(barcode) == null ) {
                            BarcodeUtil.saveToOss(barcode);
                            System.out.println("OrderPickingListService:BarcodeUtil.saveToOss("+barcode+")");
                        }

                        ProductBarcode productBarcode =
                                new ProductBarcode(barcode, 101, "1503010",
                                        orderItem.getProductCate(), orderItem.getProductCateName(),
                                        productId, orderItem.getProductName(),
                                        orderItem.getProductBrandId(), orderItem.getProductBrandName(),
                                        0.0, 0);
                        productBarcodeService.addProductBarcode(productBarcode);
                    }

                    // One scan object is built per item and inserted repeatedly: an item with
                    // count 3 yields three rows with the same data, and count 0 yields none.
                    PickingListScanBarcode scan = new PickingListScanBarcode();
                    scan.setBarcode(barcode);
                    scan.setProductId(productId);
                    scan.setPickingListId(pickingId);
                    scan.setOrderId(orderId);

                    for (int i = 0; i < orderItem.getCount(); i++) {
                        pickingListScanBarcodeDao.addPickingListScanBarcode(scan);
                    }
                }
            }
        }
    }

    /**
     * Guards distributeAndOutStock, checking in this order whether the picking list already has an
     * outbound list, exists, and has scans. On any failure it prints a message and returns, so a
     * picking list goes out through this path at most once.
     */
    private void distribute(int pickupId, Date now){
        WarehousePickingList pickingList = warehousePickingListDao.getWarehousePickingList(pickupId);
        List<PickingListScanBarcode> scanBarcodes = pickingListScanBarcodeDao.getByPickingId(pickupId);
        WarehouseOutList outList = warehouseOutListDao.getWarehouseOutListByPickingId(pickupId);

        if (outList != null ) {
            System.out.println("该拣货单已经出过库了" + pickupId);
            return;
        }

        if (pickingList == null) {
            System.out.println("该拣货单不存在"+pickupId);
            return;
        }

        if (scanBarcodes == null || scanBarcodes.isEmpty()) {
            System.out.println("该拣货单还没有配货"+pickupId);
            return;
        }

        // distributeAndOutStock reloads the picking list and scans itself; the copies fetched here
        // only serve the checks.
        distributeAndOutStock(pickupId, now);
    }

    /**
     * Undoes an order's part in every picking list it is linked to by deleting its scans, its link
     * row and its matching outbound-order rows. It also subtracts its per-product quantities from
     * the picking and outbound items and deletes its order details. Returns the links found; with
     * none, nothing changes and the list is empty.
     */
    private List<WarehousePickingListOrder> removeOriginalPickings(int orderId){

        List<WarehousePickingListOrder> pickingListOrders = pickingListOrderDao.getListOrdersByOrderId(orderId);

        for (final WarehousePickingListOrder pickingListOrder : pickingListOrders) {
            // The scan deletion and the item lookup both take a list, so the single order id is
            // wrapped here.
            List<Integer> orderIds = Arrays.asList(orderId);
            int pickupId = pickingListOrder.getPickingListId();
            warehousePickingListDao.getWarehousePickingList(pickupId);
            WarehouseOutList outList = warehouseOutListDao.getWarehouseOutListByPickingId(pickupId);

            // Only this order's scans are deleted; other orders' scans on the same picking list
            // stay, as does the picking list row itself.
            pickingListScanBarcodeDao.deleteByPickingId(pickupId, orderIds);
            pickingListOrderDao.deleteWarehousePickingListOrder(pickingListOrder.getId());
            if (outList != null) {
                List<WarehouseOutListOrder> outlistOrders = warehouseOutListOrderDao.getWarehouseOutListOrderByOutId(outList.getId());
                for (WarehouseOutListOrder outlistOrder :outlistOrders) {
                    // An outbound list can hold several orders, so only rows for this order are
                    // deleted.
                    if (outlistOrder.getOrderId() == orderId) {
                        outlistOrder.setStatus(10);
                        warehouseOutListOrderDao.deleteWarehouseOutListOrder(outlistOrder.getId());
                    }
                }

            }

            List<OrderItem> orderItems = orderItemService.getByOrderIds(orderIds);
            // The map is keyed by product id. If the order holds several items of one product,
            // their counts are summed here, as they were when the picking list was generated.
            Map<Integer, OrderItem> orderItemMap = new HashMap<Integer, OrderItem>();
            for (OrderItem orderItem: orderItems) {
                OrderItem sameProduct = orderItemMap.get(orderItem.getProductId());
                if (sameProduct != null) {
                    orderItem.setCount(orderItem.getCount() + sameProduct.getCount());
                }
                orderItemMap.put(orderItem.getProductId(), orderItem);
            }

            List<WarehousePickingListItems> pickingItems = pickingListItemsService.getPickingItemsByPickupId(pickupId);
            // Counts are reduced by subtraction: a picking item of 5 for a product of which this
            // order holds 2 drops to 3. Products the order does not contain are left unchanged.
            for (WarehousePickingListItems pickingItem: pickingItems) {
                int productId = pickingItem.getProductId();
                OrderItem orderItem = orderItemMap.get(productId);
                if (orderItem != null) {
                    System.out.println(String.format("update picking item product[%d]: [%d] -> [%d]",
                            pickingItem.getProductId(), pickingItem.getCount(), (pickingItem.getCount() - orderItem.getCount()) ));
                    pickingItem.setCount(pickingItem.getCount() - orderItem.getCount());
                    pickingListItemsService.updateWarehousePickingListItems(pickingItem);
                }
            }

            // Outbound items are grouped by barcode, so every barcode row of a product is reduced
            // by the order's full quantity of that product.
            if (outList != null) {
                List<WarehouseOutListItem> outItems = warehouseOutListItemDao.getItemsByOutId(outList.getId());
                for (WarehouseOutListItem outItem : outItems) {
                    int productId = outItem.getProductId();
                    OrderItem orderItem = orderItemMap.get(productId);
                    if (orderItem != null) {
                        System.out.println(String.format("update out item product[%d]: [%d] -> [%d]",
                                outItem.getProductId(), outItem.getCount(), (outItem.getCount() - orderItem.getCount())));
                        outItem.setCount(outItem.getCount() - orderItem.getCount());
                        warehouseOutListItemDao.updateWarehouseOutListItem(outItem);
                    }
                }
            }

            // Deletes the order's detail rows by order id alone, whichever picking list produced
            // them.
            orderDetailsDao.deleteOrderDetailsByOrderId(orderId);
        }

        return pickingListOrders;
    }

    /**
     * Creates the picking list row, links each order that was found and has items to it, and
     * writes one picking item per product, summed over those orders. Returns the new picking list
     * id. Orders missing from either lookup are skipped with a message and get no link row.
     */
    private int generatePickingSheet(final Integer[] orderIds, final User user,final Date now){
        // A null user is recorded as user id 0.
        final int userId = user == null ? 0 : user.getId();
        final Map<Integer, List<OrderItem>> orderItemMap = orderItemService.getOrderItemMap(Arrays.asList(orderIds));

        WarehousePickingList warehousePickingList = new WarehousePickingList();
        warehousePickingList.setUserId(userId);
        warehousePickingList.setWarehouseId(101);
        warehousePickingList.setCreateTime(now);
        warehousePickingList.setUpdateTime(now);

        warehousePickingListDao.addWarehousePickingList(warehousePickingList);
        warehousePickingListDao.updateWarehousePickingList(warehousePickingList);
        // The id is read from the object after the insert and update; every link and item row
        // below depends on it.
        final int warehousePickingListId = warehousePickingList.getId();

        final Map<Integer, Order> ordersMap = orderService.getOrdersMap(Arrays.asList(orderIds));
        final Map<Integer, OrderItem> productMap = new HashMap<>();

        for (Integer orderId : orderIds) {
            Order order = ordersMap.get(orderId);
            if (order == null) {
                System.out.println("order " + orderId +" is null");
                continue;
            }
            List<OrderItem> orderitemList = orderItemMap.get(orderId);
            if (orderitemList == null ) {
                System.out.println("order " + orderId +" items is null");
                continue;
            }
            WarehousePickingListOrder listOrder = new WarehousePickingListOrder();
            listOrder.setOrderId(orderId);
            listOrder.setPickingListId(warehousePickingListId);
            pickingListOrderDao.addWarehousePickingListOrder(listOrder);
            // Items are merged by product id across all orders: order A with 2 units totalling
            // 10.0 and order B with 3 units totalling 15.0 of one product give one entry of 5
            // units totalling 25.0. Unlike inputScan, this step includes service items.
            for (final OrderItem orderItem : orderitemList) {
                OrderItem outItem = productMap.get(orderItem.getProductId());
                if (outItem == null) {
                    outItem = new OrderItem(orderItem);
                    productMap.put(outItem.getProductId(), outItem);
                } else {
                    outItem.setCount(outItem.getCount() + orderItem.getCount());
                    outItem.setTotalPrice(outItem.getTotalPrice() + orderItem.getTotalPrice());
                }
            }
        }

        // Each merged entry becomes one picking item built from the OrderItem and bound to the new
        // list.
        Set<Map.Entry<Integer, OrderItem>> entrySet = productMap.entrySet();
        for (final Map.Entry<Integer, OrderItem> entry : entrySet) {
            final OrderItem outItem = entry.getValue();
            final WarehousePickingListItems warehousePickingListItems = new WarehousePickingListItems(outItem);
            warehousePickingListItems.setPickingListId(warehousePickingListId);
            pickingListItemsService.addWarehousePickingListItems(warehousePickingListItems);
        }

        return warehousePickingList.getId();
    }

    /**
     * Turns a picking list's scans into outbound records: one outbound list, one order detail
     * group per order and product, and one outbound item per distinct barcode. It then sets
     * picking list status 1 and marks the orders LEAVE_STOCK. The picking list's warehouse id is
     * read without a null check, so the list must exist, as distribute confirms.
     */
    private WarehouseOutList distributeAndOutStock(int pickupId, final Date now){
        final WarehousePickingList pickingList = warehousePickingListDao.getWarehousePickingList(pickupId);
        final List<PickingListScanBarcode> scanBarcodes = pickingListScanBarcodeDao.getByPickingId(pickupId);
        Map<String, OrderDetails> detailsMap = new HashMap<>();
        Map<String, WarehouseOutListItem> outListItemMap = new HashMap<>();
        final WarehouseOutList outList = new WarehouseOutList();
        final List<Integer> productIds = new ArrayList<>();
        final List<Integer> orderIds = new ArrayList<>();

        // Product ids are gathered with repeats, one per scan, while order ids are kept distinct
        // for the status update at the end.
        for (final PickingListScanBarcode scanBarcode : scanBarcodes) {
            productIds.add(scanBarcode.getProductId());
            if (!orderIds.contains(scanBarcode.getOrderId())) {
                orderIds.add(scanBarcode.getOrderId());
            }
        }

        final Map<Integer, Product> productMap = productService.getProductsMap(productIds);

        outList.setWarehouseId(pickingList.getWarehouseId());
        outList.setPickingListId(pickupId);
        outList.setCreateTime(now);

        for (PickingListScanBarcode scanBarcode: scanBarcodes) {
            Product product = productMap.get(scanBarcode.getProductId());
            BarCode barCode = new BarCode(scanBarcode.getBarcode());
            // A scan whose product is not found adds nothing to prices, details or items; the
            // BarCode is parsed before this check because its batch id is used below.
            if (product == null) {
                continue;
            }
            // Each scan counts as one unit, so the outbound list's price and audit price grow by
            // the product price per scan; three scans at 4.5 add 13.5.
            outList.setPrice(outList.getPrice() + product.getPrice());
            outList.setAuditPrice(outList.getAuditPrice()+product.getPrice());
            // The key combines order and product, so order 7 and product 42 give
            // "Order7Product42". The detail keeps the barcode and batch of the first scan seen for
            // that pair.
            String detailKey = "Order"+scanBarcode.getOrderId()+"Product"+ scanBarcode.getProductId();

            if ( ! detailsMap.containsKey(detailKey)) {
                OrderDetails orderDetail = new OrderDetails();
                orderDetail.setOrderId(scanBarcode.getOrderId());
                orderDetail.setProductId(scanBarcode.getProductId());
                orderDetail.setBarCode(scanBarcode.getBarcode());
                orderDetail.setAuditPrice(product.getPrice());
                orderDetail.setPrice(product.getPrice());
                orderDetail.setBatchId(barCode.getBatchId());
                orderDetail.setCreateTime(now);
                orderDetail.setUpdateTime(now);
                orderDetail.setProductCate(product.getCategoryId());
                orderDetail.setProductCateName(product.getCategoryName());
                orderDetail.setProductModel(product.getModel());
                orderDetail.setProductName(product.getName());
                orderDetail.setProcessStatus(1);
                orderDetail.setUsedStatus(1);
                orderDetail.setWarehouseId(pickingList.getWarehouseId());
                detailsMap.put(detailKey, orderDetail);
            }

            OrderDetails orderDetail = detailsMap.get(detailKey);
            // Count rises by one per scan and total price is recomputed from it, so the third scan
            // at 4.5 sets count 3 and total 13.5; total audit price is accumulated instead.
            orderDetail.setCount(orderDetail.getCount() + 1);
            orderDetail.setTotalPrice( orderDetail.getCount() * orderDetail.getPrice() );
            orderDetail.setTotalAuditPrice(orderDetail.getTotalAuditPrice() + product.getPrice());

            // Outbound items are grouped by barcode across all orders on the list, so two orders
            // scanning the same barcode share one item whose count is the sum of their scans.
            if (!outListItemMap.containsKey(scanBarcode.getBarcode())) {
                WarehouseOutListItem outListItem = new WarehouseOutListItem();
                outListItem.setAuditPrice(product.getPrice());
                outListItem.setBarcode(scanBarcode.getBarcode());
                outListItem.setBatchId(String.valueOf(barCode.getBatchId()));
                outListItem.setCategoryId(product.getCategoryId());
                outListItem.setProductId(product.getId());
                outListItem.setPrice(product.getPrice());
                outListItem.setWarehouseId(pickingList.getWarehouseId());
                outListItemMap.put(scanBarcode.getBarcode(), outListItem);
            }
            WarehouseOutListItem outListItem = outListItemMap.get(scanBarcode.getBarcode());
            outListItem.setCount(outListItem.getCount()+1);
        }

        // Each grouped detail is expanded into per-unit rows by addOrderDetails.
        for (OrderDetails orderDetail : detailsMap.values()) {
            addOrderDetails(orderDetail);
        }
        // The outbound list is inserted before its items because each item takes outList.getId().
        warehouseOutListDao.addWarehouseOutList(outList);
        pickingList.setStatus(1);
        pickingList.setUpdateTime(now);
        warehousePickingListDao.updateWarehousePickingList(pickingList);

        for (WarehouseOutListItem outListItem : outListItemMap.values()) {
            outListItem.setOutListId(outList.getId());
            warehouseOutListItemDao.addWarehouseOutListItem(outListItem);
        }

        // The status update uses every distinct order id seen in the scans, so an order whose
        // scans were all skipped above is still marked.
        orderDao.updatePickupStatus(orderIds, OrderPickStatusEnum.LEAVE_STOCK.getStatus());
        orderService.getOrders(orderIds);

        return outList;
    }

    /**
     * Turns a grouped detail back into unit rows: it reads the accumulated count, resets the
     * object to count 1 with single-unit totals, then inserts it that many times. A detail with
     * count 3 and price 4.5 becomes three rows of count 1 and total 4.5, and count 0 writes
     * nothing.
     */
    private void addOrderDetails(OrderDetails orderDetails) {
        int count = orderDetails.getCount();
        orderDetails.setCount(1);
        orderDetails.setTotalPrice(orderDetails.getPrice());
        orderDetails.setTotalAuditPrice(orderDetails.getAuditPrice());
        orderDetails.setProcessStatus(1);
        // one record per unit
        for (int i = 0; i < count; i++) {
            orderDetailsDao.addOrderDetails(orderDetails);
        }
    }

}
