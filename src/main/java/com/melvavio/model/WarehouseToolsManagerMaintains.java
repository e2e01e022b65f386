/*
 * Records a maintenance entry for a product in one warehouse, tied to a tools header by managerId,
 * with a count, a status, a remark and a creation time. warehouseId is stored here as well as on
 * the header, and nothing keeps the two equal.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 工具维修记录; 查询时 managerId、warehouseId、productId 大于0才作为条件
 */
public class WarehouseToolsManagerMaintains {
	private int id;
	private int managerId;
	private int warehouseId;
	private int productId;
	private String productName;
	/**
	 * count is independent of StockTools.maintainNumber; setting it changes no stock figure.
	 */
	private int count;
	private int status;
	private String remark;
	/**
	 * createTime is stored and returned as the same Date object.
	 */
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getManagerId() {
		return managerId;
	}
	public void setManagerId(int managerId) {
		this.managerId = managerId;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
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
