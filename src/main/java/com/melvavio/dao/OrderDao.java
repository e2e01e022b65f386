/*
 * Declares the MyBatis mapper for orders: insert, lookups by id, day, city, station, service car,
 * phone, consumer, status, root id and source, a filtered search with a matching count, many
 * narrow update methods taking an Order, and delete. Single-order methods follow MyBatis
 * single-row rules, and the int-returning pickup updates report rows changed.
 */
package com.melvavio.dao;

import com.melvavio.model.Order;
import com.melvavio.model.c.OrderSearchParams;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface OrderDao {

    void add(Order order);

    Order get(int id);

    /**
     * Takes a primitive int array of ids rather than a List.
     */
    List<Order> getOrders(int[] orderIds);

    List<Order> getOrdersByAddTime(String day);

    List<Order> getOrdersByCityDay(int cityId, String serviceDay);

    List<Order> getOrdersByStationDay(int stationId, Date start, Date end);

    List<Order> getOrdersByServiceBeginTime(String day);

    List<Order> getAbortOrdersByServiceBeginTime(Date day);

    List<Order> getOrdersByMobile(String mobile);

    List<Order> getAssignOrdersByServiceCarId(int carId, String serviceDay);

    List<Order> getOrdersByServiceCarId(int carId, String serviceDay);

    List<Order> getOrdersByCarModel(@Param("carModelId") int carModelId, @Param("customerCity") int customerCity,
                                    @Param("status") int status, @Param("pickStatus") int pickStatus, @Param("serviceBeginTimeLower") Date serviceBeginTimeLower,
                                    @Param("serviceBeginTimeUpper") Date serviceBeginTimeUpper, @Param("maintanceType") int maintanceType);

    List<Order> getByRootId(int rootId);

    /**
     * searchOrdersCount and searchOrders take the same OrderSearchParams, so one filter object
     * gives both the total and a page chosen by start and limit; the variants ending in 1 pair up
     * the same way.
     */
    int searchOrdersCount(OrderSearchParams searchParams);

    int searchOrdersCount1(OrderSearchParams searchParams);

    List<Order> searchOrders(OrderSearchParams searchParams, int start, int limit);

    List<Order> searchOrders1(OrderSearchParams searchParams, int start, int limit);

    void update(Order order);

    void updateBaseInfo(Order order);

    void updateCustomer(Order order);

    void updateLocation(Order order);

    void updateCar(Order order);

    void updateAssignInfo(Order order);

    void updateAddtime(Order order);

    void updateService(Order order);

    void updateProduct(Order order);

    void updatePrice(Order order);

    void updateActualCostPrice(Order order);

    void updateOriginalPrice(Order order);

    void updateRemark(Order order);
    
    void updateStatus(Order order);
    
    /**
     * The Java argument orderId is exposed to the statement as id, with maintainStatus and status
     * under their own names.
     */
    void updateMaintainStatus(@Param("id") int orderId, @Param("maintainStatus") int maintainStatus, @Param("status") int status);

    void updatePickStatus(Order order);

    /**
     * Moves the orders still in oldStatus to pickingStatus. The returned int is the number of rows
     * updated. Compare it with orderIds.size() to see how many orders changed.
     */
    int updatePickupStatusByOldValue(List<Integer> orderIds, int pickingStatus, int oldStatus);

    /**
     * Unlike updatePickupStatusByOldValue, it has no old-status argument; the return is the number
     * of rows updated.
     */
    int updatePickupStatus(List<Integer> orderIds, int pickingStatus);

    void delete(int id);

    int getCountByStatus(int status);

    List<Order> getOrdersByStatus(int status);

    /**
     * The Date argument is exposed to the statement as date, not as serviceDay.
     */
    int getCountByStatusAndServiceDay(@Param("status") int status, @Param("date") Date serviceDay);

    int getEnrollActivityCount(String carPlateNumber, String activity);

    List<Order> getOrdersByConsumer(int consumerId);

    /**
     * The day comes first and the car id list second, the reverse of
     * OrderAssignDao.getOrderAssigns.
     */
    List<Order> getOrdersByAssign(String day, List<Integer> serviceCarIds);

    void updatePickingBatchId(List<Integer> orderIds, int pickingBatchId);

    /**
     * 查询指定客户(手机号)在某一天的订单
     */
    List<Order> getMaintanceOrders(Date day, List<String> customerPhones);


    List<Order> getOrderListByServiceBeginTimeStatusDep1(String day, int cityId);

    List<Order> getFinishOrDepOrdersByServiceBeginMonth(Date date);

    List<Order> getFinishOrdersByServiceBeginTime(Date beginDay, Date endDay);

    /**
     * Takes day and nextDay as strings, along with an int array of order ids.
     */
    List<Order> getOrdersByDateAndIds(String day, String nextDay, int[] orderIds);

    List<Order> getOrdersBySource(String s);

}
