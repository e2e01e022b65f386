/*
 * Links one userId to one stationId under its own id. A user with several stations needs one
 * instance per station.
 */
package com.melvavio.model;

/**
 * 用户可管理的站点
 */
public class StationUser {
	private int id;
	private int stationId;
	private int userId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getStationId() {
		return stationId;
	}
	public void setStationId(int stationId) {
		this.stationId = stationId;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
