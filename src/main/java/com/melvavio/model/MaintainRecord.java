/*
 * Records one maintenance event for a consumer and car model at a given time, along with the car's
 * mileage. Accessors are plain reads and writes.
 */
package com.melvavio.model;

import java.util.Date;

public class MaintainRecord {
	private int id;
	private int consumerId;
	private int carModelId;
	private Date time;
	/**
	 * carMileage is a double, unlike the int mileage in ConsumerCarInfo, so fractional readings
	 * are kept.
	 */
	private double carMileage;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getConsumerId() {
		return consumerId;
	}
	public void setConsumerId(int consumerId) {
		this.consumerId = consumerId;
	}
	public int getCarModelId() {
		return carModelId;
	}
	public void setCarModelId(int carModelId) {
		this.carModelId = carModelId;
	}
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
	public double getCarMileage() {
		return carMileage;
	}
	public void setCarMileage(double carMileage) {
		this.carMileage = carMileage;
	}
}
