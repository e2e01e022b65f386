/*
 * Mutable holder for a transfer between two warehouses, with a voucher id, remark, delivery time
 * and item lines identified by product id.
 */
package com.melvavio.cxf.model;

import java.util.Date;
import java.util.List;

public class TransferWS {
    private int id;
    private String voucherId;
    /**
     * Plain int ids that default to 0; nothing here stops source and target from being equal.
     */
    private int sourceWarehouseId;
    private int targetWarehouseId;
    private String remark;
    /**
     * java.util.Date is stored and returned by reference, so mutating the returned object alters
     * this one.
     */
    private Date deliveryTime;
    /**
     * Null until set; the caller's list is kept itself, not copied.
     */
    private List<TransferItemWS> transItems;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getVoucherId() {
        return voucherId;
    }
    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public int getSourceWarehouseId() {
        return sourceWarehouseId;
    }
    public void setSourceWarehouseId(int sourceWarehouseId) {
        this.sourceWarehouseId = sourceWarehouseId;
    }

    public int getTargetWarehouseId() {
        return targetWarehouseId;
    }
    public void setTargetWarehouseId(int targetWarehouseId) {
        this.targetWarehouseId = targetWarehouseId;
    }

    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }
    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public List<TransferItemWS> getTransItems() {
        return transItems;
    }
    public void setTransItems(List<TransferItemWS> transItems) {
        this.transItems = transItems;
    }
}
