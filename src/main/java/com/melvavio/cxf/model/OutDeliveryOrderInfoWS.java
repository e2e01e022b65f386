/*
 * Pairs an order id with its list of delivery item DTOs. The setter stores the given list itself,
 * and the list stays null until it is set.
 */
package com.melvavio.cxf.model;

import java.util.List;

public class OutDeliveryOrderInfoWS {

    private int orderId;

    private List<OutDeliveryOrderItemsWS> orderItemsList;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public List<OutDeliveryOrderItemsWS> getOrderItemsList() {
        return orderItemsList;
    }

    public void setOrderItemsList(List<OutDeliveryOrderItemsWS> orderItemsList) {
        this.orderItemsList = orderItemsList;
    }
}
