/*
 * A bean placing one staff member, by userId, on one service car for one serve day in one region.
 * DailyServiceCarNew extends it with display fields, and because these fields are private, the
 * subclass uses the getters and setters.
 */
package com.melvavio.model.orderassign;

/**
 * 某天某车的一名工作人员
 */
public class DailyServiceCar {
	private int id;
	private int regionId;
	/**
	 * The day is a string rather than a Date.
	 */
	private String serveDay;
	private int serviceCarId;
	private int userId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getRegionId() {
		return regionId;
	}
	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}
	public String getServeDay() {
		return serveDay;
	}
	public void setServeDay(String serveDay) {
		this.serveDay = serveDay;
	}
	public int getServiceCarId() {
		return serviceCarId;
	}
	public void setServiceCarId(int serviceCarId) {
		this.serviceCarId = serviceCarId;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
