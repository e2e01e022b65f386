/*
 * Mutable holder for an order id, a list of product ids, a status code and a remark.
 */
package com.melvavio.cxf.model;

import java.util.List;

public class PickingFeedbackWS {
    private int orderId;
    /**
     * No default: getProductIds returns null until set, and the setter stores the caller's list
     * itself, not a copy.
     */
    private List<Integer> productIds;
    /**
     * A plain int with no constants defined here, so any value is accepted.
     */
    private int status;
    private String remark;

    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    public List<Integer> getProductIds() {
        return productIds;
    }
    public void setProductIds(List<Integer> productIds) {
        this.productIds = productIds;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
