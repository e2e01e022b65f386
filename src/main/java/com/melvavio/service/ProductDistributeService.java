/*
 * Turns the barcodes scanned against a warehouse picking list into stock movements, and builds the
 * data a check page shows. updateScanBarcodes stores the scans grouped by order.
 * distributeAndOutStock later reads those scans back and does several things: it writes order
 * details, an out list and its items, updates order pick statuses, and lowers stock, forecast
 * stock and per-barcode stock. The two checkDistributeProduct methods only read: they group order
 * items and scans and put the groupings into a Spring Model. A second outbound call for the same
 * picking list returns the out list already stored instead of writing again.
 */
package com.melvavio.service;

import com.melvavio.dao.PickingListScanBarcodeDao;
import com.melvavio.dao.ProductBarcodeDao;
import com.melvavio.dao.WarehouseOutListDao;
import com.melvavio.dao.WarehouseOutListItemDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.PickingListScanBarcode;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBarcode;
import com.melvavio.model.User;
import com.melvavio.model.WarehouseOutList;
import com.melvavio.model.WarehouseOutListItem;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.BarCode;
import com.melvavio.model.stock.OrderDetails;
import com.melvavio.model.stock.WarehousePickingList;
import com.melvavio.service.stock.OrderDetailsService;
import com.melvavio.service.stock.WarehousePickingListService;
import com.melvavio.utils.BarcodeUtil;
import com.melvavio.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

@Service
public class ProductDistributeService {
	@Autowired
	WarehousePickingListService pickingListService;
	@Autowired
	OrderItemService orderItemService;
	@Autowired
	ProductService productService;
	@Autowired
	PickingListScanBarcodeDao pickingListScanBarcodeDao;
	@Autowired
	OrderDetailsService orderDetailsService;
	@Autowired
	WarehouseOutListDao warehouseOutListDao;
	@Autowired
	WarehouseOutListItemDao warehouseOutListItemDao;
	@Autowired
	OrderService orderService;
	@Autowired
	ProductBarcodeDao productBarcodeDao;
	@Autowired
	StockService stockService;
	@Autowired
	WillStockService willStockService;
	/**
	 * Prices and counts are summed per scan, so a barcode scanned three times counts as three
	 * units. A scan whose product is missing from productMap is skipped entirely and adds nothing
	 * to prices, details or stock. Returns the newly built out list, or the stored one if this
	 * picking list was already shipped.
	 */
	public WarehouseOutList distributeAndOutStock(final int pickupId, User user)
    {
		WarehousePickingList pickingList = pickingListService.getWarehousePickingList(pickupId);
        List<PickingListScanBarcode> scanBarcodes = pickingListScanBarcodeDao.getByPickingId(pickupId);
        // 已出库的拣货单不再重复出库
        WarehouseOutList existOutList = warehouseOutListDao.getWarehouseOutListByPickingId(pickupId);
        if (existOutList != null) return existOutList;
        Map<String, OrderDetails> detailsMap = new HashMap<String, OrderDetails>();
        Map<String, WarehouseOutListItem> outListItemMap = new HashMap<String, WarehouseOutListItem>();
        WarehouseOutList outList = new WarehouseOutList();
        List<Integer> productIds = new ArrayList<Integer>();
        // orderIds keeps each order once, in first-scan order. productIds may hold repeats, and
        // getProductsMap receives them as they are.
        List<Integer> orderIds = new ArrayList<Integer>();
        for(PickingListScanBarcode scanBarcode:scanBarcodes)
        {
        	productIds.add(scanBarcode.getProductId());
        	if(!orderIds.contains(scanBarcode.getOrderId()))
        		orderIds.add(scanBarcode.getOrderId());
        }
        Map<Integer, Product> productMap = productService.getProductsMap(productIds);
        outList.setWarehouseId(pickingList.getWarehouseId());
        outList.setPickingListId(pickupId);
        outList.setCreateTime(new Date());

        for(PickingListScanBarcode scanBarcode:scanBarcodes)
        {
        	Product product = productMap.get(scanBarcode.getProductId());
        	BarCode barCode = new BarCode(scanBarcode.getBarcode());

        	if(product==null)continue;
        	outList.setPrice(outList.getPrice()+product.getPrice());
			outList.setAuditPrice(outList.getAuditPrice()+product.getPrice());
        	// One OrderDetails exists per order and product pair. The first scan fixes its
        	// barcode, batch and prices, and later scans only raise the count. For example, two
        	// scans of a product priced 50 in order 7 give count 2, totalPrice 100 and
        	// totalAuditPrice 100.
        	String keyString = "Order"+scanBarcode.getOrderId()+"Product"+scanBarcode.getProductId();
	        if (!detailsMap.containsKey(keyString))
	        {
	        	OrderDetails orderDetail = new OrderDetails();
	        	orderDetail.setOrderId(scanBarcode.getOrderId());
	        	orderDetail.setProductId(scanBarcode.getProductId());
	        	orderDetail.setBarCode(scanBarcode.getBarcode());
	        	orderDetail.setAuditPrice(product.getPrice());
	        	orderDetail.setPrice(product.getPrice());
	        	orderDetail.setBatchId(barCode.getBatchId());
	        	orderDetail.setCreateTime(new Date());
	        	orderDetail.setUpdateTime(new Date());
	        	orderDetail.setProductCate(product.getCategoryId());
	        	orderDetail.setProductCateName(product.getCategoryName());
				orderDetail.setProductModel(product.getModel());
	        	orderDetail.setProductName(product.getName());
	        	orderDetail.setProcessStatus(1);
	        	orderDetail.setWarehouseId(pickingList.getWarehouseId());
	        	detailsMap.put(keyString, orderDetail);
	        }
	        OrderDetails orderDetail = detailsMap.get(keyString);
	        orderDetail.setCount(orderDetail.getCount() + 1);
	        orderDetail.setTotalPrice(orderDetail.getCount()*orderDetail.getPrice());
	        orderDetail.setTotalAuditPrice(orderDetail.getTotalAuditPrice()+product.getPrice()); // 单价*数量

	        // Out list items are keyed by the exact barcode string, so two different barcodes of
	        // one product become two items. Each item counts how often its own string was scanned.
	        if (!outListItemMap.containsKey(scanBarcode.getBarcode()))
	        {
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
	        outListItem.setCount(outListItem.getCount() + 1);
        }
        for (OrderDetails orderDetail : detailsMap.values()) {
        	orderDetailsService.addOrderDetails(orderDetail);
        }
        // The items read outList.getId() only after this insert, so the out list must be added
        // before the item loop below.
        warehouseOutListDao.addWarehouseOutList(outList);
        // Status 1 is set on the picking list only after its order details and out list have been
        // written.
        pickingList.setStatus(1);
        pickingList.setUpdateTime(new Date());
        pickingListService.updateWarehousePickingList(pickingList);
        for(WarehouseOutListItem outListItem:outListItemMap.values())
        {
        	outListItem.setOutListId(outList.getId());
        	warehouseOutListItemDao.addWarehouseOutListItem(outListItem);
        }
        // The scanned orders get a status update with LEAVE_STOCK. The unscanned orders below get
        // WAITING_PICKUP instead, and both calls pass PICKED_UP as the other value.
        orderService.updatePickupStatusByOldValue(orderIds,OrderPickStatusEnum.LEAVE_STOCK,OrderPickStatusEnum.PICKED_UP,user);
        
        // 删除已经拣货的，未拣货订单项转换为下一次拣货创建拣货清单使用
        List<Integer> listOrderIds = pickingListService.getListOrderIdsByPickingId(pickupId);
        // removeAll keeps only the listed orders that have no scan at all. An order scanned for
        // just some of its products counts as scanned here.
        listOrderIds.removeAll(orderIds);
		if (listOrderIds.size() > 0)
		{
			// These calls run only when at least one listed order stayed unscanned.
			pickingListService.updateStatus(listOrderIds, pickupId, 1);
			orderService.updatePickupStatusByOldValue(listOrderIds,OrderPickStatusEnum.WAITING_PICKUP,OrderPickStatusEnum.PICKED_UP,user);
		}
        /**
         * 提货以后的库存数
         */
        List<Order> orders = orderService.getOrders(orderIds);
        // The stock date defaults to now. When several orders have a service begin time, the last
        // one in the order returned by getOrders wins.
        Date date = new Date();
    	for (Order order : orders)
    	{
    		if(order.getServiceBeginTime()!=null)
    			date = order.getServiceBeginTime();
    	}
        // Forecast entries of the shipped orders are deleted before the per-item stock updates
        // below run.
        willStockService.deleteWillStockItemsByOrders(orderIds);
    	for(WarehouseOutListItem outListItem:outListItemMap.values())
        {
    		// Each item lowers stock by its scan count in the picking list's warehouse, because
    		// every item was given that warehouse id above.
    		stockService.reduceStock(outListItem.getProductId(), outListItem.getWarehouseId(), outListItem.getCount());
    		willStockService.modDoneStock(DateUtil.defaultDate(date), outListItem.getProductId(), outListItem.getCount(), pickingList.getWarehouseId());
    		ProductBarcode productBarcode = productBarcodeDao.getProductBarcodeByBarcode(outListItem.getBarcode(),pickingList.getWarehouseId());
    		if(productBarcode!=null)
    		{
    			// Barcode stock is clamped at zero. Stock 5 with count 2 leaves 3; stock 3 with
    			// count 5 leaves 0 instead of -2.
    			productBarcode.setStock(productBarcode.getStock()>=outListItem.getCount()?productBarcode.getStock()-outListItem.getCount():0);
    			productBarcodeDao.updateProductBarcode(productBarcode);
    		}
        }
        
        return outList;
    }
	/**
	 * Rebuilds the scans of a picking list from a stream of scanned strings. A command barcode
	 * sets the current order. Product barcodes before any command get order 0.
	 */
	public void updateScanBarcodes(int pickupId, Iterable<String> barcodes)
    {
        int currentOrderId = 0;
        List<Integer> orderIds = new ArrayList<Integer>();
        List<PickingListScanBarcode> scanBarcodes = new ArrayList<PickingListScanBarcode>();
        // Both checks run on every string, with no else, and the product check runs first. A
        // string passing both is therefore stored with the order that was current before it.
        for (String cmd : barcodes)
        {
            if (BarcodeUtil.checkBarcode(cmd))
            {
            	BarCode barCode = new BarCode(cmd);
            	PickingListScanBarcode scanBarcode = new PickingListScanBarcode();
            	scanBarcode.setOrderId(currentOrderId);
            	scanBarcode.setPickingListId(pickupId);
            	scanBarcode.setProductId(barCode.getProductId());
            	scanBarcode.setBarcode(cmd);
            	scanBarcodes.add(scanBarcode);
            }

            if (BarcodeUtil.checkCommandBarcode(cmd))
            {
                // 订单编号
                currentOrderId = BarCode.getOrderIdFromCommand(cmd);
                // orderIds collects the order of every command, repeats included.
                orderIds.add(currentOrderId);
            }
        }
        // Existing scans are deleted before any new scan is inserted. The delete gets the picking
        // id and only the command order ids of this input, so an input without commands passes an
        // empty list. For example, a command for order 12 followed by two product barcodes stores
        // two scans with order 12.
        pickingListScanBarcodeDao.deleteByPickingId(pickupId,orderIds);
        for (PickingListScanBarcode scanBarcode : scanBarcodes) {
        	pickingListScanBarcodeDao.addPickingListScanBarcode(scanBarcode);
		}
    }
	/**
	 * Groups the non-service items of the given orders by order id and loads their products for
	 * the view. An order whose items are all SERVICE still gets an entry with an empty list,
	 * because the entry is created before the service check. productMap is keyed by the product id
	 * as a string. An empty id list puts two empty maps into the model.
	 */
	public void checkDistributeProduct(List<Integer> listOrderIds,Model model)
	{
        Map<Integer,List<OrderItem>> allOrderItemsGroup = new HashMap<Integer,List<OrderItem>>();
        List<Integer> productIds = new ArrayList<Integer>();
        Map<String, Product> productMap = new HashMap<String, Product>();
		// 获取订单详情
		if(!listOrderIds.isEmpty()) {
			List<OrderItem> orderItems = orderItemService.getByOrderIds(listOrderIds);
			for (OrderItem orderItem : orderItems)
			{
				int orderId = orderItem.getOrderId();

				if (!allOrderItemsGroup.containsKey(orderId)) {
					allOrderItemsGroup.put(orderId, new ArrayList<OrderItem>());
				}

				if(orderItem.getProductCate()==ProductCateEnum.SERVICE.getId()) continue;

				allOrderItemsGroup.get(orderId).add(orderItem);
				productIds.add(orderItem.getProductId());
			}
		}

		if (!productIds.isEmpty()) {
			List<Product> products = productService.getProducts(productIds);
			for (Product product : products) {
				productMap.put(String.valueOf(product.getId()), product);
			}
		}

		model.addAttribute("orderItems", allOrderItemsGroup);
		model.addAttribute("productMap", productMap);
	}
    /**
     * Does the same grouping for the orders of a picking list, and adds its scans. barcodeGroups
     * maps each order and product key to the barcode strings scanned for it. Scanned products
     * missing from a listed order's items are appended to it as count-0 items.
     */
    public void checkDistributeProduct(int pickupId,Model model)
    {
        Map<Integer,List<OrderItem>> allOrderItemsGroup = new HashMap<Integer,List<OrderItem>>();
        Map<Integer,List<OrderItem>> scanOrderItemsGroup = new HashMap<Integer,List<OrderItem>>();
        Map<String,List<String>> productBarcodeGroup = new HashMap<String,List<String>>();
        List<Integer> productIds = new ArrayList<Integer>();
        Map<String, Product> productMap = new HashMap<String, Product>();
        // 获取订单详情
        List<Integer> listOrderIds =  pickingListService.getListOrderIdsByPickingId(pickupId);
		if(!listOrderIds.isEmpty()) {
			List<OrderItem> orderItems = orderItemService.getByOrderIds(listOrderIds);
			for (OrderItem orderItem : orderItems) {

				int orderId = orderItem.getOrderId();

				if (!allOrderItemsGroup.containsKey(orderId)) {
					allOrderItemsGroup.put(orderId, new ArrayList<OrderItem>());
				}

				if(orderItem.getProductCate()==ProductCateEnum.SERVICE.getId()) continue;

				allOrderItemsGroup.get(orderId).add(orderItem);
				productIds.add(orderItem.getProductId());
			}
		}
        // 获取拣货商品
		List<PickingListScanBarcode> barcodes = pickingListScanBarcodeDao.getByPickingId(pickupId);
		for(PickingListScanBarcode barcode : barcodes) {

            String key = "Order"+ barcode.getOrderId()+"Product"+ barcode.getProductId();

            if (!productBarcodeGroup.containsKey(key)) {
				productBarcodeGroup.put(key, new ArrayList<String>());
			}
			productBarcodeGroup.get(key).add(barcode.getBarcode());
			productIds.add(barcode.getProductId());
			
			// 新商品
			OrderItem item = new OrderItem();
			item.setOrderId(barcode.getOrderId());
			item.setProductId(barcode.getProductId());
			item.setCount(0);
			
			// Scans for an order not on the list go to scanOrderItems. That map has no dedupe, so
			// three scans of one product add three count-0 items. Scans stored with order 0 land
			// here unless 0 is a listed order id.
			if(!allOrderItemsGroup.containsKey(barcode.getOrderId())) {
				
				if (!scanOrderItemsGroup.containsKey(barcode.getOrderId())) {
					scanOrderItemsGroup.put(barcode.getOrderId(), new ArrayList<OrderItem>());
				}
				
				scanOrderItemsGroup.get(barcode.getOrderId()).add(item);
				continue;
			}
			
			List<OrderItem>  orderItems = allOrderItemsGroup.get(barcode.getOrderId());
			
			boolean contains = false;
			
			// Once the first unmatched scan appends its item, later scans of the same product find
			// it, so each unexpected product is appended once per order. A scanned service product
			// is appended too, because service items were left out of the list.
			for(OrderItem orderItem : orderItems) {
				if (orderItem.getProductId() == barcode.getProductId()) {
					contains = true;
					break;
				}
			}
			
			if (!contains) {
				orderItems.add(item);
			}
			
        }
		// productIds mixes item and scan ids, repeats included, so products for both come from one
		// getProducts call.
		if (!productIds.isEmpty()) {
			List<Product> products = productService.getProducts(productIds);
			for (Product product : products) {
				productMap.put(String.valueOf(product.getId()), product);
			}
		}
        model.addAttribute("orderItems", allOrderItemsGroup);
        model.addAttribute("scanOrderItems", scanOrderItemsGroup);
        model.addAttribute("barcodeGroups", productBarcodeGroup);
        model.addAttribute("productMap", productMap);
    }
}
