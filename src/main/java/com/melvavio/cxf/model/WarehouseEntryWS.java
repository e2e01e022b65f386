/*
 * Mutable bean for one warehouse entry: a set of single-valued header fields plus a list of
 * EntryProductInfoWS lines. Each accessor just reads or writes its field, with no validation.
 */
package com.melvavio.cxf.model;

import java.util.Date;
import java.util.List;

public class WarehouseEntryWS {
    /**
     * id is a primitive, so an entry that was never given one reads as 0 rather than null.
     */
    private int id;
    private String voucherId;
    private String remark;
    /**
     * The Date is stored and returned by reference, so a caller that mutates it afterwards also
     * changes this object.
     */
    private Date deliveryTime;
    /**
     * type is a raw int with no range check and reads as 0 when unset.
     */
    private int type;
    private List<EntryProductInfoWS> productInfos;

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

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public List<EntryProductInfoWS> getProductInfos() {
        return productInfos;
    }
    public void setProductInfos(List<EntryProductInfoWS> productInfos) {
        this.productInfos = productInfos;
    }
}
