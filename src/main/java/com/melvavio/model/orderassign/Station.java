/*
 * A bean for a service station in a city, with its position as lat and lon strings and a canAssign
 * flag that controls dispatch.
 */
package com.melvavio.model.orderassign;

/**
 * 站点；canAssign 为 1 时可派单
 */
public class Station {
	private int id;
	private String name;
	private int cityId;
	private String lat;
	private String lon;
	/**
	 * An int flag rather than a boolean; the class comment gives 1 as the value that permits
	 * dispatch.
	 */
	private int canAssign;

	public int getId() {
		return id;
	}
	public void setId(int id) {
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
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public int getCanAssign() {
		return canAssign;
	}
	public void setCanAssign(int canAssign) {
		this.canAssign = canAssign;
	}
}
