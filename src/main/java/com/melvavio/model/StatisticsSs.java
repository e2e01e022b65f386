/*
 * Records one day's order count for a combination of cityId, ssGroupId, ssGroupParentId and
 * maintanceType. Each field is a plain mutable property with no cross-field checks, so nothing
 * ties ssGroupParentId to ssGroupId.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 每日渠道组订单数
 */
public class StatisticsSs {
	private int id;
	/**
	 * The Date is stored and returned as the same object, without copying.
	 */
	private Date day;
	private int cityId;
	private int ssGroupId;
	private int ssGroupParentId;
	private int maintanceType;
	/**
	 * orderCount is an int, so a sum of these counts above 2147483647 wraps to a negative value.
	 */
	private int orderCount;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public Date getDay() {
		return day;
	}
	public void setDay(Date day) {
		this.day = day;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public int getSsGroupId() {
		return ssGroupId;
	}
	public void setSsGroupId(int ssGroupId) {
		this.ssGroupId = ssGroupId;
	}
	public int getSsGroupParentId() {
		return ssGroupParentId;
	}
	public void setSsGroupParentId(int ssGroupParentId) {
		this.ssGroupParentId = ssGroupParentId;
	}
	public int getMaintanceType() {
		return maintanceType;
	}
	public void setMaintanceType(int maintanceType) {
		this.maintanceType = maintanceType;
	}
	public int getOrderCount() {
		return orderCount;
	}
	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}
}
