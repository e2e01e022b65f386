/*
 * Mutable holder for a transfer record: a numeric id, a voucher id, a delivery time, a remark,
 * source and target warehouse ids, and barcode-based out lines.
 */
package com.melvavio.cxf.model;

import java.util.Date;
import java.util.List;

public class TransferDeliveryWS {
    private int id;
    private String voucherId;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing the returned
     * Date changes this object's value.
     */
    private Date deliveryTime;
    private String remark;
    /**
     * Warehouse ids are plain ints that default to 0; nothing checks that source and target
     * differ.
     */
    private int sourceWarehouseId;
    private int targetWarehouseId;
    /**
     * Null until set, and stored without copying.
     */
    private List<TransferDeliveryOutWS> transOuts;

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

    public List<TransferDeliveryOutWS> getTransOuts() {
        return transOuts;
    }
    public void setTransOuts(List<TransferDeliveryOutWS> transOuts) {
        this.transOuts = transOuts;
    }
}
