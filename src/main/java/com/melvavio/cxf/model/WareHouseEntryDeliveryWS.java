/*
 * Mutable holder for an entry record: a numeric id, a voucher id, a delivery time, a remark and
 * barcode-based product lines.
 */
package com.melvavio.cxf.model;

import java.util.Date;
import java.util.List;

public class WareHouseEntryDeliveryWS {
    private int id;
    private String voucherId;
    /**
     * java.util.Date is mutable and shared by reference through the getter and setter.
     */
    private Date deliveryTime;
    private String remark;
    /**
     * Null until set, and stored as passed, so edits to the caller's list show through the getter.
     */
    private List<EntryDeliveryProductInfoWS> productInfos;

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

    public Date getDeliveryTime() {
        return deliveryTime;
    }
    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<EntryDeliveryProductInfoWS> getProductInfos() {
        return productInfos;
    }
    public void setProductInfos(List<EntryDeliveryProductInfoWS> productInfos) {
        this.productInfos = productInfos;
    }
}
