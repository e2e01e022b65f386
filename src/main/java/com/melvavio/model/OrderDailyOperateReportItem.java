/*
 * Holds one report row of integer counters keyed by a date string, an int ssId and a name string.
 * The constructor fixes the key and every counter starts at zero until its setter fills it. All
 * members are plain get/set pairs with no validation and no derived values.
 */
package com.melvavio.model;

public class OrderDailyOperateReportItem {

	private String date;
	private int ssId;
	private String ssName;

	/**
	 * The counters have package-private access, so code in com.melvavio.model can read or write
	 * them directly without the setters. Like any int field, each one is 0 until it is set.
	 */
	int addCount;
	int cancelCount;
	int waitingCount;
	int paicheCount;
	int finishCount;
	int lianxizhongCount;

	int finishMaintanceCount;
	int finishPm25Count;
	
	/**
	 * Sets only the three key fields and leaves every counter at 0, so a row that is never updated
	 * reports zeros rather than missing values.
	 */
	public OrderDailyOperateReportItem(String date, int ssId, String ssName) {
		this.date = date;
		this.ssId = ssId;
		this.ssName = ssName;
	}

	public int getAddCount() {
		return addCount;
	}

	public void setAddCount(int addCount) {
		this.addCount = addCount;
	}

	public int getCancelCount() {
		return cancelCount;
	}

	public void setCancelCount(int cancelCount) {
		this.cancelCount = cancelCount;
	}

	public int getWaitingCount() {
		return waitingCount;
	}

	public void setWaitingCount(int waitingCount) {
		this.waitingCount = waitingCount;
	}

	public int getPaicheCount() {
		return paicheCount;
	}

	public void setPaicheCount(int paicheCount) {
		this.paicheCount = paicheCount;
	}

	public int getFinishCount() {
		return finishCount;
	}

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public int getLianxizhongCount() {
		return lianxizhongCount;
	}

	public void setLianxizhongCount(int lianxizhongCount) {
		this.lianxizhongCount = lianxizhongCount;
	}

	public int getFinishMaintanceCount() {
		return finishMaintanceCount;
	}

	public void setFinishMaintanceCount(int finishMaintanceCount) {
		this.finishMaintanceCount = finishMaintanceCount;
	}

	public int getFinishPm25Count() {
		return finishPm25Count;
	}

	public void setFinishPm25Count(int finishPm25Count) {
		this.finishPm25Count = finishPm25Count;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getSsId() {
		return ssId;
	}

	public void setSsId(int ssId) {
		this.ssId = ssId;
	}

	public String getSsName() {
		return ssName;
	}

	public void setSsName(String ssName) {
		this.ssName = ssName;
	}
	
	

}
