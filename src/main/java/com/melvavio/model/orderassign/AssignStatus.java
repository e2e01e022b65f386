/*
 * A bean recording which dispatch stage one city has reached for one serve day, using the status
 * codes listed in the class comment.
 */
package com.melvavio.model.orderassign;

/**
 * 城市某天的派单状态：1 已上传人员，2 已上传重新分配
 */
public class AssignStatus {
	private int id;
	private int cityId;
	/**
	 * The serve day is kept as a string, not a Date.
	 */
	private String serveDay;
	private int status;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public String getServeDay() {
		return serveDay;
	}
	public void setServeDay(String serveDay) {
		this.serveDay = serveDay;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
