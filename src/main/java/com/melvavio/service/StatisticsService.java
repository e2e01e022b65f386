/*
 * Wraps StatisticsDao for statistics records (create, read, update, delete, paged search) and
 * OrderSSDao for the records linking an order to a statistics id. The main logic joins these in
 * memory. getOrderSSMapByOrderIdList loads the order links and puts a statistics name on each one.
 * fillOrderSSInfo builds on that map and copies the statistics id, name and parent name onto Order
 * objects. Both return early on an empty id list, so no DAO query runs with an empty list.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderSSDao;
import com.melvavio.dao.StatisticsDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderSS;
import com.melvavio.model.Statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsService {

    public static final Log logger = LogFactory.getLog(StatisticsService.class);

    @Autowired
    StatisticsDao statisticsDao;

    @Autowired
    OrderSSDao orderSSDao;

    public Statistics getStatistics(int id) {
        return statisticsDao.getStatistics(id);
    }

    public void addStatistics(Statistics statistics) {
        statisticsDao.addStatistics(statistics);
    }

    public void updateStatistics(Statistics statistics) {
        statisticsDao.updateStatistics(statistics);
    }

    public void deleteStatistics(int id) {
        statisticsDao.deleteStatistics(id);
    }

    public List<Statistics> selectStatistics() {
        return statisticsDao.selectStatistics();
    }

    public List<Statistics> selectValidStatistics() {
        return statisticsDao.selectValidStatistics();
    }

    public int getMaxStatisticsLessId(int id) {
        return statisticsDao.getMaxStatisticsLessId(id);
    }

    /**
     * getStatisticsCount takes the same filters without start and limit, so the two calls together
     * give one page and the total for paging.
     */
    public List<Statistics> getStatisticsList(int id, String description, int deprecated, int type, int cityId, int start,
                                              int limit) {
        return statisticsDao.getStatisticsList(id, description, deprecated, type, cityId, start, limit);
    }

    public int getStatisticsCount(int id, String description, int deprecated, int type, int cityId) {
        return statisticsDao.getStatisticsCount(id, description, deprecated, type, cityId);
    }

    public void addOrderSS(OrderSS orderSS) {
        orderSSDao.addOrderSS(orderSS);
    }

    public void updateOrderSS(OrderSS orderSS) {
        orderSSDao.updateOrderSS(orderSS);
    }

    public OrderSS getOrderSSByOrderIdSS(int orderId, int ss) {
        return orderSSDao.getOrderSSByOrderIdSS(orderId, ss);
    }

    public OrderSS getOrderSSByOrderId(int orderId) {
        return orderSSDao.getOrderSSByOrderId(orderId);
    }

    /**
     * A null or empty list returns a new mutable empty list without calling the DAO.
     */
    public List<OrderSS> getOrderSSByOrderIdList(List<Integer> orderIds) {
        if (orderIds == null || orderIds.size() == 0)
            return new ArrayList<OrderSS>();

        return orderSSDao.getOrderSSByOrderIdList(orderIds);
    }

    /**
     * Keys the result by order id. If the DAO returns two link records for the same order, the
     * later one replaces the earlier in the map.
     */
    public Map<Integer, OrderSS> getOrderSSMapByOrderIdList(List<Integer> orderIds) {
        if (orderIds == null || orderIds.size() == 0)
            return new HashMap<Integer, OrderSS>();

        Map<Integer, OrderSS> orderSSMap = new HashMap<Integer, OrderSS>();
        // Every statistics record is loaded on each call, not only those the orders refer to, and
        // the lookup is then done in a local id map.
        List<Statistics> statisticses = this.selectStatistics();
        Map<Integer, Statistics> statisticsMap = new HashMap<>();
        for (Statistics statistics : statisticses) {
            statisticsMap.put(statistics.getId(), statistics);
        }

        List<OrderSS> list = orderSSDao.getOrderSSByOrderIdList(orderIds);
        for (OrderSS orderSS : list) {
            // A link whose ssId has no statistics record gets the name "-" instead of null; for
            // example, ssId 7 with no record 7 shows "-".
            Statistics stat = statisticsMap.get(orderSS.getSsId());
            if (stat != null) {
                orderSS.setSsName(stat.getName());
            }else {
                orderSS.setSsName("-");
            }
            orderSSMap.put(orderSS.getOrderId(), orderSS);
        }
        return orderSSMap;
    }

    /**
     * The list must be non-null. An order is left unchanged if it has no link record or if its
     * statistics record cannot be loaded. Statistics are fetched once per distinct ssId through
     * the local ss_map cache.
     */
    public void fillOrderSSInfo(List<Order> list) {
        List<Integer> orderIds = new ArrayList<Integer>();
        for (Order order : list) {
            orderIds.add(order.getId());
        }
        Map<Integer, OrderSS> order_ss_map =  this.getOrderSSMapByOrderIdList(orderIds);
        Map<Integer, Statistics> ss_map = new HashMap<Integer, Statistics>();
        for (Order order : list) {
            OrderSS orderSS = order_ss_map.get(order.getId());
            if (orderSS == null)
                continue;

            Statistics statis = null;
            // containsKey is used rather than a null check on get, so an ssId that already
            // returned null is cached as null and is not fetched again.
            if (ss_map.containsKey(orderSS.getSsId())) {
                statis = ss_map.get(orderSS.getSsId());
            }else {
                statis = this.getStatistics(orderSS.getSsId());
                ss_map.put(orderSS.getSsId(), statis);
            }

            if (statis == null)
                continue;

            order.setSsId(statis.getId());
            order.setSsName(statis.getName());

            // A non-blank parent name wins. Failing that, only a type 0 record uses its own name
            // as parent; for example, type 0 named "A" with a blank parent gives parent name "A".
            // Any other type leaves ssParentName as it was.
            if (StringUtils.isNotBlank(statis.getParentName())) {
                order.setSsParentName(statis.getParentName());
            }else if(statis.getType() == 0){
                order.setSsParentName(statis.getName());
            }
        }
    }

    /**
     * Returns rows as generic maps. getMyIntroOrderCount takes the same filters without start and
     * limit and gives the matching total.
     */
    public List<Map<Object,Object>> getMyIntroOrder(int ssId, String introBeginTime, String introEndTime, String serviceBeginTime, String serviceEndTime,
                                                    int status, int maintance, String customer_phone,int start, int limit) {
        return orderSSDao.getMyIntroOrder(ssId, introBeginTime, introEndTime, serviceBeginTime, serviceEndTime, status, maintance, customer_phone, start, limit);
    }

    public int getMyIntroOrderCount(int ssId, String introBeginTime, String introEndTime, String serviceBeginTime, String serviceEndTime,
                                                    int status, int maintance, String customer_phone) {
        return orderSSDao.getMyIntroOrderCount(ssId, introBeginTime, introEndTime, serviceBeginTime, serviceEndTime, status, maintance, customer_phone);

    }
}
