/*
 * A bean for the leg between two orders that the same car serves in sequence on one day in one
 * region, giving its duration in seconds and its distance in meters. The pair is directional:
 * firstOrderId comes first and secondOrderId comes second.
 */
package com.melvavio.model.orderassign;

/**
 * 同一辆车相邻两单之间的行车时间(秒)和距离(米)
 */
public class OrderAssignDistance {
	private int id;
	private String serveDay;
	private int regionId;
	private int serviceCarId;
	/**
	 * The earlier order of the pair.
	 */
	private int firstOrderId;
	/**
	 * The order that follows firstOrderId for the same car.
	 */
	private int secondOrderId;
	/**
	 * Duration in seconds and distance in meters, both int, as in Distance.
	 */
	private int duration;
	private int distance;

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
	public int getRegionId() {
		return regionId;
	}
	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}
	public int getServiceCarId() {
		return serviceCarId;
	}
	public void setServiceCarId(int serviceCarId) {
		this.serviceCarId = serviceCarId;
	}
	public int getFirstOrderId() {
		return firstOrderId;
	}
	public void setFirstOrderId(int firstOrderId) {
		this.firstOrderId = firstOrderId;
	}
	public int getSecondOrderId() {
		return secondOrderId;
	}
	public void setSecondOrderId(int secondOrderId) {
		this.secondOrderId = secondOrderId;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getDistance() {
		return distance;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
}
