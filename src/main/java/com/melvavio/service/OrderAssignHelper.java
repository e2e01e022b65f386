/*
 * Helper for order assignment that turns an order into a small JSON object and works out when a
 * service will end. getOrderInfo loads the order through OrderService and fills the JSON with
 * fillOrderInfo. getServiceEndTime adds time based on the pose count from
 * OrderAssignService.getServingPoses.
 */
package com.melvavio.service;

import com.melvavio.model.Order;
import com.melvavio.service.orderassign.AssignStatusService;
import com.melvavio.service.orderassign.DailyServiceCarNewService;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderAssignHelper {

    @Autowired
    OrderService orderService;

    @Autowired
    OrderAssignService orderAssignService;

    @Autowired
    AssignStatusService assignStatusService;

    @Autowired
    DailyServiceCarNewService dailyServiceCarNewService;

    @Autowired
    ServiceCarService serviceCarService;

    public JSONObject getOrderInfo(int orderId) {
        Order order = orderService.getOrder(orderId);
        JSONObject orderJson = new JSONObject();
        fillOrderInfo(orderJson, order);
        return orderJson;
    }

    /**
     * Writes five keys: orderId, name, mobile, carPlateNumber and address, all taken from the
     * order's customer and car fields.
     */
    public void fillOrderInfo(JSONObject json, Order order) {
        json.put("orderId", order.getId());
        json.put("name", order.getCustomerName());
        json.put("mobile", order.getCustomerPhone());
        json.put("carPlateNumber", order.getCarPlateNumber());
        json.put("address", order.getCustomerAddress());
    }

    /**
     * Example: an order with 3 serving poses that begins at 10:00 gets 45 minutes added and ends
     * at 10:45. A GregorianCalendar handles moving past the hour or into the next day.
     */
    public Date getServiceEndTime(Date beginTime, Order order) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(beginTime);
        int servingPoses = OrderAssignService.getServingPoses(order);
        // each pose takes 15 minutes
        calendar.add(Calendar.MINUTE, servingPoses*15);
        return calendar.getTime();
    }


}
