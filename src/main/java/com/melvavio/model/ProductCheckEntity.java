/*
 * Describes one stock check: its name, an int status, the warehouse as both warehouseId and
 * warehouseName, a remark and createTime. ProductCheckLog, ProductCheckBarcodeLog and
 * ProductCheckScan each carry a checkId.
 */
package com.melvavio.model;

import java.util.Date;

public class ProductCheckEntity {
	private int id;
	private String name;
	private int status;
	/**
	 * warehouseName is a separate field and is not derived from warehouseId, so the two must be
	 * set together.
	 */
	private int warehouseId;
	private String warehouseName;
	private String remark;
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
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

	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
