/*
 * A bean tying one ScheduleItem to one OutStorehouse record by their ids, with the order id and a
 * status. The two-argument constructor takes the ids from both objects at the moment it runs.
 */
package com.melvavio.model.stock;

import java.util.Date;

/**
 * 排程条目与出库记录的关联
 */
public class ScheduleOutStorehouse {
	private int id;
	private int scheduleItemId;
	private int outStorehouseId;
	private int orderId;
	private int status;
	private Date createTime;
	private Date updateTime;

	public ScheduleOutStorehouse() {
	}
	/**
	 * Reads ids, not references: if outStorehouse has no id yet, outStorehouseId is stored as 0
	 * and does not change when the record later gets one. A null argument throws
	 * NullPointerException.
	 */
	public ScheduleOutStorehouse(ScheduleItem scheduleItem, OutStorehouse outStorehouse) {
		this.scheduleItemId = scheduleItem.getId();
		this.outStorehouseId = outStorehouse.getId();
		// orderId comes from the schedule item, not from the outStorehouse, although both carry
		// one.
		this.orderId = scheduleItem.getOrderId();
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getScheduleItemId() {
		return scheduleItemId;
	}
	public void setScheduleItemId(int scheduleItemId) {
		this.scheduleItemId = scheduleItemId;
	}
	public int getOutStorehouseId() {
		return outStorehouseId;
	}
	public void setOutStorehouseId(int outStorehouseId) {
		this.outStorehouseId = outStorehouseId;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
