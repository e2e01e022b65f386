/*
 * Holds one stored setting as a ky string and a val string, with createTime, updateTime, a remark
 * and a groups string. Both values are text, so a number or flag kept in val must be parsed by the
 * caller.
 */
package com.melvavio.model;

import java.util.Date;

public class Params {
	private int id;
	private String ky;
	private String val;
	private Date createTime;
	/**
	 * updateTime is not touched by setVal; it changes only through its own setter.
	 */
	private Date updateTime;
	private String remark;
	private String groups;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getKy() {
		return ky;
	}
	public void setKy(String ky) {
		this.ky = ky;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getGroups() {
		return groups;
	}
	public void setGroups(String groups) {
		this.groups = groups;
	}
}
