/*
 * Extends DailyServiceCar, which places one staff member on one car for one serve day. It adds the
 * station, plate number, user name, status and leader flag used to list crews. The inherited id,
 * region, serveDay, serviceCarId and userId stay private in the parent and are reached only
 * through its getters and setters.
 */
package com.melvavio.model.c;

import com.melvavio.model.orderassign.DailyServiceCar;
import java.util.Date;

/**
 * 每日车辆与人员；leaderStatus 1 为队长，0 为普通人
 */
public class DailyServiceCarNew extends DailyServiceCar {
	private int stationId;
	private String carPlateNumber;
	private String userName;
	private int status;
	/**
	 * The class comment gives 1 for the crew leader and 0 for an ordinary member; the setter
	 * accepts any int.
	 */
	private int leaderStatus;
	private Date createTime;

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
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getLeaderStatus() {
		return leaderStatus;
	}
	public void setLeaderStatus(int leaderStatus) {
		this.leaderStatus = leaderStatus;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
