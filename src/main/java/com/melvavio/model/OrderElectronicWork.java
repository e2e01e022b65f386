package com.melvavio.model;

/**
 * Ties an electronic work record id to an order id; both are plain ints that default to 0.
 */
public class OrderElectronicWork {
	private int id;
	private int orderId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
