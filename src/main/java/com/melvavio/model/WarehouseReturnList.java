/*
 * Holds a return list header: voucherId, the warehouse and the site (each as an id and a name),
 * detail and remark text, level, joinId, isReceive, the expected arrival time and the creation
 * time. Items refer back to it through WarehouseReturnListItem.returnListId. Ids and names are
 * stored side by side without checks.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 退货单; joinId 为合并后退货单的id
 */
public class WarehouseReturnList {
	private int id;
	private String voucherId;
	private int warehouseId;
	private String warehouseName;
	private int siteId;
	private String siteName;
	private String detail;
	private String remark;
	/**
	 * level is a plain int with no range check.
	 */
	private int level;
	/**
	 * joinId starts at 0 on a new instance, and nothing here tells 0 apart from a real id.
	 */
	private int joinId;
	private int isReceive;
	/**
	 * Both Date fields are stored and returned as the same objects, not copies, so mutating a
	 * returned Date changes this list.
	 */
	private Date expectArriveTime;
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
	public int getSiteId() {
		return siteId;
	}
	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}
	public String getSiteName() {
		return siteName;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getJoinId() {
		return joinId;
	}
	public void setJoinId(int joinId) {
		this.joinId = joinId;
	}
	public int getIsReceive() {
		return isReceive;
	}
	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}
	public Date getExpectArriveTime() {
		return expectArriveTime;
	}
	public void setExpectArriveTime(Date expectArriveTime) {
		this.expectArriveTime = expectArriveTime;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
