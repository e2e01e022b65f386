/*
 * Builds daily order report rows, either per open city or per statistic group, and passes
 * order-to-source (OrderSS) records through to their DAO. The type argument picks the order set.
 * Type 1 takes orders by add time and counts those not deleted, cancelled or aborted. Type 2 takes
 * orders by service begin time and counts only finished ones. Each row counts the qualifying
 * orders and tallies four maintenance types, and rows are sorted by order count, highest first.
 * getStatisticOrders resolves each order's group through its OrderSS source id and the group
 * details; getOrderId2ssGroupIdMap does a similar mapping to group ids only.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.OrderSSDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderSS;
import com.melvavio.model.OrderSSReportRecord;
import com.melvavio.model.Region;
import com.melvavio.model.StatisticGroup;
import com.melvavio.model.StatisticGroupDetail;
import com.melvavio.model.conste.MaintanceTypeEnum;
import com.melvavio.model.conste.OrderStatusEnum;
import com.melvavio.service.OrderService;
import com.melvavio.service.RegionService;
import com.melvavio.service.StatisticGroupDetailService;
import com.melvavio.service.StatisticGroupService;
import com.melvavio.service.StatisticsService;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderSsService {

  @Autowired OrderSSDao orderSSDao;
  @Autowired StatisticsService statisticsService;
  @Autowired
  StatisticGroupService statisticGroupService;
  @Autowired StatisticGroupDetailService statisticGroupDetailService;
  @Autowired OrderService orderService;
  @Autowired RegionService regionService;

  /**
   * A type other than 1 or 2 loads no orders, so each open city still gets a row, with all counts
   * at zero.
   */
  public List<OrderSSReportRecord> getStatisticOrderReportsByCity(String date, int type) {

    List<Order> ordersByAddTime = new ArrayList<>();
    if (type == 1) {
      ordersByAddTime = orderService.getOrdersByAddTime(date);
    }
    if (type == 2) {
      ordersByAddTime = orderService.getOrdersByServiceBeginTime(date);
    }
    Map<Integer, Region> openCities = regionService.getOpenCityMap();
    // Every open city is seeded with an empty list so it gets a report row even with no orders.
    // Orders from cities that aren't open are dropped below.
    Map<Integer, List<Order>> statisticOrders = new HashMap<>();
    for (Region openCity : openCities.values()) {
      statisticOrders.put(openCity.getId(), new ArrayList<Order>());
    }
    for (Order order : ordersByAddTime) {
      int customerCityId = order.getCustomerCityId();
      if (statisticOrders.containsKey(customerCityId)) {
        statisticOrders.get(customerCityId).add(order);
      }
    }
    List<OrderSSReportRecord> list = new ArrayList<>();
    for (Integer regionId : statisticOrders.keySet()) {
      Region region = openCities.get(regionId);
      String ssName = region.getRegionName();
      OrderSSReportRecord reportRecord = new OrderSSReportRecord();
      reportRecord.setSsName(ssName);
      reportRecord.setDate(date);
      List<Order> orders = statisticOrders.get(regionId);
      for (Order order : orders) { //遍历订单，统计报表
        // Type 1 (sales) counts any status except DELETE, CANCE and ABORT; type 2 (service) counts
        // only FINISH. Orders failing the test add nothing to the row.
        if ((type == 1 && (order.getStatus() != OrderStatusEnum.DELETE.getStatus()
            && order.getStatus() != OrderStatusEnum.CANCE.getStatus()
            && order.getStatus() != OrderStatusEnum.ABORT.getStatus())) //销售单
            || (type == 2 && order.getStatus() == OrderStatusEnum.FINISH.getStatus())) { //服务单
          // The order is counted before the maintenance type is checked, so type-0 orders raise
          // the total without touching any category.
          reportRecord.incOrderCount();
          int maintanceType = order.getMaintanceType().shortValue();
          if (maintanceType == 0) {
            // Skips only the category tally for this order; the loop moves on to the next order.
            continue;
          }
          // Maintenance types other than the four listed reach default and add only to the total.
          switch (MaintanceTypeEnum.getMaintainType(maintanceType)) {
            case MAJOR_MAINTENANCE:
              reportRecord.incFullMaintenance();
              break;
            case SMALL_MAINTENANCE:
              reportRecord.incSimpleMaintenance();
              break;
            case PM25:
              reportRecord.incPm25();
              break;
            case WIPER:
              reportRecord.incWiper();
              break;
            default:
              break;
          }
        }
      }
      list.add(reportRecord);
    }
    Collections.sort(list, new Comparator<OrderSSReportRecord>() {
      @Override
      public int compare(OrderSSReportRecord o1, OrderSSReportRecord o2) {
        // Sorts descending by order count by subtracting the first row's count from the second's.
        return (int) (o2.getOrderCount() - o1.getOrderCount());
      }
    });
    return list;
  }

  /**
   * Group 1 is the main group: its showOther flag decides whether ungrouped sources are reported,
   * and its direct children are the groups reported on. With no children an empty list is
   * returned. Unlike the city report, only groups that received at least one order in
   * getStatisticOrders get a row.
   */
  public List<OrderSSReportRecord> getStatisticOrderReports(int cityId, String date, int type) {
    StatisticGroup mainGroup = statisticGroupService.getStatisticGroup(1);
    List<StatisticGroup> groups = statisticGroupService.getStatisticGroupsByParentId(1);
    if (groups == null || groups.isEmpty()) {
      return new ArrayList<>();
    }
    List<Integer> groupIds = new ArrayList<>();
    for (StatisticGroup group : groups) {
      groupIds.add(group.getId());
    }
    Map<StatisticGroup, List<Order>> statisticOrders =
        getStatisticOrders(cityId, groupIds, date, mainGroup.getShowOther() == 1, type);
    List<OrderSSReportRecord> list = new ArrayList<>();
    for (StatisticGroup group : statisticOrders.keySet()) {
      String ssName = group.getGroupName();
      OrderSSReportRecord reportRecord = new OrderSSReportRecord();
      reportRecord.setSsName(ssName);
      reportRecord.setDate(date);
      List<Order> orders = statisticOrders.get(group);
      for (Order order : orders) { //遍历订单，统计报表
        if ((type == 1 && (order.getStatus() != OrderStatusEnum.DELETE.getStatus()
            && order.getStatus() != OrderStatusEnum.CANCE.getStatus()
            && order.getStatus() != OrderStatusEnum.ABORT.getStatus())) //销售单
            || (type == 2 && order.getStatus() == OrderStatusEnum.FINISH.getStatus())) { //服务单
          reportRecord.incOrderCount();
          int maintanceType = order.getMaintanceType().shortValue();
          if (maintanceType == 0) {
            continue;
          }
          switch (MaintanceTypeEnum.getMaintainType(maintanceType)) {
            case MAJOR_MAINTENANCE:
              reportRecord.incFullMaintenance();
              break;
            case SMALL_MAINTENANCE:
              reportRecord.incSimpleMaintenance();
              break;
            case PM25:
              reportRecord.incPm25();
              break;
            case WIPER:
              reportRecord.incWiper();
              break;
            default:
              break;
          }
        }
      }
      list.add(reportRecord);
    }
    Collections.sort(list, new Comparator<OrderSSReportRecord>() {
      @Override
      public int compare(OrderSSReportRecord o1, OrderSSReportRecord o2) {
        return (int) (o2.getOrderCount() - o1.getOrderCount());
      }
    });
    return list;
  }

  /**
   * Assigns the city's orders for the date to statistic groups. An order with no OrderSS record
   * goes to a no-source group created on demand under key -1. An order whose source id has a group
   * detail goes to that detail's group. Otherwise it goes to an ungrouped group under key 0 when
   * showOther is set, and is dropped when it isn't. Groups are map keys, so buckets depend on
   * StatisticGroup equality.
   */
  public Map<StatisticGroup, List<Order>> getStatisticOrders(int cityId, List<Integer> groupIds, String date, boolean showOther, int type) {
    Map<StatisticGroup, List<Order>> map = new HashMap<>();
    List<StatisticGroup> groupList = statisticGroupService.getStatisticGroups(groupIds);
    Map<Integer,StatisticGroup> groupMap = new HashMap<>();
    for (StatisticGroup group : groupList) {
      groupMap.put(group.getId(), group);
    }
    List<StatisticGroupDetail> groupDetails = statisticGroupDetailService.getStatisticGroupDetailsByGroupIds(groupIds);
    Map<Integer,StatisticGroupDetail> ssId2GroupDetail = new HashMap<>();
    for (StatisticGroupDetail groupDetail : groupDetails) {
      // If several details share a source id, the last one read wins.
      ssId2GroupDetail.put(groupDetail.getSsId(), groupDetail);
    }
    List<Order> ordersByAddTime = new ArrayList<>();
    if (type == 1) {
       ordersByAddTime = orderService.getOrdersByAddTime(date);
    }
    if (type == 2) {
      ordersByAddTime = orderService.getOrdersByServiceBeginTime(date);
    }
    List<Integer> orderIds = new ArrayList<>();
    for (Order order : ordersByAddTime) {
      orderIds.add(order.getId());
    }
    // Source records are loaded for every order on the date, before the city filter is applied.
    Map<Integer, OrderSS> orderSSMap = statisticsService.getOrderSSMapByOrderIdList(orderIds);
    for (Order order : ordersByAddTime) {
      OrderSS orderSS = orderSSMap.get(order.getId());

      if (order.getCustomerCityId() != cityId) continue;
      if (orderSS == null) {
        // The no-source group is added only when an order needs it, so it appears in the result
        // only if it has orders.
        if (!groupMap.containsKey(-1)) {
          groupMap.put(-1, new StatisticGroup(0, "无渠道来源"));
        }
        StatisticGroup group = groupMap.get(-1);
        if (group != null) {
          if (!map.containsKey(group)) {
            map.put(group, new ArrayList<Order>());
          }
          map.get(group).add(order);
        }
        continue;
      }
      // -1 marks an order to drop: it has a source record, but that source has no group detail and
      // showOther is off.
      int groupId = -1;
      StatisticGroupDetail detail = ssId2GroupDetail.get(orderSS.getSsId());
      if (detail != null) {
        groupId = detail.getGroupId();
      } else if (showOther) {
        groupId = 0;
      }
      if (groupId == -1) {
        continue;
      }
      // The ungrouped group is created lazily, the first time an unmapped source is kept.
      if (groupId == 0 && !groupMap.containsKey(0)) {
        groupMap.put(0, new StatisticGroup(0, "未分组渠道"));
      }
      StatisticGroup group = groupMap.get(groupId);
      // A group id with no loaded group is skipped, so that order is left out.
      if (group != null) {
        if (!map.containsKey(group)) {
          map.put(group, new ArrayList<Order>());
        }
        map.get(group).add(order);
      }
    }
    return map;
  }

  public void addOrderSS(OrderSS orderSS) {
    orderSSDao.addOrderSS(orderSS);
  }

  public OrderSS getOrderSS(int id) {
    return orderSSDao.getOrderSS(id);
  }

  public OrderSS getOrderSSByOrderId(int orderId) {
    return orderSSDao.getOrderSSByOrderId(orderId);
  }

  public List<OrderSS> getOrderSSByOrderIdList(List<Integer> orderIds) {
    // Returns an empty list for null or empty input without calling the DAO.
    if (orderIds == null || orderIds.isEmpty()) {
      return new ArrayList<>();
    }
    return orderSSDao.getOrderSSByOrderIdList(orderIds);
  }

  public void updateOrderSS(OrderSS orderSS) {
    orderSSDao.updateOrderSS(orderSS);
  }

  public void deleteOrderSS(int id) {
    orderSSDao.deleteOrderSS(id);
  }

  public List<OrderSS> getOrderSSByCreateTime(String date) {
    return orderSSDao.getOrderSSByCreateTime(date);
  }

  /**
   * Every requested order id ends up with an entry. It maps to the group of its source id, or to 0
   * when the source has no group detail or the order has no OrderSS record. Example: for orders 5
   * and 6, where order 5's source maps to group 3 and order 6 has no record, the result is {5=3,
   * 6=0}.
   */
  public Map<Integer, Integer> getOrderId2ssGroupIdMap(List<Integer> orderIds) {

    List<OrderSS> orderSSs = orderSSDao.getOrderSSByOrderIdList(orderIds);
    List<StatisticGroupDetail> allGroupDetails = statisticGroupDetailService.getAllStatisticGroupDetails();
    Map<Integer, Integer> ssId2groupId = Maps.newHashMap();
    for (StatisticGroupDetail detail : allGroupDetails) {
      ssId2groupId.put(detail.getSsId(), detail.getGroupId());
    }
    Map<Integer, Integer> orderId2ssGroupId = Maps.newHashMap();
    for (OrderSS orderSS : orderSSs) {
      int ssId = orderSS.getSsId();
      if (ssId2groupId.containsKey(ssId)) {
        orderId2ssGroupId.put(orderSS.getOrderId(), ssId2groupId.get(ssId));
      } else {
        orderId2ssGroupId.put(orderSS.getOrderId(), 0);
      }
    }
    // Fills in 0 for orders that returned no OrderSS record, so callers can look up any id they
    // passed in.
    for (int orderId : orderIds) {
      if (!orderId2ssGroupId.containsKey(orderId)) {
        orderId2ssGroupId.put(orderId, 0);
      }
    }
    return orderId2ssGroupId;
  }

}
