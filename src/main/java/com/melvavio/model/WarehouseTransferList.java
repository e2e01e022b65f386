/*
 * Holds a transfer header that moves stock from sourceWarehouseId to targetWarehouseId, with
 * voucherId, status, remark, outTime, isReceive and createTime. Its items and out records link
 * back to it through transferId.
 */
package com.melvavio.model;

import java.util.Date;

public class WarehouseTransferList {
	private int id;
	private String voucherId;
	private int status;
	private int sourceWarehouseId;
	/**
	 * Nothing stops sourceWarehouseId and targetWarehouseId from being equal or 0.
	 */
	private int targetWarehouseId;
	private String remark;
	/**
	 * outTime and createTime are separate Dates; outTime stays null until set, and both are shared
	 * with callers rather than copied.
	 */
	private Date outTime;
	/**
	 * isReceive is an int and is 0 on a new instance.
	 */
	private int isReceive;
	private Date createTime;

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

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getOutTime() {
		return outTime;
	}
	public void setOutTime(Date outTime) {
		this.outTime = outTime;
	}

	public int getIsReceive() {
		return isReceive;
	}
	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}

	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
