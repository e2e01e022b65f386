/*
 * A bean placing one order on one service car for a serve day, with the order's position as lat
 * and lon strings and its begin and end times. The fields are protected, so subclasses can read
 * them directly without the getters.
 */
package com.melvavio.model.orderassign;

import java.util.Date;

/**
 * 订单分配到服务车：服务日 yyyyMMdd、订单位置、起止时间
 */
public class OrderAssign {
	protected int id;
	protected String serveDay;
	/**
	 * Latitude and longitude are strings, so they must be parsed before any distance math.
	 */
	protected String lat;
	protected String lon;
	protected int serviceCarId;
	protected int orderId;
	/**
	 * Begin and end are separate Dates; nothing here keeps beginTime before endTime.
	 */
	protected Date beginTime;
	protected Date endTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getServeDay() {
		return serveDay;
	}
	public void setServeDay(String serveDay) {
		this.serveDay = serveDay;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public int getServiceCarId() {
		return serviceCarId;
	}
	public void setServiceCarId(int serviceCarId) {
		this.serviceCarId = serviceCarId;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public Date getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
