/*
 * A bean for the number of service cars available in one city on one serve day, with the time the
 * count was last updated.
 */
package com.melvavio.model.orderassign;

import java.util.Date;

/**
 * 城市某天可用服务车数
 */
public class ServiceCarPresent {
	private int id;
	private int cityId;
	private String serveDay;
	/**
	 * Car count for that city and day; 0 by default when unset.
	 */
	private int count;
	/**
	 * Update time, a mutable Date shared with whoever set it.
	 */
	private Date updateTime;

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
	public String getServeDay() {
		return serveDay;
	}
	public void setServeDay(String serveDay) {
		this.serveDay = serveDay;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
