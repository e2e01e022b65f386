/*
 * Holds one log entry for an order: the orderId, an int orderStatus, a user id and name, a remark
 * and a Date in ctime. Each field has a plain getter and setter, and nothing is validated.
 */
package com.melvavio.model;

import java.util.Date;

public class OrderLogs {
	private int id;
	private int orderId;
	private int orderStatus;
	private int userid;
	private String username;
	private String remark;
	/**
	 * The getter and setter pass this Date object itself, so a caller that mutates it also changes
	 * the stored entry.
	 */
	private Date ctime;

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
	public int getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Date getCtime() {
		return ctime;
	}
	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}
}
