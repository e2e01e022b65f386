/*
 * Per-day, per-city user statistics: daily counts plus running totals, five of which can also be
 * read as ratios against totalFinishCount. Each ratio getter computes its value from the current
 * fields on every call and caches nothing. Setting a total or totalFinishCount therefore changes
 * later ratio results at once.
 */
package com.melvavio.model;

import java.util.Date;

public class StatisticsUser {
	private int id;
	private Date day;
	private int cityId;
	/**
	 * The daily counts, newCount through newBackCount, have no ratio getters; only the total*
	 * fields feed the ratio methods.
	 */
	private int newCount;
	private int oldBackCount;
	private int newTransCount;
	private int oldTransCount;
	private int newBackCount;
	private int totalOldBackCount;
	private int totalNewTransCount;
	private int totalOldTransCount;
	private int totalNewBackCount;
	private int totalTwiceUseCount;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public Date getDay() {
		return day;
	}
	public void setDay(Date day) {
		this.day = day;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public int getNewCount() {
		return newCount;
	}
	public void setNewCount(int newCount) {
		this.newCount = newCount;
	}
	public int getOldBackCount() {
		return oldBackCount;
	}
	public void setOldBackCount(int oldBackCount) {
		this.oldBackCount = oldBackCount;
	}
	/**
	 * Casting both sides to float keeps the fraction: totalOldBackCount 3 with totalFinishCount 12
	 * returns 0.25, where int division would give 0. A zero totalFinishCount returns 0 instead of
	 * dividing, and the ratio getters below follow the same rule.
	 */
	public float getTotalOldBackRatio(){
		return totalFinishCount == 0 ? 0 : (float)totalOldBackCount /(float)totalFinishCount;
	}
	public float getTotalNewTransRatio(){
		return totalFinishCount == 0 ? 0 : (float)totalNewTransCount /(float)totalFinishCount;
	}
	public float getTotalOldTransRatio(){
		return totalFinishCount == 0 ? 0 : (float)totalOldTransCount /(float)totalFinishCount;
	}
	public float getTotalNewBackRatio(){
		return totalFinishCount == 0 ? 0 : (float)totalNewBackCount /(float)totalFinishCount;
	}
	/**
	 * Uses the same totalFinishCount divisor, so 5 of 20 gives 0.25. No ratio is clamped, so a
	 * total larger than totalFinishCount yields a value over 1.
	 */
	public float getTotalTwiceUseRatio(){
		return totalFinishCount == 0 ? 0 : (float)totalTwiceUseCount /(float)totalFinishCount;
	}
	public int getTotalOldBackCount() {
		return totalOldBackCount;
	}
	public void setTotalOldBackCount(int totalOldBackCount) {
		this.totalOldBackCount = totalOldBackCount;
	}
	public int getTotalFinishCount() {
		return totalFinishCount;
	}
	public void setTotalFinishCount(int totalFinishCount) {
		this.totalFinishCount = totalFinishCount;
	}
	/**
	 * Declared after its accessors, but it is an ordinary int defaulting to 0, so every ratio
	 * getter returns 0 until it is set.
	 */
	private int totalFinishCount;
	public int getNewTransCount() {
		return newTransCount;
	}
	public void setNewTransCount(int newTransCount) {
		this.newTransCount = newTransCount;
	}
	public int getOldTransCount() {
		return oldTransCount;
	}
	public void setOldTransCount(int oldTransCount) {
		this.oldTransCount = oldTransCount;
	}
	public int getNewBackCount() {
		return newBackCount;
	}
	public void setNewBackCount(int newBackCount) {
		this.newBackCount = newBackCount;
	}
	public int getTotalNewTransCount() {
		return totalNewTransCount;
	}
	public void setTotalNewTransCount(int totalNewTransCount) {
		this.totalNewTransCount = totalNewTransCount;
	}
	public int getTotalOldTransCount() {
		return totalOldTransCount;
	}
	public void setTotalOldTransCount(int totalOldTransCount) {
		this.totalOldTransCount = totalOldTransCount;
	}
	public int getTotalNewBackCount() {
		return totalNewBackCount;
	}
	public void setTotalNewBackCount(int totalNewBackCount) {
		this.totalNewBackCount = totalNewBackCount;
	}
	public int getTotalTwiceUseCount() {
		return totalTwiceUseCount;
	}
	public void setTotalTwiceUseCount(int totalTwiceUseCount) {
		this.totalTwiceUseCount = totalTwiceUseCount;
	}
	
}
