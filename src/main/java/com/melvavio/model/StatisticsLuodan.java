/*
 * Mutable holder for one day's statistics row. It is keyed by day, city, ssGroup, the ssGroup's
 * parent and maintanceType, and carries a source count and a luodan count. It only stores and
 * returns values: nothing is checked and nothing is derived.
 */
package com.melvavio.model;

import java.util.Date;

public class StatisticsLuodan {
	private int id;
	private Date day;
	private int cityId;
	private int ssGroupId;
	private int ssGroupParentId;
	private int maintanceType;
	/**
	 * sourceCount and luodanCount are independent ints: nothing here relates one to the other,
	 * limits them, or derives one from the other.
	 */
	private int sourceCount;
	private int luodanCount;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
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
	public int getSourceCount() {
		return sourceCount;
	}
	public void setSourceCount(int sourceCount) {
		this.sourceCount = sourceCount;
	}
	public int getLuodanCount() {
		return luodanCount;
	}
	public void setLuodanCount(int luodanCount) {
		this.luodanCount = luodanCount;
	}
	public Date getDay() {
		return day;
	}
	public void setDay(Date day) {
		this.day = day;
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
}
