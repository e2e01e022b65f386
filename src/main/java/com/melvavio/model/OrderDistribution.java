/*
 * Holds an order count for one geoCode and cityId on a given date. The id is a long, and all
 * accessors store values unchanged.
 */
package com.melvavio.model;

import java.util.Date;

public class OrderDistribution {
	private long id;
	private String geoCode;
	private int cityId;
	/**
	 * date is kept as a full Date by reference; nothing here truncates it to a day.
	 */
	private Date date;
	private int count;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getGeoCode() {
		return geoCode;
	}
	public void setGeoCode(String geoCode) {
		this.geoCode = geoCode;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
