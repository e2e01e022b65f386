/*
 * Records a count of items, identified by barcode and tied to an order, together with a creation
 * time. Accessors store values unchanged.
 */
package com.melvavio.model;

import java.util.Date;

public class OrderBackStockDetail {
	private int id;
	private int orderId;
	private String barcode;
	/**
	 * count is a plain int with no sign check, so zero or negative values are kept as set.
	 */
	private int count;
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
