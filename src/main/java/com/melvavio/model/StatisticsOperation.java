/*
 * Mutable holder for one day's operation count. The count is grouped by city, ssGroup, the
 * ssGroup's parent and maintanceType, and by three status ints. The getters and setters pass
 * values in and out unchanged.
 */
package com.melvavio.model;

import java.util.Date;

public class StatisticsOperation {
	
	private int id;
	/**
	 * count starts at 0 and is neither incremented nor bounded here, so callers set the final
	 * figure.
	 */
	private int count;
	private Date day;
	/**
	 * statusO, statusN and statusType are stored as given. No combination of them is checked, so
	 * any pairing a caller sets is kept.
	 */
	private int statusO;
	private int statusN;
	private int statusType;
	private int cityId;
	private int ssGroupId;
	private int ssGroupParentId;
	private int maintanceType;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public Date getDay() {
		return day;
	}
	public void setDay(Date day) {
		this.day = day;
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
	public int getSsGroupId() {
		return ssGroupId;
	}
	public void setSsGroupId(int ssGroupId) {
		this.ssGroupId = ssGroupId;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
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
