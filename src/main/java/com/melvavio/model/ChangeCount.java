package com.melvavio.model;

public class ChangeCount {
	private int statusO;
	private int statusN;
	private int count;

	public int getStatusO() {
		return statusO;
	}
	public void setStatusO(int statusO) {
		this.statusO = statusO;
	}
	public int getStatusN() {
		return statusN;
	}
	public void setStatusN(int statusN) {
		this.statusN = statusN;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
