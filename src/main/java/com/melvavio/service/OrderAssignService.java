/*
 * Keeps the rows that tie an order to a service car and time window on a serve day, and updates
 * the order to match. addOrderAssign stores the row, copies the car's station, the times, the car
 * id, the day's leader and the DISPATCHED status onto the order, and saves it. It may then move
 * the order's pick status to WAITING_PICKUP and writes the status logs. deleteOrderAssignByOrder
 * removes the row and resets the order to AUDITED with its assignment fields cleared. The lookups
 * group rows by car id, and a per-region, per-day memcached key serves as a reassignment lock.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderAssignDao;
import com.melvavio.model.CarModel;
import com.melvavio.model.MaintainType;
import com.melvavio.model.Order;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.User;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.conste.OrderStatusEnum;
import com.melvavio.model.orderassign.OrderAssign;
import com.melvavio.service.cache.MemcachedService;
import com.melvavio.service.orderassign.AssignStatusService;
import com.melvavio.service.orderassign.DailyServiceCarNewService;
import com.melvavio.service.stock.ScheduleItemService;
import com.melvavio.utils.ApplicationContextHelper;
import com.melvavio.utils.MapUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderAssignService {
    public static final Log logger = LogFactory.getLog(OrderAssignService.class);

    public static final int LATEST_END_HOUR = 22;

    @Autowired
    private OrderService orderService;

    @Autowired
    private OrderAssignDao orderAssignDao;

    @Autowired
    private ServiceCarService serviceCarService;

    @Autowired
    private OrderItemService orderItemService;

    @Autowired
    ScheduleItemService scheduleItemService;

    @Autowired
    OrderAssignHelper orderAssignHelper;

    @Autowired
    WillStockService willStockService;

    @Autowired
    MapUtil mapUtil;

    @Autowired
    OrderLogsService orderLogsService;

    @Autowired
    StationService stationService;

    @Autowired
    ServiceCarWorkerService serviceCarWorkerService;

    @Autowired
    UserService userService;

    @Autowired
    StockService stockService;

    @Autowired
    WareHouseService wareHouseService;

    @Autowired
    ProductService productService;

    @Autowired
    DailyServiceCarNewService dailyServiceCarService;

    @Autowired
    AssignStatusService assignStatusService;

    @Autowired
    OrderPickStatusLogService pickStatusLogService;

    @Autowired
    CarModelService carModelService;

    @Autowired
    MaintainTypeService maintainTypeService;

    @Autowired
    OrderOperationService orderOperationService;

    /**
     * A null or empty car list returns a new empty list without querying the DAO.
     */
    public List<OrderAssign> getOrderAssigns(List<Integer> serviceCarIdList, String serveDay) {
        if (serviceCarIdList == null || serviceCarIdList.size() == 0)
            return new ArrayList<>();
        return orderAssignDao.getOrderAssigns(serviceCarIdList, serveDay);
    }

    /**
     * Groups the day's assignments by service car id. A car with no rows gets no key, so callers
     * must handle a null from get.
     */
    public Map<Integer, List<OrderAssign>> getCarAssignMapOfDay(List<Integer> serviceCarIdList, String serveDay) {
        Map<Integer, List<OrderAssign>> map = new HashMap<>();
        List<OrderAssign> orderAssigns = this.getOrderAssigns(serviceCarIdList, serveDay);
        for (OrderAssign orderAssign : orderAssigns) {
            List<OrderAssign> assignList = map.get(orderAssign.getServiceCarId());
            if (assignList == null) {
                assignList = new ArrayList<>();
                map.put(orderAssign.getServiceCarId(), assignList);
            }
            assignList.add(orderAssign);
        }
        return map;
    }

    public List<OrderAssign> getOrderAssignsByCar(int serviceCarId, String serveDay) {
        return orderAssignDao.getOrderAssignsByCar(serviceCarId, serveDay);
    }

    /**
     * Same grouping as getCarAssignMapOfDay, but covers every car that has an assignment on the
     * day rather than a given list.
     */
    public Map<Integer, List<OrderAssign>> getCarAssignMapByDay(String serveDay){
        Map<Integer, List<OrderAssign>> map = new HashMap<>();
        List<OrderAssign> orderAssigns = orderAssignDao.getOrderAssignsByDay(serveDay);
        for (OrderAssign orderAssign : orderAssigns) {
            List<OrderAssign> assignList = map.get(orderAssign.getServiceCarId());
            if (assignList == null) {
                assignList = new ArrayList<>();
                map.put(orderAssign.getServiceCarId(), assignList);
            }
            assignList.add(orderAssign);
        }
        return map;
    }

    public OrderAssign getOrderAssignByOrderId(int orderId){
        return orderAssignDao.getOrderAssignByOrderId(orderId);
    }

    public void addOrderAssign(OrderAssign orderAssign, Order order, User user) {
        addOrderAssign(orderAssign, order, user, false);
    }

    /**
     * When auto is true, the pick status moves to WAITING_PICKUP with no brand, status or stock
     * check, and the will-stock update is skipped. The overload without the flag passes false.
     */
    public void addOrderAssign(OrderAssign orderAssign, Order order, User user, boolean auto) {
        ServiceCar serviceCar = serviceCarService.get(orderAssign.getServiceCarId());
        // The car is loaded first because the order's station comes from the car, not from the
        // assignment.
        order.setStationId(serviceCar.getStationId());
        orderAssignDao.addOrderAssign(orderAssign);
        order.setServiceBeginTime(orderAssign.getBeginTime());
        order.setServiceEndTime(orderAssign.getEndTime());
        // The previous status and pick status are kept so the operation records written below can
        // show the transition from old to new.
        order.setOldStatus(order.getStatus());
        order.setOldPickStatus(order.getPickStatus());
        order.setStatus(OrderStatusEnum.DISPATCHED.getStatus());
        order.setServiceCarId(orderAssign.getServiceCarId());

        // If the leader lookup throws NumberFormatException, the trace is printed and the order
        // keeps its existing service user id.
        try {
            // 默认设置为师傅服务
            int serviceUserId = dailyServiceCarService.getCarDailyLeader(
                    serviceCar.getId(), orderAssign.getServeDay());
            order.setServiceUserId(serviceUserId);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        }

        order.setUpdateTime(new Date());
        // The order is saved before the pick-status block. Any exception there is only logged, so
        // the dispatch and the assignment row stay in place.
        orderService.updateAssignInfo(order, user);
        try {
            OrderPickStatusEnum pickStatus = OrderPickStatusEnum.getOrderStatusById((short)order.getPickStatus());
            // 非常规车型不自动流转
            int carModelId = order.getCarModelId();
            CarModel carModel = carModelService.getCarModel(carModelId);
            // 自动分配或库存充足时，配件自动流转到待拣货
            if (auto || (carModel != null && carModel.getBrandId() != 272 &&
                    (pickStatus == OrderPickStatusEnum.WAITING_PRECESS || pickStatus == OrderPickStatusEnum.PICKUP_ERROR) &&
                    orderItemService.checkCreditAndStock(order, false))){
                orderService.updatePickupStatus(Arrays.asList(order.getId()),
                        OrderPickStatusEnum.WAITING_PICKUP, user);
                pickStatusLogService.addOrderPickStatusLog(
                        order.getId(), OrderPickStatusEnum.WAITING_PICKUP.getStatus(),
                        "配件全5分且全有库存, 自动流转:"+ order.getCarModelName(), user);
                orderOperationService.addPickStatus(order.getId(),"配件全5分且全有库存, 自动流转",
                        order.getOldPickStatus(), OrderPickStatusEnum.WAITING_PICKUP.getStatus(), user);
            }
            // The will-stock update runs only for manual assigns, with the flag set to true and
            // the warehouse id narrowed to int.
            if (!auto)
                willStockService.modWillStock(order, true, (int) order.getWarehouseId());
            orderLogsService.addLog(order.getId(),
                    user, OrderStatusEnum.DISPATCHED.getStatus(), "");
            // 增加操作记录
            orderOperationService.addStatus(order.getId(), "",
                    order.getOldStatus(), OrderStatusEnum.DISPATCHED.getStatus(), user);
        } catch (Exception e) {
            // This catch covers the pick-status change, the will-stock update and both logs, so
            // one failure skips the steps after it but does not roll back earlier ones.
            logger.error(e.getMessage(), e);
        }

        logger.info("add order assign " + orderAssign);
    }

    /**
     * Maps each order id to its assignment. If the DAO returns two rows for one order, the later
     * row replaces the earlier one.
     */
    public Map<Integer, OrderAssign> getAssignMap(List<Integer> orderIds) {
        if (orderIds == null || orderIds.size() == 0)
            return new HashMap<>();
        Map<Integer, OrderAssign> map = new HashMap<>();
        List<OrderAssign> list = orderAssignDao.mgetAssignByOrders(orderIds);
        for (OrderAssign orderAssign : list) {
            map.put(orderAssign.getOrderId(), orderAssign);
        }
        return map;
    }

    public List<OrderAssign> mgetAssignByOrders(List<Integer> orderIds) {
        if (orderIds == null || orderIds.size() == 0)
            return new ArrayList<>();
        return orderAssignDao.mgetAssignByOrders(orderIds);
    }


    /**
     * Only the assignment row's car id changes. The order's own serviceCarId and station are left
     * as they were.
     */
    public void updateCarIdByOrder(int orderId, int serviceCarId) {
        orderAssignDao.updateCarIdByOrder(orderId, serviceCarId);
        logger.info("update order assign service car id, orderId: " + orderId + ",serviceCarId: " + serviceCarId);
    }


    public void updateOrderAssign(OrderAssign orderAssign) {
        orderAssignDao.updateOrderAssign(orderAssign);
    }

    /**
     * The logs and the will-stock update run only when a row was actually deleted. The order is
     * reset and saved in every case, and the return value is the DAO's delete count.
     */
    public int deleteOrderAssignByOrder(Order order, User user) {
        int delete = orderAssignDao.deleteOrderAssignByOrder(order.getId());
        logger.info("delete order assign orderId: " + order.getId());

        if (delete > 0) {
            try {
                orderLogsService.addLog(order.getId(), user,
                        OrderStatusEnum.AUDITED.getStatus(), "");
                // This runs before the status is set to AUDITED below, so order.getStatus() still
                // gives the old status for the operation record.
                orderOperationService.addStatus(order.getId(), "",
                        order.getStatus(), OrderStatusEnum.AUDITED.getStatus(), user);
                // Unlike addOrderAssign, this passes the order id and false rather than the order
                // object and true.
                willStockService.modWillStock(order.getId(), false, (int) order.getWarehouseId());
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
        order.setStatus(OrderStatusEnum.AUDITED.getStatus());
        order.setUpdateTime(new Date());
        order.setServiceCarId(0);
        order.setServiceBeginTime(null);
        order.setServiceEndTime(null);
        order.setServiceUserId(0);
        order.setStationId(0);
        order.setPickStatus(OrderPickStatusEnum.WAITING_PRECESS.getStatus());
        orderService.updateAssignInfo(order, user);

        return delete;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each call returns a new instance.
     */
    public static SimpleDateFormat getSDF() {
        return new SimpleDateFormat("yyyyMMdd");
    }

    /**
     * If the bean and the order's maintain type are both found, the type's serving poses are
     * returned. Otherwise the count is 4, or 2 for a PM25 or wiper order. For example, with no
     * matching type and isWiper true, the result is 2.
     */
    public static int getServingPoses(Order order) {
        int servingPoses = 4;
        MaintainTypeService maintainTypeService = ApplicationContextHelper.getBean(MaintainTypeService.class);
        if (maintainTypeService != null) {
            MaintainType maintainType = maintainTypeService.getMaintainType(order.getMaintanceType().shortValue());
            if (maintainType != null)
                return maintainType.getServingPoses();
        }
        if (order.isPM25() || order.isWiper())
            servingPoses = 2;
        return servingPoses;
    }


    /**
     * The memcached add succeeds only when the key is absent, so true means the lock was taken.
     * The key expires after 86400 seconds, one day.
     */
    public boolean lockAssign(int regionId, String serveDay) {
        return MemcachedService.getInstance().add(MemcachedService.getReassignKey(serveDay, regionId), 86400, 1);
    }

    /**
     * Tries the delete up to four times: once first, then again while tryCount counts down from 3
     * to 0, with no pause between tries. If every delete fails, the key stays until it expires.
     */
    public void releaseAssignLock(int regionId, String serveDay) {
        int tryCount = 3;
        while (!MemcachedService.getInstance().delete(MemcachedService.getReassignKey(serveDay, regionId)) &&
                tryCount > 0) {
            tryCount--;
        }
    }
}
