/*
 * Holds a tools header for one warehouse and one user, with the user's name stored as text next to
 * userId, plus a status, a remark and a creation time. Items link back to it through
 * WarehouseToolsManagerItem.managerId.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 工具领用单; 查询时 warehouseId、userId 大于0才作为条件
 */
public class WarehouseToolsManager {
	private int id;
	private int warehouseId;
	private int userId;
	/**
	 * userName is not derived from userId, so setting one leaves the other unchanged.
	 */
	private String userName;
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
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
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
