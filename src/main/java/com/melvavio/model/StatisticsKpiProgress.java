package com.melvavio.model;

import java.util.Date;

/**
 * 月度 KPI 完成进度
 */
public class StatisticsKpiProgress {
	private int id;
	private Date month;
	private int orderCount;
	private int baoyangOrderCount;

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
	public int getOrderCount() {
		return orderCount;
	}
	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}
	public int getBaoyangOrderCount() {
		return baoyangOrderCount;
	}
	public void setBaoyangOrderCount(int baoyangOrderCount) {
		this.baoyangOrderCount = baoyangOrderCount;
	}
}
