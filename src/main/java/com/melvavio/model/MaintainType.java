/*
 * Holds one maintenance type record as a plain bean. Its one rule is isOpenCity, which checks a
 * numeric city id against the comma-separated openCity text. toString prints six of the fields and
 * leaves out isOpen, openCityShow and sharePhotoCategories.
 */
package com.melvavio.model;

public class MaintainType {
	public static final int UNDERHOOD = 15;
	private int id;
	private String name;
	private int nocate;
	private String openCity;
	private int servingPoses;
	private String updateTime;
	private boolean isOpen;
	private String openCityShow;
	
	private String sharePhotoCategories;
	
	public String getSharePhotoCategories() {
		return sharePhotoCategories;
	}
	public void setSharePhotoCategories(String sharePhotoCategories) {
		this.sharePhotoCategories = sharePhotoCategories;
	}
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
	public int getServingPoses() {
		return servingPoses;
	}
	public void setServingPoses(int servingPoses) {
		this.servingPoses = servingPoses;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public int getNocate() {
		return nocate;
	}
	public void setNocate(int nocate) {
		this.nocate = nocate;
	}
	public String getOpenCity() {
		return openCity;
	}
	
	/**
	 * Id 0 is always refused. A null or blank openCity places no limit, so every other id passes;
	 * otherwise the id must equal one list entry.
	 */
	public boolean isOpenCity(int cityId) {
		if (cityId == 0) {
			return false;
		}
		// Matched as decimal text, so 12 matches the entry "12" but not "012".
		String city = "" + cityId;
		if (openCity == null) {
			return true;
		}
		// Only the whole string is trimmed, not each entry, so with openCity "1, 2" id 1 passes
		// while id 2 fails against the entry " 2".
		String _openCity = openCity.trim();
		if ("".equals(_openCity)) {
			return true;
		}
		String[] _citys = _openCity.split(",");
		for (String _city : _citys) {
			if (city.equals(_city)) {
				return true;
			}
		}
		return false;
	}
	public void setOpenCity(String openCity) {
		this.openCity = openCity;
	}
	@Override
	public String toString() {
		return "MaintainType [id=" + id + ", name=" + name + ", nocate=" + nocate + ", openCity=" + openCity
				+ ", servingPoses=" + servingPoses + ", updateTime=" + updateTime + "]";
	}
	public boolean isOpen() {
		return isOpen;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public String getOpenCityShow() {
		return openCityShow;
	}
	public void setOpenCityShow(String openCityShow) {
		this.openCityShow = openCityShow;
	}
	
	
}
