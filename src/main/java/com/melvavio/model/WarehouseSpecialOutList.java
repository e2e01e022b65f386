/*
 * Holds a special out list header: a permissionId string, a carNumber, the order and warehouse it
 * belongs to, and its creation time. Items link back to it through
 * WarehouseSpecialOutListItem.specialOutId.
 */
package com.melvavio.model;

import java.util.Date;

public class WarehouseSpecialOutList {
	private int id;
	/**
	 * permissionId is a String while orderId and warehouseId are ints, so it can hold letters.
	 */
	private String permissionId;
	private String carNumber;
	private int orderId;
	private int warehouseId;
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getPermissionId() {
		return permissionId;
	}
	public void setPermissionId(String permissionId) {
		this.permissionId = permissionId;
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

	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}

	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
