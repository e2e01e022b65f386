/*
 * Stores one pick-status entry for an order: the int pickStatus, a remark, the user as text and
 * createTime. Fields are reached only through plain getters and setters.
 */
package com.melvavio.model;

import java.util.Date;

public class OrderPickStatusLog {
	private int id;
	private int orderId;
	private int pickStatus;
	private String remark;
	/**
	 * user holds text, while OrderLogs keeps an int userid and a separate username.
	 */
	private String user;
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
	public int getPickStatus() {
		return pickStatus;
	}
	public void setPickStatus(int pickStatus) {
		this.pickStatus = pickStatus;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
