/*
 * Mutable bean that ties one car to a consumer through consumerId and carModelId, with
 * registration details, image references and maintenance dates. Accessors are plain field reads
 * and writes. Nothing here links lastMaintainDate, predictedNextMaintainDate and mileage to each
 * other: this class computes no prediction and only stores whatever date it is given.
 */
package com.melvavio.model;

import java.util.Date;

public class ConsumerCarInfo {

	private int id;
	private int consumerId;
	private int carModelId;
	private String plateNumber;
	private String vin;
	/**
	 * year is a primitive int, so an unknown year reads as 0.
	 */
	private int year;
	/**
	 * The image fields hold strings only; this class does no loading or checking of them.
	 */
	private String vinImage;
	private String nameplateImage;
	/**
	 * capacity is a String here, unlike CarModel's double capacity, so it can hold unparsed text.
	 */
	private String capacity;
	private String ein;
	private Date lastMaintainDate;
	private Date predictedNextMaintainDate;
	/**
	 * mileage is an int here, while MaintainRecord keeps carMileage as a double.
	 */
	private int mileage;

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

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getVinImage() {
		return vinImage;
	}

	public void setVinImage(String vinImage) {
		this.vinImage = vinImage;
	}

	public String getNameplateImage() {
		return nameplateImage;
	}

	public void setNameplateImage(String nameplateImage) {
		this.nameplateImage = nameplateImage;
	}

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public String getEin() {
		return ein;
	}

	public void setEin(String ein) {
		this.ein = ein;
	}

	public Date getLastMaintainDate() {
		return lastMaintainDate;
	}

	public void setLastMaintainDate(Date lastMaintainDate) {
		this.lastMaintainDate = lastMaintainDate;
	}

	public Date getPredictedNextMaintainDate() {
		return predictedNextMaintainDate;
	}

	public void setPredictedNextMaintainDate(Date predictedNextMaintainDate) {
		this.predictedNextMaintainDate = predictedNextMaintainDate;
	}

	public int getMileage() {
		return mileage;
	}

	public void setMileage(int mileage) {
		this.mileage = mileage;
	}

}
