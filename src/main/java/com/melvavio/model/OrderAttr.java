/*
 * Attaches a coupon code string to an order id. Nothing here checks that the code exists or that
 * an order has only one such row.
 */
package com.melvavio.model;

public class OrderAttr {
	private int id;
	private int orderId;
	private String couponCode;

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
	public String getCouponCode() {
		return couponCode;
	}
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}
}
