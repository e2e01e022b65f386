/*
 * Records one operation on an order: statusO, statusN and statusType as ints, a reason given both
 * as reasonId and as reason text with reasonRemark, a general remark, a user id and name, and a
 * Date in ctime. Each of the twelve fields has a plain getter and setter with no checks.
 */
package com.melvavio.model;

import java.util.Date;

public class OrderOperation {
	private int id;
	private int orderId;
	private Date ctime;
	private int statusO;
	private int statusN;
	private int statusType;
	/**
	 * reasonId and reason are set independently. Nothing here keeps the text in step with the id,
	 * so whoever fills the object must set both.
	 */
	private int reasonId;
	private String reason;
	private String reasonRemark;
	private String remark;
	private int userid;
	private String username;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public Date getCtime() {
		return ctime;
	}
	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}
	public int getStatusO() {
		return statusO;
	}
	public void setStatusO(int statusO) {
		this.statusO = statusO;
	}
	public int getStatusN() {
		return statusN;
	}
	public void setStatusN(int statusN) {
		this.statusN = statusN;
	}
	public int getStatusType() {
		return statusType;
	}
	public void setStatusType(int statusType) {
		this.statusType = statusType;
	}
	public int getReasonId() {
		return reasonId;
	}
	public void setReasonId(int reasonId) {
		this.reasonId = reasonId;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getReasonRemark() {
		return reasonRemark;
	}
	public void setReasonRemark(String reasonRemark) {
		this.reasonRemark = reasonRemark;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
