/*
 * Carries a per-product total as productId, an int count and a double totalPrice. It has no id
 * field of its own.
 */
package com.melvavio.model;

public class OrderProductStatistic {
	private int productId;
	private int count;
	private double totalPrice;

	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
}
