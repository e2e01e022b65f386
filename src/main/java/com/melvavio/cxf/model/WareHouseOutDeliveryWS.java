/*
 * Plain bean that carries a string id and a list of OutDeliveryOrderInfoWS entries. The accessors
 * store and return the list reference as given, without copying or checks.
 */
package com.melvavio.cxf.model;

import java.util.List;

public class WareHouseOutDeliveryWS {
    private String id;
    private List<OutDeliveryOrderInfoWS> orderInfos;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public List<OutDeliveryOrderInfoWS> getOrderInfos() {
        return orderInfos;
    }
    public void setOrderInfos(List<OutDeliveryOrderInfoWS> orderInfos) {
        this.orderInfos = orderInfos;
    }
}
