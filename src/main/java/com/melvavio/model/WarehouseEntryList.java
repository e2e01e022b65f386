/*
 * Holds the header of an entry list: voucherId, status, type, the warehouse with its name, a
 * remark, the actual and expected entry dates, the creation time and a user string.
 * WarehouseReceiveList extends this class, so any field added here also appears on receive lists.
 * All three Date fields are stored and returned as the same objects, without copies.
 */
package com.melvavio.model;

import java.util.Date;

public class WarehouseEntryList {
	private int id;
	private String voucherId;
	private int status;
	private int type;
	private int warehouseId;
	/**
	 * warehouseName sits next to warehouseId with no check between them, so setting one leaves the
	 * other unchanged.
	 */
	private String warehouseName;
	private String remark;
	private Date entryDate;
	private Date expectEntryDate;
	private Date createTime;
	/**
	 * user is a plain string, not a User reference.
	 */
	private String user;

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

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getWarehouseName() {
		return warehouseName;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public Date getExpectEntryDate() {
		return expectEntryDate;
	}
	public void setExpectEntryDate(Date expectEntryDate) {
		this.expectEntryDate = expectEntryDate;
	}

	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
}
