/*
 * Holds an out list header tied to one warehouse and one picking list, with price and auditPrice
 * kept as separate values.
 */
package com.melvavio.model;

import java.util.Date;

public class WarehouseOutList {
	private int id;
	private int warehouseId;
	private int pickingListId;
	/**
	 * price and auditPrice are doubles, so adding amounts such as 0.1 and 0.2 gives
	 * 0.30000000000000004 rather than exactly 0.3. Neither value is derived from the other here.
	 */
	private double price;
	private double auditPrice;
	private String remark;
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}
	public int getPickingListId() {
		return pickingListId;
	}
	public void setPickingListId(int pickingListId) {
		this.pickingListId = pickingListId;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public double getAuditPrice() {
		return auditPrice;
	}
	public void setAuditPrice(double auditPrice) {
		this.auditPrice = auditPrice;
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
