package com.melvavio.model;

/**
 * 服务车排班
 */
public class ServiceCarShedule {
	private int id;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
