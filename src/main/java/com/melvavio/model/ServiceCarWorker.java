/*
 * Assigns a user to a service car, with the user's name and an int leaderStatus.
 */
package com.melvavio.model;

/**
 * 服务车与人员的关系；车 id 与用户 id 存为文本
 */
public class ServiceCarWorker {
	private int id;
	/**
	 * ServiceCar.id is an int while this field is a String. Matching the two needs a conversion
	 * such as String.valueOf(car.getId()).
	 */
	private String serviceCarId;
	private String uid;
	private String userName;
	private int leaderStatus;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getServiceCarId() {
		return serviceCarId;
	}
	public void setServiceCarId(String serviceCarId) {
		this.serviceCarId = serviceCarId;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getLeaderStatus() {
		return leaderStatus;
	}
	public void setLeaderStatus(int leaderStatus) {
		this.leaderStatus = leaderStatus;
	}
}
