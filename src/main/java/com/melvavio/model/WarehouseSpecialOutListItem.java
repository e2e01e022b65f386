/*
 * Holds one item of a special out list, linked by specialOutId, with a productId, a barcode, an
 * int processStatus, a remark and an updateTime.
 */
package com.melvavio.model;

import java.util.Date;

public class WarehouseSpecialOutListItem {
	private int id;
	private int specialOutId;
	private int productId;
	/**
	 * processStatus starts at 0 on a new instance until it is set.
	 */
	private int processStatus;
	private String barcode;
	private String remark;
	/**
	 * updateTime changes only through its own setter, so changing processStatus leaves it as it
	 * was.
	 */
	private Date updateTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getSpecialOutId() {
		return specialOutId;
	}
	public void setSpecialOutId(int specialOutId) {
		this.specialOutId = specialOutId;
	}

	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(int processStatus) {
		this.processStatus = processStatus;
	}

	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
