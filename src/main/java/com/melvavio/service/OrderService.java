/*
 * Wraps OrderDao for order reads and writes, and adds display text and reports on top of the raw
 * rows. Most methods pass straight through to the DAO. Others fill display fields: address,
 * maintenance type name, status text and items. The pick-status updates write one log entry per
 * order and then run one bulk update. Two more paths build daily report rows per city and per
 * sales channel, and per-order maps that carry item price and projected stock. The only shared
 * state is the injected collaborators, so calls need no particular order.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderDao;
import com.melvavio.dao.OrderReasonDao;
import com.melvavio.dao.OrderReportDao;
import com.melvavio.dao.OrderSSDao;
import com.melvavio.model.Coupon;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.Order;
import com.melvavio.model.OrderAttr;
import com.melvavio.model.OrderItem;
import com.melvavio.model.OrderOperation;
import com.melvavio.model.OrderReportRecord;
import com.melvavio.model.OrderSS;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.Statistics;
import com.melvavio.model.User;
import com.melvavio.model.c.OrderSearchParams;
import com.melvavio.model.conste.MaintanceTypeEnum;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.conste.OrderStatusEnum;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.MapUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderService {

    /**
     * Shared static logger; within this class only updateAssignInfo writes to it.
     */
    public final static Log logger = LogFactory.getLog(OrderService.class);
    @Autowired
    OrderDao orderDao;
    @Autowired
    OrderItemService orderItemService;
    @Autowired
    OrderReportDao orderReportDao;
    @Autowired
    OrderSSDao orderSSDao;
    @Autowired
    RegionService regionService;
    @Autowired
    StationService stationService;
    @Autowired
    WareHouseService wareHouseService;
    @Autowired
    OrderPickStatusLogService pickStatusLogService;
    @Autowired
    ProductService productService;
    @Autowired
    StockService stockService;
    @Autowired
    OrderReasonDao orderReasonDao;
    @Autowired
    OrderOperationService orderOperationService;

    @Autowired
    ServiceCarService serviceCarService;
    @Autowired
    UserService userService;

	@Autowired
	CouponService couponService;
	@Autowired
	CouponPackageService couponPackageService;

	@Autowired
	CarMaterialService carMaterialService;

    @Autowired
    StatisticsService statisticsService;

    @Autowired
    MapUtil mapUtil;
    @Autowired
    OrderLogsService orderLogsService;

    @Autowired
    OrderAttrService orderAttrService;

    public Order getOrder(int id){
        return orderDao.get(id);
    }

    public List<Order> getOrders(int[] orderIds){
        if(orderIds == null || orderIds.length == 0)
        	return new ArrayList<Order>();
        return orderDao.getOrders(orderIds);
    }

    /**
     * Builds a one-day window [date, date + 1 day) from a yyyy-MM-dd string. date1 is the parsed
     * date formatted back, so a lenient SimpleDateFormat parse that rolls over out-of-range fields
     * is sent to the DAO in normalized form. A parse failure, or a null date, is printed and
     * rethrown wrapped in a RuntimeException.
     */
    public List<Order> getOrdersByDateAndIds(int[] orderIds,String date){
        if(orderIds == null || orderIds.length == 0)
            return new ArrayList<Order>();
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(formatTime.parse(date));
            Date d = formatTime.parse(date);
            String date1=formatTime.format(d);
            // Calendar.add carries into month and year, so the last day of a year moves to the
            // first day of the next year.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            d = calendar.getTime();
            String date2=formatTime.format(d);
            return orderDao.getOrdersByDateAndIds(date1,date2,orderIds);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    /**
     * Unboxes into an int[] and reuses the array overload; a null element in the list throws
     * NullPointerException during unboxing.
     */
    public List<Order> getOrders(List<Integer> idList) {
        if(idList == null || idList.size() == 0)
            return new ArrayList<Order>();

        int[] idInts = new int[idList.size()];
        for (int i = 0; i < idInts.length; i++) {
            idInts[i] = idList.get(i);
        }
        return getOrders(idInts);
    }
    public List<Order> getOrdersByMobile(String mobile){
        return orderDao.getOrdersByMobile(mobile);
    }
    
    public List<Order> getOrdersBySource(String source){
        return orderDao.getOrdersBySource(source);
    }
    
    public List<Order> getOrdersByServiceBeginTime(String date){
    	return orderDao.getOrdersByServiceBeginTime(date);
    }

    public List<Order> getAbortOrdersByServiceBeginTime(Date date){
        return orderDao.getAbortOrdersByServiceBeginTime(date);
    }


    /**
     * Converts the id list to an array and delegates, so a null or empty list gives an empty map
     * without a query.
     */
    public Map<Integer, Order> getOrdersMap(List<Integer> orderIdList){
    	if(orderIdList == null || orderIdList.size() == 0)
    		return new HashMap<Integer, Order>();

    	int[] orderIds = new int[orderIdList.size()];
    	for (int i = 0; i < orderIds.length; i++) {
			orderIds[i] = orderIdList.get(i);
		}
    	return getOrdersMap(orderIds);
    }
    
    /**
     * Keys each loaded order by its id; if the DAO returned the same id twice, the later row
     * replaces the earlier one.
     */
    public Map<Integer, Order> getOrdersMap(int[] orderIds){
    	Map<Integer, Order> map = new HashMap<Integer, Order>();
    	List<Order> orderList = getOrders(orderIds);
    	for(Order order : orderList){
    		map.put(order.getId(), order);
    	}
    	return map;
    }

    /**
     * Unlike add, this forces the pick status to WAITING_PRECESS before the insert, whatever the
     * caller set.
     */
    public void addOrder(Order order){
        order.setPickStatus(OrderPickStatusEnum.WAITING_PRECESS.getStatus());
        orderDao.add(order);
    }

    public  void add(Order order){
        orderDao.add(order);
    }

    public void deleteOrder(int id){
        orderDao.delete(id);
    }

    public void updateOrder(Order order){
        orderDao.update(order);
    }

    public void updateBaseInfo(Order order){
        orderDao.updateBaseInfo(order);
    }

    public void updateLocation(Order entity){
        orderDao.updateLocation(entity);
    }

    public void updateCustomer(Order entity){
        orderDao.updateCustomer(entity);
    }

    public void updateCar(Order entity){
        orderDao.updateCar(entity);
    }

    /**
     * The pick-status log is written before the DAO update. It records the entity's current pick
     * status and the new service begin time, formatted by DateUtil.defaultTime.
     */
    public void updateAssignInfo(Order entity,User user){
        pickStatusLogService.addOrderPickStatusLog(entity.getId(),
                entity.getPickStatus(),"updateAssignInfo to " + DateUtil.defaultTime(entity.getServiceBeginTime()),user);
        orderDao.updateAssignInfo(entity);
        logger.info("update orderassign info orderid: " + entity.getId()  + " userid: " + entity.getServiceUserId()
                +  " serviceBeginTime: " + entity.getServiceBeginTime());
    }

    public void updateService(Order entity){
        orderDao.updateService(entity);
    }

    /**
     * productIds appear only in the log message; the DAO update takes its values from the entity
     * alone.
     */
    public void updateProduct(Order entity,User user,List<Integer> productIds){
        pickStatusLogService.addOrderPickStatusLog(entity.getId(),
                entity.getPickStatus(),"updateProduct:" + entity.getCarModelName()+productIds,user);
        orderDao.updateProduct(entity);
    }

    public void updatePrice(Order entity){
        orderDao.updatePrice(entity);
    }

    public void updateActualCostPrice(Order entity){
        orderDao.updateActualCostPrice(entity);
    }

    public void updateOriginalPrice(Order entity){
        orderDao.updateOriginalPrice(entity);
    }

    public void updateRemark(Order entity){
        orderDao.updateRemark(entity);
    }

    public void updateStatus(Order entity){
        orderDao.updateStatus(entity);
    }

    public void updateMaintainStatus(int id,int maintainStatus,int status){
        orderDao.updateMaintainStatus(id,maintainStatus,status);
    }

    public void updatePickStatus(Order entity){
        orderDao.updatePickStatus(entity);
    }

    public List<Order> getOrdersByConsumer(int consumerId){
        return orderDao.getOrdersByConsumer(consumerId);
    }

    /**
     * 获取订单所有信息
     */
    public List<Order> getOrdersByConsumerShow(int consumerId){
        // Issues one item query per order, so the cost grows with the consumer's order count. An
        // unknown status id leaves statusDesc unset instead of failing.
        List<Order> orders = getOrdersByConsumer(consumerId);
        for (Order order : orders) {
            order.setCustomerAddressShow(regionService.joinAddress(order.getCustomerProvinceId(),order.getCustomerCityId(),order.getCustomerDistrictId(),order.getCustomerAddress()));
            order.setMaintanceTypeName(getOrderMaintanceTypeName(order));
            OrderStatusEnum orderStatus = OrderStatusEnum.getOrderStatusById(order.getStatus());
            if(orderStatus !=null){
                order.setStatusDesc(orderStatus.getDesc());
            }
			List<OrderItem> items = orderItemService.getByOrderId(order.getId());
			order.setOrderItems(items);
        }
		return orders;
    }

    /**
     * Precedence: a MaintanceTypeEnum match on the stored type wins, then the PM25 flag, then the
     * wiper flag, else the empty string. A null maintanceType throws at shortValue().
     */
    public String getOrderMaintanceTypeName(Order order){
        MaintanceTypeEnum maintance = MaintanceTypeEnum.getMaintainType(order.getMaintanceType().shortValue());
        if(maintance != null){
            return maintance.getName();
        }else if (order.isPM25()) {
            return MaintanceTypeEnum.PM25.getName();
        }else if (order.isWiper()) {
        	return MaintanceTypeEnum.WIPER.getName();
		}
        return "";
    }

    
    public int getCountByStatus(int status){
        return orderDao.getCountByStatus(status);
    }
    
    public List<Order> getOrdersByStatus(int status){
    	return orderDao.getOrdersByStatus(status);
    }
    
	public List<Order> searchOrders(OrderSearchParams params, int start,
			int offset) {
		// start and offset go to the DAO unchanged; the maintenance type name is filled only on
		// the returned page.
		List<Order> orders = orderDao.searchOrders(params, start, offset);
		 for (Order order : orders) {
	            order.setMaintanceTypeName(getOrderMaintanceTypeName(order));
	        }
		return orders;
	}

	public List<Order> searchOrders1(OrderSearchParams params, int start, int offset) {
		// Same enrichment as searchOrders, applied to the searchOrders1 query.
		List<Order> orders = orderDao.searchOrders1(params, start, offset);
		for (Order order : orders) {
			order.setMaintanceTypeName(getOrderMaintanceTypeName(order));
		}
		return orders;
	}

	public int searchCount(OrderSearchParams params) {
		return orderDao.searchOrdersCount(params);
	}
	
	public int searchCount1(OrderSearchParams params) {
		return orderDao.searchOrdersCount1(params);
	}
	
	/**
	 * 获取订单商品
	 */
	public List<OrderItem> getOrderItems(int orderId){
		return orderItemService.getByOrderId(orderId);
	}

    public int getEnrollActivityCount(String carPlateNumber,String activity){
        return orderDao.getEnrollActivityCount(carPlateNumber,activity);
    }

    /**
     * 获取当前状态订单的数量
     * @param status 订单状态
     * @param date 上门安装时间
     */
    public int getCountByStatusAndServiceDay(int status, Date date) {
    	return this.orderDao.getCountByStatusAndServiceDay(status, date);
    }

    public List<OrderReportRecord> getOrderReports(int dayCount){
        return orderReportDao.getOrderReports(dayCount);
    }

    public void updateAddtime(int id,Date addtime){
        Order order = new Order();
        order.setId(id);
        order.setAddTime(addtime);
        orderDao.updateAddtime(order);
    }

    public int updatePickupStatusByOldValue(List<Integer> orderIds,OrderPickStatusEnum pickStatus,
                                            OrderPickStatusEnum oldPickStatus,User user){
    	// Uses the current time as the log timestamp for every order in the batch.
    	return updatePickupStatusByOldValue(orderIds, pickStatus, oldPickStatus, user, new Date());
    }

    public int updatePickupStatusByOldValue(List<Integer> orderIds,OrderPickStatusEnum pickStatus,
            OrderPickStatusEnum oldPickStatus,User user, Date date){
    	// Empty or null input returns 0 with no log entries and no update.
    	if(orderIds == null || orderIds.isEmpty()){
    		return 0;
    	}
        // Writes one log entry per id with the new status, and the old status in the note, before
        // the single conditional update. The return value is the count reported by the DAO.
        for(Integer orderId:orderIds){
            pickStatusLogService.addOrderPickStatusLog(orderId,
                    pickStatus.getStatus(),"updatePickupStatusByOldValue, oldStatus:"
            +oldPickStatus.getStatus(),
                    user,
                    date);
        }
        return orderDao.updatePickupStatusByOldValue(orderIds, pickStatus.getStatus(), oldPickStatus.getStatus());

    }

    /**
     * Same flow as the conditional variant, but the update does not depend on the previous pick
     * status, and the log time is left to the log service.
     */
    public int updatePickupStatus(List<Integer> orderIds,OrderPickStatusEnum pickStatus,User user){
    	if(orderIds == null || orderIds.isEmpty()){
    		return 0;
    	}
        for(Integer orderId:orderIds){
            pickStatusLogService.addOrderPickStatusLog(orderId,
                    pickStatus.getStatus(),"updatePickupStatus",user);
        }
        return orderDao.updatePickupStatus(orderIds, pickStatus.getStatus());
    }

    /**
     * Identical to the three-argument form except that the caller's date is passed as the log
     * timestamp.
     */
    public int updatePickupStatus(List<Integer> orderIds,OrderPickStatusEnum pickStatus,User user, Date date){
    	if(orderIds == null || orderIds.isEmpty()){
    		return 0;
    	}
    	for(Integer orderId:orderIds){
    		pickStatusLogService.addOrderPickStatusLog(orderId,
    				pickStatus.getStatus(),"updatePickupStatus",user,date);
    	}
    	return orderDao.updatePickupStatus(orderIds, pickStatus.getStatus());
    }
    
    public List<Order> getOrdersByAddTime(String date){
        return orderDao.getOrdersByAddTime(date);
    }

    /*
    获取订单统计信息，按城市的渠道进行汇总
     */
    public List<OrderReportRecord> getOrderSSReports(String date, boolean groupWorker,boolean groupSealer){
        List<OrderReportRecord> reportRecords = new ArrayList<OrderReportRecord>();

        List<Order> ordersByAddTime = orderDao.getOrdersByAddTime(date);

        //加入"总"
        OrderReportRecord record = new OrderReportRecord(date,0,"总");
        record.setCustomerCityId(0);
        reportRecords.add(record);
        Map<Integer,List<Order>> ordersByAddTimeCityMap = new HashMap<Integer, List<Order>>();

        for(Order order:ordersByAddTime){
            int cityId = order.getCustomerCityId();
            // City id 0 is moved to Integer.MAX_VALUE - 1, so orders with no city form their own
            // group instead of sharing 0 with the overall record's city.
            if(cityId ==0 )cityId = Integer.MAX_VALUE -1;
            List<Order> orders = ordersByAddTimeCityMap.get(cityId);
            if(orders == null){
                orders = new ArrayList<Order>();
                ordersByAddTimeCityMap.put(cityId,orders);
            }
            orders.add(order);

            record.incOrderCount();
            if(order.getStatus() == OrderStatusEnum.CANCE.getStatus()){
                record.incCancelOrderCount();
            }else if(order.isPM25()){
                record.incActPm25();
            }
        }
        List<OrderSS> orderSSes = orderSSDao.getOrderSSByCreateTime(date);
        Map<Integer,OrderSS> ssMap = new HashMap<Integer, OrderSS>();
        // The main channel is the sub-channel id divided by 10000. For example, 1020005 / 10000 =
        // 102, which is rewritten to 102 when groupWorker is true. The map is keyed by order id,
        // so if an order has several channel rows the last one wins.
        for(OrderSS orderSS:orderSSes) {
            int mainSS = orderSS.getSsId() / 10000;
            if (mainSS == 102 && groupWorker) {
                // 师傅的子渠道合并为师傅
                orderSS.setSsId(102);
                orderSS.setSsName("师傅");
            }
            if (mainSS == 107 && groupSealer) {
                // 销售的子渠道合并为销售
                orderSS.setSsId(107);
                orderSS.setSsName("销售");
            }
            ssMap.put(orderSS.getOrderId(), orderSS);
        }

        // Cities come out in HashMap key order, not sorted; only the overall record is placed
        // first.
        for(Integer cityId:ordersByAddTimeCityMap.keySet()){
            reportRecords.addAll(getOrderReportRecords(cityId,date, ssMap,ordersByAddTimeCityMap.get(cityId)));
        }
        return reportRecords;
    }
    /**
     * Builds one record per channel for a single city. Key 0 is the city total and key
     * Integer.MAX_VALUE - 1 is "other channel". The valid statistics ids are reloaded on every
     * call, that is, once per city.
     */
    private List<OrderReportRecord> getOrderReportRecords(int cityId,String date, Map<Integer,OrderSS> ssMap,List<Order> ordersByAddTime) {
        Map<Integer,OrderReportRecord> recordMap = new HashMap<Integer, OrderReportRecord>();

        //加入"总"
        OrderReportRecord recordAll = new OrderReportRecord(date,0,"总");
        recordAll.setCustomerCityId(cityId);

        recordMap.put(0,recordAll);
        //加入"其他"
        OrderReportRecord recordOther = new OrderReportRecord(date,Integer.MAX_VALUE -1,"其他渠道");
        recordOther.setCustomerCityId(cityId);
        recordMap.put(Integer.MAX_VALUE -1,recordOther);

        List<Statistics> statisticses = statisticsService.selectValidStatistics();
        Set<Integer> validStatisticIds = new HashSet<Integer>();
        for(Statistics statisticse:statisticses){
            validStatisticIds.add(statisticse.getId());
        }

        // An order with no channel row is counted under "other". An order whose channel id is not
        // a valid statistics id is skipped completely, including from the city total. Merged ids
        // such as 102 or 107 must themselves be valid to be counted.
        if (ordersByAddTime!=null) for(Order order:ordersByAddTime){
            // 未有子渠道的订单放到其他渠道
            OrderReportRecord record = recordMap.get(Integer.MAX_VALUE -1);

            if (ssMap.containsKey(order.getId())) {
                OrderSS orderSS = ssMap.get(order.getId());

                if(!validStatisticIds.contains(orderSS.getSsId())){
                    continue;
                }

                //子渠道放到子渠道中
                record = recordMap.get(orderSS.getSsId());
                // A channel gets its record the first time one of its orders appears in this city,
                // so channels with no orders produce no row.
                if (record==null) {
                    record = new OrderReportRecord(date,orderSS.getSsId(),orderSS.getSsName());
                    record.setCustomerCityId(cityId);

                    recordMap.put(orderSS.getSsId(),record);
                }

            }
            record.incOrderCount();
            recordAll.incOrderCount();

            // A cancelled order only raises the cancel counters; it is not counted by maintenance
            // type or by source.
            if(order.getStatus() == OrderStatusEnum.CANCE.getStatus()){
                record.incCancelOrderCount();
                recordAll.incCancelOrderCount();
            }else{
                // A null maintenance type, or a type other than 1, 2 or 3, raises no type counter,
                // but the order still counts in the order totals and the source counters.
                if(order.getMaintanceType() == null){

                }else switch (order.getMaintanceType()) {
                    case 1:
                        record.incSimpleMaintenance();
                        recordAll.incSimpleMaintenance();
                        break;
                    case 2:
                        record.incFullMaintenance();
                        recordAll.incFullMaintenance();
                        break;
                    case 3:
                        record.incActPm25();
                        recordAll.incActPm25();
                        break;

                }

                // Sources are matched exactly and case-sensitively; null and any unmatched value
                // both go to the "other" source counter.
                if(order.getSource() == null){
                    record.incSourceOther();
                    recordAll.incSourceOther();
                }else if (order.getSource().equals("400")) {
                    record.incSource400();
                    recordAll.incSource400();
                }else if (order.getSource().equals("web")) {
                    record.incSourceWeb();
                    recordAll.incSourceWeb();
                }else if (order.getSource().equals("wx")) {
                    record.incSourceWx();
                    recordAll.incSourceWx();
                }else if (order.getSource().equals("h5")) {
                    record.incSourceH5();
                    recordAll.incSourceH5();
                }else if (order.getSource().equals("unknown")) {
                    record.incSourceUnknown();
                    recordAll.incSourceUnknown();
                }else{
                    record.incSourceOther();
                    recordAll.incSourceOther();
                }

            }
        }

        // Returns the map's values in HashMap order as a fixed-size list, so the city total is not
        // guaranteed to come first.
        return Arrays.asList(recordMap.values().toArray(new OrderReportRecord[]{}));
    }

    public List<Order> getOrdersByAssign(String serveDay,List<Integer> serviceCarIdList){
        // A null or empty car list returns an empty list without a DAO call.
        if(serviceCarIdList == null || serviceCarIdList.size() == 0){
            return new ArrayList<Order>();
        }
        return orderDao.getOrdersByAssign(serveDay, serviceCarIdList);
    }

    public List<Order> getOrdersByServiceCarId(int serviceCarId, String serveDay) {
        return orderDao.getOrdersByServiceCarId(serviceCarId, serveDay);
    }

    /**
     * Every requested car starts with an empty list, so cars without orders still appear. Each
     * returned order's car id must be one of the requested ids, or map.get yields null at the add.
     */
    public Map<Integer,List<Order>> getCarOrdersMap(String serveDay,List<Integer> serviceCarIdList){
        Map<Integer,List<Order>> map = new HashMap<Integer, List<Order>>();
        for(Integer carId:serviceCarIdList){
            List<Order> list = new ArrayList<Order>();
            map.put(carId, list);
        }
        List<Order> orderList = getOrdersByAssign(serveDay, serviceCarIdList);
        for(Order order:orderList){
            List<Order> list = map.get(order.getServiceCarId());
            list.add(order);
        }
        return map;
    }

    public void updatePickingBatchId(List<Integer> orderIds,int batchId){
        // No-op for null or empty input.
        if(orderIds == null || orderIds.isEmpty()){
        	return;
        }
        orderDao.updatePickingBatchId(orderIds, batchId);

    }

	public List<Order> getOrdersByCityDay(int cityId, String serveDay) {
		return orderDao.getOrdersByCityDay(cityId, serveDay);
	}

	public List<Order> getOrdersByStationDay(int stationId,Date start,Date end) {
		return orderDao.getOrdersByStationDay(stationId, start, end);
	}


	public List<Order> getAssignOrdersByServiceCarId(int serviceCarId,
			String serveDay) {
		return orderDao.getAssignOrdersByServiceCarId(serviceCarId, serveDay);
	}


	/**
	 * serviceBeginTime is separate from the lower and upper bounds: the bounds filter the orders,
	 * and serviceBeginTime is only the moment at which stock is projected. The method runs one
	 * item query, one stock query per warehouse and one price query, then builds a map for each
	 * order.
	 */
	public List<Map<String, Object>> getOrdersByCarModel(int carModelId, int customerCityId, int status,
                                                         int pickStatus, Date serviceBeginTimeLower, Date serviceBeginTimeUpper,
                                                         Date serviceBeginTime, int maintanceType) {
		List<Map<String, Object>> data = Lists.newArrayList();
		List<Order> orders = orderDao.getOrdersByCarModel(carModelId, customerCityId, status, pickStatus,
				serviceBeginTimeLower, serviceBeginTimeUpper, maintanceType);
		if(orders.isEmpty()){
			return data;
		}
		List<Integer> orderIds = Lists.newArrayList();
        Map<Integer, Integer> orderId2WarehouseId = Maps.newHashMap();
		// Warehouse ids are narrowed to int here and again at the stock lookup; both must use the
		// same cast for the keys to match.
		for(Order order : orders){
            orderIds.add(order.getId());
            orderId2WarehouseId.put(order.getId(), (int) order.getWarehouseId());
		}
		Map<Integer, List<OrderItem>> orderItemMap = orderItemService.getOrderItemMap(orderIds);

        Map<Integer, Set<Integer>> warehouseId2ProductIds = Maps.newHashMap();
        Set<Integer> allProductIdSet = Sets.newHashSet();
        // Collects product ids per warehouse. For example, two orders in warehouse 5 that both
        // contain product 9 lead to one stock call for warehouse 5 with [9]. A warehouse still
        // gets an empty set when its orders have no items.
        for (int orderId : orderIds) {
            List<OrderItem> orderItems = orderItemMap.get(orderId);
            int warehouseId = orderId2WarehouseId.get(orderId);
            Set<Integer> productIdSet = warehouseId2ProductIds.get(warehouseId);
            if (productIdSet == null) {
                productIdSet = Sets.newHashSet();
                warehouseId2ProductIds.put(warehouseId, productIdSet);
            }
            if (orderItems != null) {
                for (OrderItem orderItem : orderItems) {
                    allProductIdSet.add(orderItem.getProductId());
                    productIdSet.add(orderItem.getProductId());
                }
            }
        }

        // One stock call per distinct warehouse, with the stock projected at serviceBeginTime.
        Map<Integer, Map<Integer, Integer>> warehouseId2Stocks = Maps.newHashMap();
        for (Map.Entry<Integer, Set<Integer>> entry : warehouseId2ProductIds.entrySet()) {
            warehouseId2Stocks.put(entry.getKey(), stockService.getProductWillStock
                    (entry.getKey(), new ArrayList<>(entry.getValue()), serviceBeginTime));
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<Integer, Integer> productPriceMap = productService.getPriceMap(new ArrayList<>(allProductIdSet));
		for(Order order : orders){
			Map<String,Object> orderMap = Maps.newHashMap();
			orderMap.put("id", order.getId());
			// These enum lookups assume that the stored maintenance type, status and pick status
			// are all known values.
			orderMap.put("maintanceTypeName", MaintanceTypeEnum.getMaintainType(order.getMaintanceType().shortValue()).getName());
			orderMap.put("statusDesc", OrderStatusEnum.getOrderStatusById(order.getStatus()).getDesc());
			orderMap.put("picStatusDesc", OrderPickStatusEnum.getOrderStatusById((short)order.getPickStatus()).getDesc());
			orderMap.put("serviceBeginTime", sdf.format(order.getServiceBeginTime()));
			orderMap.put("remark", Strings.nullToEmpty(order.getRemark()));
			orderMap.put("warehouseid", order.getWarehouseId());
			orderMap.put("customerCarModel", Strings.nullToEmpty(order.getCustomerCarModel()));
			List<Map<String, Object>> itemList = Lists.newArrayList();
			List<OrderItem> orderItems = orderItemMap.get(order.getId());
            if (orderItems != null) {
                for(OrderItem orderItem : orderItems){
                    Map<String, Object> item = Maps.newHashMap();
                    item.put("productId", orderItem.getProductId());
                    item.put("name", orderItem.getProductCateName() + "|" + orderItem.getProductName());
                    item.put("count", orderItem.getCount());
                    // The price comes from the product service's map, not from the order item, and
                    // is widened to double.
                    item.put("price", (double)(productPriceMap.get(orderItem.getProductId())));
                    item.put("productCate", orderItem.getProductCate());
                    // The stock for this order's warehouse is looked up by product id. It is null
                    // when the stock map has no entry for that product.
                    item.put("stock", warehouseId2Stocks.get((int)order.getWarehouseId()).get(orderItem.getProductId()));
                    itemList.add(item);
                }
            }
			orderMap.put("items", itemList);
			data.add(orderMap);
		}
		return data;
	}

	/**
	 * A root id of 0 marks the order as the root of its chain, so its own id is used to fetch the
	 * chain.
	 */
	public List<Order> getByRootId(Order order) {
		int rootId = order.getRootId();
		if( rootId == 0){
			rootId = order.getId();
		}
		return orderDao.getByRootId(rootId);
	}

	/**
	 * A null order returns an immutable empty list.
	 */
	public List<Map<String,Object>> history(Order order) {
		if(order == null){
			return Collections.emptyList();
		}
		int rootId = order.getRootId();
		if(rootId == 0){
			rootId = order.getId();
		}
		List<Order> orders = orderDao.getByRootId(rootId);
		List<Integer> orderIds = Lists.newArrayList();
		List<Integer> serviceCarIds = Lists.newArrayList();
		List<Integer> serviceUserIds = Lists.newArrayList();
		for(Order o : orders){
			orderIds.add(o.getId());
			serviceCarIds.add(o.getServiceCarId());
			serviceUserIds.add(o.getServiceUserId());
		}
		// Operations, cars and users are each fetched in one batch call for the whole chain, then
		// joined per order in memory.
		List<OrderOperation> operations = orderOperationService.getOperations(orderIds);
		Map<Integer,ServiceCar> serviceCarMap = serviceCarService.getCarsMap(serviceCarIds);
		Map<Integer, User> serviceUserMap = userService.getUserMap(serviceUserIds);
		Map<Integer, List<OrderOperation>> operationMap = Maps.newHashMap();
		// Groups operations by order id, keeping the order in which the service returned them.
		for(OrderOperation operation : operations){
			int oId = operation.getOrderId();
			List<OrderOperation> list = operationMap.get(oId);
			if(list == null){
				list = Lists.newArrayList();
				operationMap.put(oId, list);
			}
			list.add(operation);
		}

		List<Map<String, Object>> result = Lists.newArrayList();
		// Each entry holds the order and its operations, with an empty list when there are none.
		// serviceCar and serviceUser are null when the lookup maps have no entry for the ids.
		for(Order o : orders){
			Map<String, Object> map = Maps.newHashMap();
			map.put("order", o);
			List<OrderOperation> ops = operationMap.get(o.getId());
			if(ops != null){
				map.put("operations", ops);
			} else {
				map.put("operations", Collections.emptyList());
			}
			map.put("serviceCar", serviceCarMap.get(o.getServiceCarId()));
			map.put("serviceUser", serviceUserMap.get(o.getServiceUserId()));
			result.add(map);
		}

		return result;
	}

	
	/**
	 * 获取指定客户在该时间的订单
	 * @param date
	 * @param customerPhones
	 */
	public List<Order> getMaintanceOrders(Date date, List<String> customerPhones) {
		return orderDao.getMaintanceOrders(date, customerPhones);
	}

    public List<Order> getFinishOrDepOrdersByServiceBeginMonth(Date month) {
        return orderDao.getFinishOrDepOrdersByServiceBeginMonth(month);
    }

	public List<Order> getFinishOrdersByServiceBeginTime(Date fromDate, Date toDate) {
		return orderDao.getFinishOrdersByServiceBeginTime(fromDate, toDate);
	}

	/**
	 * Resolves each order to its coupon package in three hops: order attribute to coupon code,
	 * coupon code to package id, package id to package. An order drops out if any hop finds
	 * nothing.
	 */
	public Map<Integer, CouponPackage> getOrderCouponPackageMap(List<Integer> orderIds) {
		if((orderIds == null) || (orderIds.size() == 0)){
			return new HashMap<>(0);
		}

		// (orderId, couponPackage)
		Map<Integer, CouponPackage> map = new HashMap<>(orderIds.size());

		// Ids are joined with commas for the attribute service; for example, [3, 7] becomes "3,7".
		String orderIdsString = StringUtils.join(orderIds.iterator(), ",");
		List<OrderAttr> orderAttrs = orderAttrService.getAttrsByOrderIds(orderIdsString);

		// (orderId, couponCode)
		Map<Integer, String> orderCouponCodeMap = new HashMap<>(orderIds.size());

		List<String> codes = new ArrayList<>(orderAttrs.size());
		// If an order has several attributes, the last coupon code seen overwrites the earlier
		// ones in orderCouponCodeMap, while every code is still looked up.
		for (OrderAttr orderAttr : orderAttrs) {
			codes.add(orderAttr.getCouponCode());

			orderCouponCodeMap.put(orderAttr.getOrderId(), orderAttr.getCouponCode());
		}

		// (couponCode, couponPackageId)
		Map<String, Integer> couponCodePackageMap = new HashMap<>(orderIds.size());

		List<Coupon> couponList = couponService.getCouponByCodes(codes);
		List<Integer> couponPackageIdList = new ArrayList<>(16);
		// Package ids may repeat when several coupons share a package; the package service
		// receives the list as built.
		for (Coupon coupon : couponList) {
			couponPackageIdList.add(coupon.getPackageId());

			couponCodePackageMap.put(coupon.getCode(), coupon.getPackageId());
		}

		Map<Integer, CouponPackage> couponPackageMap = couponPackageService.getCouponPackageMap(couponPackageIdList);

		// Walks the requested ids, so the result contains only orders that were asked for and
		// fully resolved.
		for (Integer orderId : orderIds) {
			String couponCode = orderCouponCodeMap.get(orderId);
			if(couponCode != null){
				Integer couponPackageId = couponCodePackageMap.get(couponCode);
				if(couponPackageId != null){
					CouponPackage couponPackage = couponPackageMap.get(couponPackageId);
					if(couponPackage != null){
						map.put(orderId, couponPackage);
					}
				}
			}
		}

		return map;
	}

}
