/*
 * Carries, for one car, where it would come from and the distance and duration of that trip, for
 * display on the order page.
 */
package com.melvavio.model.orderassign;

/**
 * 下单页面，车辆来单+来单时间信息
 */
public class OrderPreviewInfo {
	/**
	 * These are the values for comeType. The setter accepts any string, so nothing here limits
	 * comeType to these three.
	 */
	public final static String FROM_LAST_ORDER = "1";
	public final static String FROM_ORIGINAL = "2";
	public final static String NOT_AVAILABLE = "3";
	
	int carId;
	/**
	 * from and isClose are transient, so serializers that honour the keyword leave them out while
	 * keeping the other fields.
	 */
	transient Location from;
	String carPlateNo; //--实际车牌怕是要换的。
	String distance;
	String duration;
	
	String comeType;
	transient int isClose;
	
	public int getCarId() {
		return carId;
	}
	public void setCarId(int carId) {
		this.carId = carId;
	}
	public Location getFrom() {
		return from;
	}
	public void setFrom(Location from) {
		this.from = from;
	}
	public String getCarPlateNo() {
		return carPlateNo;
	}
	public void setCarPlateNo(String carPlateNo) {
		this.carPlateNo = carPlateNo;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getComeType() {
		return comeType;
	}
	public void setComeType(String comeType) {
		this.comeType = comeType;
	}
	public int getIsClose() {
		return isClose;
	}
	public void setIsClose(int isClose) {
		this.isClose = isClose;
	}
	
	

}
