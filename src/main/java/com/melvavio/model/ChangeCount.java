/*
 * Pairs an int statusO with an int count; both read as 0 when unset.
 */
package com.melvavio.model;

public class ChangeCount {
	private int statusO;
	private int count;

	public int getStatusO() {
		return statusO;
	}
	public void setStatusO(int statusO) {
		this.statusO = statusO;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
