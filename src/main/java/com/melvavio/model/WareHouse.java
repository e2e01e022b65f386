/*
 * Describes one warehouse by its long id, name, cityId, level and leaderId.
 */
package com.melvavio.model;

public class WareHouse {
	/**
	 * Other warehouse records in this package hold warehouseId as an int, so passing this id to
	 * them needs a cast, and values above 2147483647 wrap; 2147483648 becomes -2147483648.
	 */
	private long id;
	private String name;
	private int cityId;
	private int level;
	private int leaderId;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}

	public int getLeaderId() {
		return leaderId;
	}
	public void setLeaderId(int leaderId) {
		this.leaderId = leaderId;
	}
}
