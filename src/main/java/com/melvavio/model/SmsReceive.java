/*
 * Holds one SMS record with a phone, the content, an int smsType and createTime.
 */
package com.melvavio.model;

import java.util.Date;

public class SmsReceive {

	/**
	 * id is a long, unlike the int ids of most other models here, so it must not be narrowed to
	 * int when passed on.
	 */
	private long id;
	private String phone;
	private String content;
	private int smsType;
	private Date createTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getSmsType() {
		return smsType;
	}

	public void setSmsType(int smsType) {
		this.smsType = smsType;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
