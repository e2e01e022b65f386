/*
 * Holds one SMS with phone, content, createTime, an appendId string and two status fields.
 */
package com.melvavio.model;

import java.util.Date;

public class SmsSender {

	private long id;
	private String phone;
	private String content;
	private Date createTime;
	private String appendId;
	/**
	 * status is a short, so an int literal needs a cast, as in setStatus((short) 1). smsStatus is
	 * a separate String and is not derived from status.
	 */
	private short status;
	private String smsStatus;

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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getAppendId() {
		return appendId;
	}

	public void setAppendId(String appendId) {
		this.appendId = appendId;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public String getSmsStatus() {
		return smsStatus;
	}

	public void setSmsStatus(String smsStatus) {
		this.smsStatus = smsStatus;
	}

}
