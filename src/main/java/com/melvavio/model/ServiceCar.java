/*
 * Holds one service car: its region and station ids, plate number, number, the int status and
 * progress codes, maintainType, a virtual flag, an address and createTime. Fields are plain and
 * unchecked. status and progress are stored as ints, so enum values must be converted when set or
 * read.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 服务车：number 为站点内编号，status 见 ServiceCarStatusEnum，progress 见 ServiceCarProgress
 */
public class ServiceCar {
	private int id;
	private int regionId;
	private int stationId;
	private String carPlateNumber;
	private int number;
	private int status;
	private int progress;
	private int maintainType;
	/**
	 * Because this is a boolean field, its getter is isVirtual rather than getVirtual, following
	 * the JavaBeans naming rule.
	 */
	private boolean virtual;
	private String address;
	/**
	 * The Date is stored and returned by reference.
	 */
	private Date createTime;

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
	public int getStationId() {
		return stationId;
	}
	public void setStationId(int stationId) {
		this.stationId = stationId;
	}
	public String getCarPlateNumber() {
		return carPlateNumber;
	}
	public void setCarPlateNumber(String carPlateNumber) {
		this.carPlateNumber = carPlateNumber;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public int getMaintainType() {
		return maintainType;
	}
	public void setMaintainType(int maintainType) {
		this.maintainType = maintainType;
	}
	public boolean isVirtual() {
		return virtual;
	}
	public void setVirtual(boolean virtual) {
		this.virtual = virtual;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
