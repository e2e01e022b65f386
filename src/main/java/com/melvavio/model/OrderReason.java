/*
 * Pairs an int id with reason text. OrderOperation holds the same pair as reasonId and reason.
 */
package com.melvavio.model;

public class OrderReason {
	private int id;
	private String reason;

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
}
