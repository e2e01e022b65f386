/*
 * Links one order to one out list by their ids, with an int status for the link. The same orderId
 * may appear on several rows, since nothing here enforces uniqueness.
 */
package com.melvavio.model;

public class WarehouseOutListOrder {
	private int id;
	private int outListId;
	private int orderId;
	private int status;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOutListId() {
		return outListId;
	}
	public void setOutListId(int outListId) {
		this.outListId = outListId;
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
}
