/*
 * Serves the warehouse web service for picking and shipping orders out of stock. Dispatched orders
 * for one warehouse are listed, counted, fetched by id, flagged from picker feedback, and finally
 * shipped against scanned barcodes. Each order moves through pickup statuses via
 * orderService.updatePickupStatus: PICKED_UP when fetched by id, PICKUP_ERROR on feedback,
 * LEAVE_STOCK on stock-out. The listing methods keep orders that have a station and a matching
 * warehouse, convert them with ModelTransfer, and attach their items and station name. The
 * stock-out step checks scanned barcodes against order items, then deducts stock and writes order
 * details and out-list records.
 */
package com.melvavio.cxf.adapter.impl;

import com.melvavio.cxf.adapter.IOutWarehouseAdapter;
import com.melvavio.cxf.model.FeedbackResultWS;
import com.melvavio.cxf.model.ModelTransfer;
import com.melvavio.cxf.model.OutDeliveryErrorDetail;
import com.melvavio.cxf.model.OutDeliveryOrderInfoWS;
import com.melvavio.cxf.model.OutDeliveryOrderItemsWS;
import com.melvavio.cxf.model.OutDeliveryResultWS;
import com.melvavio.cxf.model.PickingFeedbackWS;
import com.melvavio.cxf.model.PickingOrderCountResultWS;
import com.melvavio.cxf.model.PickingOrderResultWS;
import com.melvavio.cxf.model.PickingOrderWS;
import com.melvavio.cxf.model.WareHouseOutDeliveryWS;
import com.melvavio.dao.ProductBarcodeDao;
import com.melvavio.dao.WarehouseOutListDao;
import com.melvavio.dao.WarehouseOutListItemDao;
import com.melvavio.dao.WarehouseOutListOrderDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.Product;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.User;
import com.melvavio.model.WarehouseOutList;
import com.melvavio.model.WarehouseOutListItem;
import com.melvavio.model.WarehouseOutListOrder;
import com.melvavio.model.c.OrderSearchParams;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.conste.OrderStatusEnum;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.orderassign.Station;
import com.melvavio.model.stock.BarCode;
import com.melvavio.model.stock.OrderDetails;
import com.melvavio.service.OrderItemService;
import com.melvavio.service.OrderService;
import com.melvavio.service.ProductService;
import com.melvavio.service.ServiceCarService;
import com.melvavio.service.StationService;
import com.melvavio.service.StockService;
import com.melvavio.service.stock.OrderDetailsService;
import com.melvavio.utils.DateUtil;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OutWarehouseAdapter implements IOutWarehouseAdapter {

	private final static Log logger = LogFactory.getLog(IOutWarehouseAdapter.class);

	@Autowired
	private OrderService orderService;
	@Autowired
	private OrderItemService orderItemService;
	@Autowired
	private StationService stationService;
	@Autowired
	private ProductBarcodeDao productBarcodeDao;
	@Autowired
	private StockService stockService;
	@Autowired
	private OrderDetailsService orderDetailsService;
	@Autowired
	private ProductService productService;
	@Autowired
	private WarehouseOutListDao warehouseOutListDao;
	@Autowired
	private WarehouseOutListOrderDao warehouseOutListOrderDao;
	@Autowired
	private WarehouseOutListItemDao warehouseOutListItemDao;
	@Autowired
	private ServiceCarService serviceCarService;

	@Override
	public PickingOrderResultWS getOrderListForPicking(int warehouseId, String pickingDateString, int batchId) {
		Date pickingDate = DateUtil.parse(pickingDateString);
		// Orders are searched by service date, which is one day after the picking date, so picking
		// on day D looks at orders served on D+1.
		Date serviceDate = new LocalDate(pickingDate).plusDays(1).toDate();
		// 捞出等待出库的单
		OrderSearchParams searchParams = new OrderSearchParams(0, Integer.MAX_VALUE, "", "", "",
				String.valueOf(OrderStatusEnum.DISPATCHED.getStatus()), "", "", "", "", "",
				52, DateUtil.defaultDate(serviceDate));
		// The search selects DISPATCHED orders still WAITING_PICKUP; the warehouse is not part of
		// the search and is checked in the loop below.
		searchParams.setPickupStatus(String.valueOf(OrderPickStatusEnum.WAITING_PICKUP.getStatus()));
		List<Order> orders = this.orderService.searchOrders(searchParams, 0, Integer.MAX_VALUE);

		Map<Integer, ServiceCar> allServiceCarMap = serviceCarService
				.getAllServiceCarMap(52);
		Map<Integer, Station> stationMap = stationService.getStationMap();

		List<Integer> orderIds = new ArrayList<Integer>();
		Map<Integer, Order> orderMap = new HashMap<Integer, Order>();
		int curMaxBatchId = 0;
		// A batchId of -1 keeps orders from every batch; any other value keeps only orders already
		// stamped with that batch. curMaxBatchId ends as the highest batch among the kept orders,
		// or 0 when none are kept.
		for (Order order : orders) {
			// 仅支持可分配服务站的单子，保证仓库对应，否则单子归属不明确
			if (order.getStationId() > 0 && order.getWarehouseId() == warehouseId
					&& (batchId == -1 || batchId == order.getPickingBatchId())) {
				orderIds.add(order.getId());
				ServiceCar serviceCar = allServiceCarMap.get(order.getServiceCarId());
				Station station = stationMap.get(order.getStationId());
				// An unknown car gets the plate "Car" plus its id. The name is the station name
				// plus the car number padded to two digits, so station "A" with car 3 gives "A03",
				// and an unknown car gives "A-1".
				order.setServiceCarPlateNumber(serviceCar == null ? ("Car" + order.getServiceCarId())
						: serviceCar.getCarPlateNumber());
				order.setServiceCarName(
						String.format("%s%02d", station == null ? "未知站点" : station.getName(),
								(serviceCar == null ? -1 : serviceCar.getNumber())));
				orderMap.put(order.getId(), order);
				curMaxBatchId = Math.max(curMaxBatchId, order.getPickingBatchId());
			}
		}

		List<PickingOrderWS> pickingOrderWSList = new ArrayList<PickingOrderWS>();
		// With nothing kept, the call returns batch 0 and no batch id is written.
		if (orderIds.isEmpty()) {
			return new PickingOrderResultWS(0, pickingOrderWSList);
		}

		// Items for all kept orders are loaded in a single call and then looked up per order.
		Map<Integer, List<OrderItem>> orderItemMap = orderItemService.getOrderItemMap(orderIds);
		for (int orderId : orderIds) {
			Order order = orderMap.get(orderId);
			PickingOrderWS orderWS = ModelTransfer.transfer(order);
			orderWS.setSite(stationMap.containsKey(order.getStationId()) ? stationMap.get(order.getStationId()).getName()
					: "");
			orderWS.setOrderItems(ModelTransfer.transferOrderItemList(orderItemMap.get(orderId)));
			pickingOrderWSList.add(orderWS);
		}

		// Every returned order gets a batch one above the highest batch among them. If the kept
		// orders carry batches 0 and 2, all become batch 3, and a later call with batchId 3 can
		// fetch the same set again.
		++curMaxBatchId;
		orderService.updatePickingBatchId(orderIds, curMaxBatchId);
		return new PickingOrderResultWS(curMaxBatchId, pickingOrderWSList);
	}

	@Override
	public PickingOrderCountResultWS getOrderCountForPicking(int warehouseId, String pickingDateString) {
		Date pickingDate = DateUtil.parse(pickingDateString);
		Date serviceDate = new LocalDate(pickingDate).plusDays(1).toDate();
		// 捞出等待出库的单
		OrderSearchParams searchParams = new OrderSearchParams(0, Integer.MAX_VALUE, "", "", "",
				String.valueOf(OrderStatusEnum.DISPATCHED.getStatus()), "", "", "", "", "",
				52, DateUtil.defaultDate(serviceDate));
		searchParams.setPickupStatus(String.valueOf(OrderPickStatusEnum.WAITING_PICKUP.getStatus()));
		searchParams.setWarehouseId(warehouseId);
		int count = orderService.searchCount(searchParams);
		return new PickingOrderCountResultWS(count);
	}

	@Override
	public PickingOrderResultWS getOrderInfoAndPick(int warehouseId, List<Integer> neededOrderIds) {
		List<Order> orders = this.orderService.getOrders(neededOrderIds);

		Map<Integer, Order> orderMap = new HashMap<Integer, Order>();
		List<Integer> orderIds = new ArrayList<Integer>();
		// 捞出订单，并且把订单状态设为不可再修改
		Map<Integer, ServiceCar> allServiceCarMap = serviceCarService
				.getAllServiceCarMap(52);
		for (Order order : orders) {
			// 仅支持可分配服务站的单子，保证仓库对应，否则单子归属不明确
			if (order.getStationId() > 0 && order.getWarehouseId() == warehouseId
					&& order.getStatus() == OrderStatusEnum.DISPATCHED.getStatus()) {
				orderIds.add(order.getId());
				ServiceCar serviceCar = allServiceCarMap.get(order.getServiceCarId());
				// Here the service car name holds the plate number, not the station-and-number
				// name built in getOrderListForPicking.
				order.setServiceCarName(serviceCar == null ? ("Car" + order.getServiceCarId())
						: serviceCar.getCarPlateNumber());
				orderMap.put(order.getId(), order);
			}
		}

		List<PickingOrderWS> pickingOrderWSList = new ArrayList<PickingOrderWS>();
		if (orderIds.isEmpty()) {
			return new PickingOrderResultWS(0, pickingOrderWSList);
		}

		Map<Integer, List<OrderItem>> orderItemMap = orderItemService.getOrderItemMap(orderIds);
		Map<Integer, Station> stationMap = stationService.getStationMap();
		for (int orderId : orderIds) {
			Order order = orderMap.get(orderId);
			PickingOrderWS orderWS = ModelTransfer.transfer(order);
			orderWS.setSite(stationMap.containsKey(order.getStationId()) ? stationMap.get(order.getStationId()).getName()
					: "");
			orderWS.setOrderItems(ModelTransfer.transferOrderItemList(orderItemMap.get(orderId)));
			pickingOrderWSList.add(orderWS);
		}

		// A transient user named after the warehouse is passed as the operator for the status
		// change; it is not loaded from storage.
		User tempUser = new User();
		tempUser.setUsername("仓库" + warehouseId);
		// The status is changed only after the response list is built, and the result always
		// carries batch 0.
		orderService.updatePickupStatus(orderIds, OrderPickStatusEnum.PICKED_UP, tempUser);
		return new PickingOrderResultWS(0, pickingOrderWSList);
	}

	@Override
	public FeedbackResultWS pickingFeedback(int warehouseId, List<PickingFeedbackWS> list) {
		List<Integer> orderIds = new ArrayList<Integer>();

		for (PickingFeedbackWS feedbackWS : list) {
			logger.info(String.format("[CXF][FEED_BACK] orderId:%d, productId:%s, status:%s, remark:%s",
					feedbackWS.getOrderId(), feedbackWS.getProductIds(), feedbackWS.getStatus(),
					feedbackWS.getRemark()));
			int orderId = feedbackWS.getOrderId();
			if (feedbackWS.getProductIds() != null && !feedbackWS.getProductIds().isEmpty()) {
				orderIds.add(orderId);
			}
		}

		User user = new User();
		user.setUsername("仓库" + warehouseId + "Feedback");
		// All reported orders are set to PICKUP_ERROR in one call before their remarks are
		// changed.
		orderService.updatePickupStatus(orderIds, OrderPickStatusEnum.PICKUP_ERROR, user);
		Map<Integer, Order> ordersMap = orderService.getOrdersMap(orderIds);

		for (PickingFeedbackWS feedbackWS : list) {
			int orderId = feedbackWS.getOrderId();
			List<Integer> productIds = feedbackWS.getProductIds();
			if (productIds != null && !productIds.isEmpty()) {
				Order order = ordersMap.get(orderId);
				// Product ids are joined with commas, so [12, 15] appends the error marker
				// followed by "12,15". If an order appears in two entries, the same Order object
				// is appended to twice.
				String appendRemark = Joiner.on(",").join(productIds);
				order.setRemark(order.getRemark() + " [拣货异常]:" + appendRemark);
				orderService.updateRemark(order);
			}
		}
		return new FeedbackResultWS(FeedbackResultWS.SUCCESS, "");
	}

	@Override
	public OutDeliveryResultWS submitWarehouseOut(final int warehouseId, final WareHouseOutDeliveryWS outDelivery) {

		// 校验结果要返回给仓库，所以出库在应答前做完
		final OutDeliveryResultWS resultWS = new OutDeliveryResultWS();
		// The anonymous Runnable is invoked directly with run(), so all the work completes on the
		// calling thread before resultWS is returned; resultWS is final so the inner class can
		// fill it.
		new Runnable() {
			@Override
			public void run() {
				List<OutDeliveryOrderInfoWS> orderInfos = outDelivery.getOrderInfos();

				// Counts each distinct barcode across every order in the delivery; these totals
				// drive stock deduction and out-list items later.
				Map<String, Integer> barcodeCountMap = new HashMap<String, Integer>();
				
				// Products in the service category are excluded from the item count check below.
				List<Product> serviceProducts = productService.getProductsByCateId(ProductCateEnum.SERVICE.getId());
				List<Integer> serviceProductIds = new ArrayList<Integer>();
				List<Integer> productIds = new ArrayList<Integer>();
				for (Product p : serviceProducts) {
					serviceProductIds.add(p.getId());
				}
				
				for (OutDeliveryOrderInfoWS orderInfo : orderInfos) {
					int orderId = orderInfo.getOrderId();
					// Per-order count of scanned units by product; each scanned line counts as one
					// unit.
					Map<Integer, Integer> orderItemWsCountMap = new HashMap<Integer, Integer>();
					List<OutDeliveryOrderItemsWS> orderItemWSes = orderInfo.getOrderItemsList();
					for (OutDeliveryOrderItemsWS orderItemWS : orderItemWSes) {
						String barcodeValue = orderItemWS.getBarcode();
						BarCode barcode = new BarCode(barcodeValue);
						final int productId = barcode.getProductId();
						productIds.add(productId);
						if (orderItemWsCountMap.containsKey(productId)) {
							orderItemWsCountMap.put(productId, orderItemWsCountMap.get(productId) + 1);
						} else {
							orderItemWsCountMap.put(productId, 1);
						}

						if (barcodeCountMap.containsKey(barcodeValue)) {
							barcodeCountMap.put(barcodeValue, barcodeCountMap.get(barcodeValue) + 1);
						} else {
							barcodeCountMap.put(barcodeValue, 1);
						}
						logger.info(String.format("[CXF][OutWarehouse %s] %d, %d, %s, %d", outDelivery.getId(),
								warehouseId, orderId, orderItemWS.getBarcode(), 1));
					}

					List<OrderItem> orderItems = orderItemService.getByOrderId(orderId);
					List<Integer> orderItemProductIds = new ArrayList<Integer>();
					for (OrderItem oi : orderItems) {
						int productId = oi.getProductId();
						int needCount = oi.getCount();
						
						if (serviceProductIds.contains(productId)) {
							continue;
						}
						orderItemProductIds.add(productId);
						int actuallyCount = orderItemWsCountMap.containsKey(productId) ? orderItemWsCountMap
								.get(productId) : 0;
						// A mismatch is recorded per order and product, so an item needing 2 units
						// with 1 scanned yields a detail with need 2 and actual 1.
						if (needCount != actuallyCount) {
							resultWS.getErrorDetails().add(
									new OutDeliveryErrorDetail(orderId, productId, needCount, actuallyCount));
						}
					}
					
					// Each scanned line whose product is not a non-service item of the order adds
					// a detail with need 0 and actual 1. This includes barcodes of service
					// products.
					for(OutDeliveryOrderItemsWS orderItemWS:orderItemWSes){
						BarCode barCode = new BarCode(orderItemWS.getBarcode());
						if(!orderItemProductIds.contains(barCode.getProductId())){
							resultWS.getErrorDetails().add(new OutDeliveryErrorDetail(orderId, barCode.getProductId(),0, 1));
						}
					}
				}

				// The result is SUCCESS only when no order produced any mismatch.
				if (resultWS.getErrorDetails().isEmpty()) {
					resultWS.setResult(OutDeliveryResultWS.SUCCESS);
				} else {
					resultWS.setResult(OutDeliveryResultWS.FAILURE);
					for (OutDeliveryErrorDetail errorDetail : resultWS.getErrorDetails()) {
						logger.warn(String
								.format("[CXF] submitWarehouseOut(%s), orderId:%d, warehouseId:%d, productId:%d, need:%d, actually:%d",
										outDelivery.getId(), errorDetail.getOrderId(), warehouseId,
										errorDetail.getProductId(), errorDetail.getNeedCount(),
										errorDetail.getActuallyCount()));
					}
				}
				// 扣减条形码库存
				for (Map.Entry<String, Integer> barcodeCountEntry : barcodeCountMap.entrySet()) {
					// Stock is reduced once per distinct barcode by its total count, so a barcode
					// scanned 3 times reduces its barcode count and product stock by 3. This and
					// every later step run whether the result is SUCCESS or FAILURE.
					String barcode = barcodeCountEntry.getKey();
					int count = barcodeCountEntry.getValue();
					BarCode barCode = new BarCode(barcode);
					productBarcodeDao.modProductBarcodeCount(barcode, -count, warehouseId);
					// 动态库存减少
					stockService.reduceStock(barCode.getProductId(), warehouseId, count);
				}

				// Products for all scanned ids are loaded in one call; productIds can hold the
				// same id more than once.
				Map<Integer, Product> productsMap = productService.getProductsMap(productIds);
				// 订单的商品添加到order_detail表
				List<Integer> orderIds = new ArrayList<Integer>();
				for (OutDeliveryOrderInfoWS orderInfo : orderInfos) {
					int orderId = orderInfo.getOrderId();
					orderIds.add(orderId);
					List<OutDeliveryOrderItemsWS> orderItemWSes = orderInfo.getOrderItemsList();
					for (OutDeliveryOrderItemsWS orderItemWS : orderItemWSes) {
						String barcodeValue = orderItemWS.getBarcode();
						BarCode barcode = new BarCode(barcodeValue);
						final int productId = barcode.getProductId();
						Product product = productsMap.get(productId);
						// One detail row with count 1 is written per scanned line. When the
						// product is not found, price, category, model and name are left unset.
						OrderDetails orderDetail = new OrderDetails();
						orderDetail.setOrderId(orderId);
						orderDetail.setProductId(productId);
						orderDetail.setCount(1);
						orderDetail.setBarCode(barcodeValue);
						orderDetail.setBatchId(barcode.getBatchId());
						orderDetail.setCreateTime(new Date());
						orderDetail.setUpdateTime(new Date());
						orderDetail.setProcessStatus(1);// 默认为正常
						if (product != null) {
							orderDetail.setAuditPrice(product.getPrice());
							orderDetail.setPrice(product.getPrice());
							orderDetail.setProductCate(product.getCategoryId());
							orderDetail.setProductCateName(product.getCategoryName());
							orderDetail.setProductModel(product.getModel());
							orderDetail.setProductName(product.getName());
						}
						orderDetail.setWarehouseId(warehouseId);
						orderDetailsService.addOrderDetails(orderDetail);
					}
				}

				// 订单打出库标记
				User user = new User();
				user.setUsername("仓库" + warehouseId + "提交出库");
				// Every order in the delivery is marked LEAVE_STOCK, including orders with
				// mismatches.
				orderService.updatePickupStatus(orderIds, OrderPickStatusEnum.LEAVE_STOCK, user);

				// 出库单
				WarehouseOutList outList = new WarehouseOutList();
				outList.setWarehouseId(warehouseId);
				outList.setRemark(String.format("仓库 %d 提交的出库记录", warehouseId));
				outList.setCreateTime(new Date());
				// The out list is saved first, and outList.getId() is read afterwards to link
				// orders and items to it.
				warehouseOutListDao.addWarehouseOutList(outList);

				for (Integer orderId : orderIds) {
					WarehouseOutListOrder outListOrder = new WarehouseOutListOrder();
					outListOrder.setOrderId(orderId);
					outListOrder.setOutListId(outList.getId());
					warehouseOutListOrderDao.addWarehouseOutListOrder(outListOrder);
				}

				// One out-list item is written per distinct barcode with its summed count; batch,
				// category and product are read from the barcode.
				for (Map.Entry<String, Integer> barcodeCountEntry : barcodeCountMap.entrySet()) {
					String barcode = barcodeCountEntry.getKey();
					int count = barcodeCountEntry.getValue();
					WarehouseOutListItem outListItem = new WarehouseOutListItem();
					outListItem.setOutListId(outList.getId());
					outListItem.setCount(count);
					outListItem.setBarcode(barcode);
					BarCode barCode = new BarCode(barcode);

					outListItem.setWarehouseId(warehouseId);
					outListItem.setBatchId(String.valueOf(barCode.getBatchId()));
					outListItem.setCategoryId(barCode.getProductCateId());
					outListItem.setProductId(barCode.getProductId());
					warehouseOutListItemDao.addWarehouseOutListItem(outListItem);
				}
			}
		}.run();
		return resultWS;
	}

}
