/*
 * A bean for a technician: its own id, the userId and userName it carries, and the city and
 * station it works from, with getters and setters only.
 */
package com.melvavio.model.c;

/**
 * 技师
 */
public class Worker {
	private int id;
	private int userId;
	private String userName;
	private int cityId;
	private int stationId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public int getStationId() {
		return stationId;
	}
	public void setStationId(int stationId) {
		this.stationId = stationId;
	}
}
