/*
 * Mutable holder describing one order: its id, customer and car details as free strings, a remark,
 * a site and its item lines. Every String and the item list default to null, and the setters store
 * whatever is passed.
 */
package com.melvavio.cxf.model;

import java.util.List;

public class PickingOrderWS {
    /**
     * orderId is a primitive, so an unset order reads as 0, not null.
     */
    private int orderId;
    private String customerName;
    private String customerPhone;
    private String carPlateNumber;
    /**
     * The bean property name is maintanceType, and any name-based binding must match it exactly.
     */
    private String maintanceType;
    private String serviceCar;
    private String customerCar;
    private String remark;
    private String site;
    /**
     * Stored by reference without copying, so later changes to the caller's list show through
     * getOrderItems.
     */
    private List<PickingOrderItemWS> orderItems;

    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    public String getCustomerName() {
        return customerName;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public String getCustomerPhone() {
        return customerPhone;
    }
    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
    public String getCarPlateNumber() {
        return carPlateNumber;
    }
    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }
    public String getMaintanceType() {
        return maintanceType;
    }
    public void setMaintanceType(String maintanceType) {
        this.maintanceType = maintanceType;
    }
    public String getServiceCar() {
        return serviceCar;
    }
    public void setServiceCar(String serviceCar) {
        this.serviceCar = serviceCar;
    }
    public String getCustomerCar() {
        return customerCar;
    }
    public void setCustomerCar(String customerCar) {
        this.customerCar = customerCar;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getSite() {
        return site;
    }
    public void setSite(String site) {
        this.site = site;
    }
    public List<PickingOrderItemWS> getOrderItems() {
        return orderItems;
    }
    public void setOrderItems(List<PickingOrderItemWS> orderItems) {
        this.orderItems = orderItems;
    }
}
