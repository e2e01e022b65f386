/*
 * Associates a phone string with a consumer id plus a creation time. No uniqueness or format check
 * is made, so whether duplicates appear depends on the caller.
 */
package com.melvavio.model;

import java.util.Date;

public class ConsumerPhone {

	private int consumerId;
	private String phone;
	private Date createTime;

	public int getConsumerId() {
		return consumerId;
	}

	public void setConsumerId(int consumerId) {
		this.consumerId = consumerId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
