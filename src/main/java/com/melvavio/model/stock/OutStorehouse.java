/*
 * A bean for one outbound stock record of an order and product, with a count and a status. A
 * constructor copies the order, product, name and count from a ScheduleItem, and
 * ScheduleOutStorehouse then links the two by their ids.
 */
package com.melvavio.model.stock;

import java.util.Date;

/**
 * 出库表
 */
public class OutStorehouse {
	private int id;
	private int orderId;
	private int productId;
	private String productName;
	private int count;
	private int status;
	private Date createTime;
	private Date updateTime;

	public OutStorehouse() {
	}
	/**
	 * id, status and both times stay at their defaults, so the record has id 0 until something
	 * assigns one; a null scheduleItem throws NullPointerException.
	 */
	public OutStorehouse(ScheduleItem scheduleItem) {
		this.orderId = scheduleItem.getOrderId();
		this.productId = scheduleItem.getProductId();
		this.productName = scheduleItem.getProductName();
		// Takes the whole scheduled count into this one record.
		this.count = scheduleItem.getCount();
	}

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
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
