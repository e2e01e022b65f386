/*
 * Mutable holder that ties a voucher id, a car number and an order id to a list of item lines
 * identified by product id.
 */
package com.melvavio.cxf.model;

import java.util.List;

public class SpecialOutWS {
    /**
     * id is numeric and voucherId is a separate string; nothing here links the two.
     */
    private int id;
    private String voucherId;
    private String carNumber;
    /**
     * A primitive int, so an absent order reads as 0.
     */
    private int orderId;
    /**
     * Null until set; the setter stores the passed list without copying it.
     */
    private List<SpecialOutItemWS> specialOutItems;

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

    public String getCarNumber() {
        return carNumber;
    }
    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public List<SpecialOutItemWS> getSpecialOutItems() {
        return specialOutItems;
    }
    public void setSpecialOutItems(List<SpecialOutItemWS> specialOutItems) {
        this.specialOutItems = specialOutItems;
    }
}
