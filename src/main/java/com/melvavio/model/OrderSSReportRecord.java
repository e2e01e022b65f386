/*
 * Holds one row of long counters keyed by date, ss and name, with a city id and name beside them.
 * No constructor is declared, so the implicit no-arg one leaves the strings null and the counters
 * 0. Callers fill a row either with setters or with the inc methods.
 */
package com.melvavio.model;

public class OrderSSReportRecord {
	private String date;
	private long ss;
	private String ssName;
	
	private int cityId;
	private String cityName;

	private long orderCount;
	private long fullMaintenance;
	private long simpleMaintenance;
	private long pm25;
	private long wiper;
	
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public long getSs() {
		return ss;
	}
	public void setSs(long ss) {
		this.ss = ss;
	}
	public String getSsName() {
		return ssName;
	}
	public void setSsName(String ssName) {
		this.ssName = ssName;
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
	public long getOrderCount() {
		return orderCount;
	}
	public void setOrderCount(long orderCount) {
		this.orderCount = orderCount;
	}
	public long getFullMaintenance() {
		return fullMaintenance;
	}
	public void setFullMaintenance(long fullMaintenance) {
		this.fullMaintenance = fullMaintenance;
	}
	public long getSimpleMaintenance() {
		return simpleMaintenance;
	}
	public void setSimpleMaintenance(long simpleMaintenance) {
		this.simpleMaintenance = simpleMaintenance;
	}
	public long getPm25() {
		return pm25;
	}
	public void setPm25(long pm25) {
		this.pm25 = pm25;
	}
	public long getWiper() {
		return wiper;
	}
	public void setWiper(long wiper) {
		this.wiper = wiper;
	}
	
	/**
	 * Each inc method adds one to its counter, so three incPm25 calls on a fresh record make
	 * getPm25 return 3. A later setter call replaces whatever the inc calls built up.
	 */
	public void incOrderCount() {
		this.orderCount ++;
	}
	
	public void incFullMaintenance() {
		this.fullMaintenance ++;
	}
	
	public void incSimpleMaintenance() {
		this.simpleMaintenance ++;
	}
	
	public void incPm25() {
		this.pm25 ++ ;
	}
	
	public void incWiper() {
		this.wiper ++;
	}
}
