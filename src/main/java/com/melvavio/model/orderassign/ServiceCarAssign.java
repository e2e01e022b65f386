/*
 * Records, for one car on one day, which of three service sections are already full. It uses 0/1
 * flags that isFull and setFull read and write by section name.
 */
package com.melvavio.model.orderassign;

import java.util.Date;

/**
 * 记录code出来的结果，然后给用户展现。
 */
public class ServiceCarAssign{
	/**id*/
	private int id;
	
	/**服务日期*/
	private String serveDay;
	
	/**关联区域ID*/
	private int cityId;
	
	/**关联车辆ID*/
	private int serviceCarId;
	
	/**上午是否已满,0:不满，1:满*/
	private int isForenoonFull;
	
	/**下午是否已满,0:不满，1:满*/
	private int isAfternoonFull;
	
	/**晚上是否已满,0:不满，1:满*/
	private int isNightFull;
	
	/**更新时间*/
	private Date updateTime;
	
	/**
	 * Matches the section's name exactly against 上午, 下午 and 晚间, and reports any other name as not
	 * full. A flag counts as full only when it equals 1, so any other value reads as not full.
	 */
	public boolean isFull(ServiceSection serviceSection) {
		if(serviceSection.getName().equals("上午"))
			return  isForenoonFull == 1;
		else if(serviceSection.getName().equals("下午"))
			return  isAfternoonFull == 1;
		else if(serviceSection.getName().equals("晚间"))
			return  isNightFull == 1;
		return false;
	}
	
	/**
	 * Only ever sets a flag to 1, and ignores unknown names. Clearing a section takes the matching
	 * setIs...Full(0).
	 */
	public void setFull(ServiceSection serviceSection){
		if(serviceSection.getName().equals("上午"))
			isForenoonFull = 1;
		else if(serviceSection.getName().equals("下午"))
			isAfternoonFull = 1;
		else if(serviceSection.getName().equals("晚间"))
			isNightFull = 1;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getServeDay() {
		return serveDay;
	}
	public void setServeDay(String serveDay) {
		this.serveDay = serveDay;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public int getServiceCarId() {
		return serviceCarId;
	}
	public void setServiceCarId(int serviceCarId) {
		this.serviceCarId = serviceCarId;
	}
	public int getIsForenoonFull() {
		return isForenoonFull;
	}
	public void setIsForenoonFull(int isForenoonFull) {
		this.isForenoonFull = isForenoonFull;
	}
	public int getIsAfternoonFull() {
		return isAfternoonFull;
	}
	public void setIsAfternoonFull(int isAfternoonFull) {
		this.isAfternoonFull = isAfternoonFull;
	}
	public int getIsNightFull() {
		return isNightFull;
	}
	public void setIsNightFull(int isNightFull) {
		this.isNightFull = isNightFull;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * Uses the same "[name:value, ...]" format as the report class, with a trailing ", " before
	 * the closing bracket. updateTime prints through Date.toString, or as null.
	 */
	public String toString() {
		String s = "";
		s += "id:" + id + ", ";
		s += "serveDay:" + serveDay + ", ";
		s += "cityId:" + cityId + ", ";
		s += "serviceCarId:" + serviceCarId + ", ";
		s += "isForenoonFull:" + isForenoonFull + ", ";
		s += "isAfternoonFull:" + isAfternoonFull + ", ";
		s += "isNightFull:" + isNightFull + ", ";
		s += "updateTime:" + updateTime + ", ";
		s += "" + "";
		return "[" + s + "]";
	}
}
