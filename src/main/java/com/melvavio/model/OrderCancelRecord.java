/*
 * Links a cancelled order to a reason id and tracks who updated it and when. Accessors are direct
 * field reads and writes.
 */
package com.melvavio.model;

import java.util.Date;

public class OrderCancelRecord {
	private int id;
	private int orderId;
	private int reasonId;
	/**
	 * status is a boxed Integer, unlike the other ints, so it can be null when unset instead of 0.
	 * Unboxing a null status into an int throws NullPointerException.
	 */
	private Integer status;
	private Date updateAt;
	private int updateBy;
	/**
	 * updateByName is stored separately from updateBy, and this class does not keep the two in
	 * sync.
	 */
	private String updateByName;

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
	public int getReasonId() {
		return reasonId;
	}
	public void setReasonId(int reasonId) {
		this.reasonId = reasonId;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Date getUpdateAt() {
		return updateAt;
	}
	public void setUpdateAt(Date updateAt) {
		this.updateAt = updateAt;
	}
	public int getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(int updateBy) {
		this.updateBy = updateBy;
	}
	public String getUpdateByName() {
		return updateByName;
	}
	public void setUpdateByName(String updateByName) {
		this.updateByName = updateByName;
	}
}
