/*
 * Holds one region with its parent by parentId, its name, regionType and status.
 */
package com.melvavio.model;

/**
 * 地区：regionType 1 省，2 市，3 区；status 1 为已开通
 */
public class Region {
	private int id;
	/**
	 * A new instance has parentId, regionType and status all at 0. None of these matches a listed
	 * type or the opened status until set.
	 */
	private int parentId;
	private String regionName;
	private int regionType;
	private int status;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public int getRegionType() {
		return regionType;
	}
	public void setRegionType(int regionType) {
		this.regionType = regionType;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
