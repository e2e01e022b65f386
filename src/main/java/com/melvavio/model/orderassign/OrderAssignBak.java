/*
 * A copy of an OrderAssign record with an extra backup time.
 */
package com.melvavio.model.orderassign;

import java.util.Date;

/**
 * 备份旧的分配信息
 */
public class OrderAssignBak extends OrderAssign{
	private Date bakTime;

	public OrderAssignBak() {
	}
	
	/**
	 * Copies the serve day, position, car, order and time range from the given assignment; bakTime
	 * stays null until setBakTime is called.
	 */
	public OrderAssignBak(OrderAssign assign) {
		super();
		this.serveDay = assign.getServeDay();
		this.lat = assign.getLat();
		this.lon = assign.getLon();
		this.serviceCarId = assign.getServiceCarId();
		this.orderId = assign.getOrderId();
		this.beginTime = assign.getBeginTime();
		this.endTime =assign.getEndTime();
	}

	public Date getBakTime() {
		return bakTime;
	}

	public void setBakTime(Date bakTime) {
		this.bakTime = bakTime;
	}
	
	
}
