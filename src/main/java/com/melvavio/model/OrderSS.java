/*
 * Links one orderId to one ssId with a createTime. ssName is not set by this class and stays null
 * until a caller fills it.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 订单与渠道的关联；ssName 由查询关联渠道得出。
 */
public class OrderSS {
	private int id;
	private int orderId;
	private int ssId;
	/**
	 * Setting ssId does not update ssName; the two are written separately.
	 */
	private String ssName;
	private Date createTime;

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
	public int getSsId() {
		return ssId;
	}
	public void setSsId(int ssId) {
		this.ssId = ssId;
	}
	public String getSsName() {
		return ssName;
	}
	public void setSsName(String ssName) {
		this.ssName = ssName;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
