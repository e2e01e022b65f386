/*
 * Carries one count for each combination of day, cityId, ssGroupId and maintanceType. Every field
 * is a plain property with no validation, so zero or negative ids pass through unchanged.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 每日落单中止数，按城市、渠道组、保养类型
 */
public class StatisticsLuodanAbort {
	private int id;
	/**
	 * getDay returns the stored Date itself, so a caller that mutates it also changes this
	 * record's day.
	 */
	private Date day;
	private int cityId;
	private int ssGroupId;
	private int maintanceType;
	private int count;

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
	public int getMaintanceType() {
		return maintanceType;
	}
	public void setMaintanceType(int maintanceType) {
		this.maintanceType = maintanceType;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
