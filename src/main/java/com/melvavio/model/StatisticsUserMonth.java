/*
 * Per-month, per-city counts of finished, back and trans items. The back and trans counts can each
 * also be read as a share of finishCount.
 */
package com.melvavio.model;

import java.util.Date;

public class StatisticsUserMonth {
	private int id;
	private Date month;
	private int cityId;
	private int finishCount;
	private int backCount;
	private int transCount;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public Date getMonth() {
		return month;
	}
	public void setMonth(Date month) {
		this.month = month;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public int getFinishCount() {
		return finishCount;
	}
	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}
	public int getBackCount() {
		return backCount;
	}
	/**
	 * Float division of backCount by finishCount, so 2 of 8 gives 0.25. A zero finishCount returns
	 * 0 rather than dividing.
	 */
	public float getBackRatio(){
		return finishCount == 0 ? 0 : (float)this.backCount / (float)this.finishCount ;
	}
	public void setBackCount(int backCount) {
		this.backCount = backCount;
	}
	public int getTransCount() {
		return transCount;
	}
	/**
	 * Same rule as getBackRatio, applied to transCount.
	 */
	public float getTransRatio(){
		return finishCount == 0 ? 0 : (float)this.transCount / (float)this.finishCount ;
	}
	public void setTransCount(int transCount) {
		this.transCount = transCount;
	}
}
