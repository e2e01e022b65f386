/*
 * A bean marking a service car as out of dispatch over a range of days, with a remark.
 */
package com.melvavio.model.orderassign;

/**
 * 服务车暂停派单的日期范围，from 与 to 为 yyyyMMdd，含两端
 */
public class UnableServiceCar {
	private int id;
	private int serviceCarId;
	/**
	 * Days are yyyyMMdd strings, so comparing two of them with compareTo gives the same order as
	 * the days themselves.
	 */
	private String from;
	private String to;
	private String remark;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getServiceCarId() {
		return serviceCarId;
	}
	public void setServiceCarId(int serviceCarId) {
		this.serviceCarId = serviceCarId;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getTo() {
		return to;
	}
	public void setTo(String to) {
		this.to = to;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
