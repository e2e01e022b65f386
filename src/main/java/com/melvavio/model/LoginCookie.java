/*
 * Carries a consumer id, the string field t, a numeric deadline and an update time through plain
 * getters and setters, with no checks or logic of its own.
 */
package com.melvavio.model;

import java.util.Date;

public class LoginCookie {

	private int consumerId;

	private String t;

	private long deadline;

	private Date updateTime;

	public int getConsumerId() {
		return consumerId;
	}

	public void setConsumerId(int consumerId) {
		this.consumerId = consumerId;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public long getDeadline() {
		return deadline;
	}

	public void setDeadline(long deadline) {
		this.deadline = deadline;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
