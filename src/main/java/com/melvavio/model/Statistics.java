/*
 * Holds one entry with its parent, type, city, description and an int deprecated value. parentName
 * and cityName are plain fields kept beside the ids.
 */
package com.melvavio.model;

/**
 * 渠道。子渠道 id 为 父渠道id*10000+序号；type 0 线下(名称 "X-Y")，1 网络投放。
 * parentName 与 cityName 由查询关联父渠道与城市得出。
 */
public class Statistics {
	/**
	 * Under the id rule in the class comment, parent 12 with sequence 3 gives 12*10000+3 = 120003.
	 * Then id / 10000 recovers 12 and id % 10000 recovers 3, as long as the sequence stays below
	 * 10000.
	 */
	private int id;
	private String name;
	private int parentId;
	private String parentName;
	private int type;
	private int cityId;
	private String cityName;
	private String description;
	/**
	 * This is an int rather than a boolean, and a new instance holds 0.
	 */
	private int deprecated;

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
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public String getParentName() {
		return parentName;
	}
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getDeprecated() {
		return deprecated;
	}
	public void setDeprecated(int deprecated) {
		this.deprecated = deprecated;
	}
}
