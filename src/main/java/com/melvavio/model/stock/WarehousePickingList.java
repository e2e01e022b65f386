/*
 * Plain data holder for one picking list: its warehouse, the user who made it, its status and
 * creation and update times, each read and written only through the getters and setters below,
 * with nothing checked or defaulted here.
 */
package com.melvavio.model.stock;

import java.util.Date;

/**
 * 拣货单; status 0 拣货中, 1 已出库
 */
public class WarehousePickingList {
	private int id;
	private int warehouseId;
	private int userId;
	/**
	 * Starts at 0, so a new object is "picking in progress"; the test expects 1 once
	 * distributeAndOutStock has run on the list.
	 */
	private int status;
	private Date createTime;
	private Date updateTime;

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
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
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
