package com.melvavio.model;

public class OrderReason {
	private int id;
	private String reason;
	private int statusN;
	private int statusType;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public int getStatusN() {
		return statusN;
	}
	public void setStatusN(int statusN) {
		this.statusN = statusN;
	}
	public int getStatusType() {
		return statusType;
	}
	public void setStatusType(int statusType) {
		this.statusType = statusType;
	}
}
