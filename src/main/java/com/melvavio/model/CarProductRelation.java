/*
 * Bean that links a car model id to a product id, with an int credibility and a source string.
 * Accessors read and write fields unchanged.
 */
package com.melvavio.model;

/**
 * 车型-商品适配关系. source is a "|"-separated list of MaterialProvidSource codes.
 */
public class CarProductRelation {
	private int id;
	private int carModelId;
	/**
	 * productId is a long while carModelId is an int, so product ids beyond the int range fit
	 * here.
	 */
	private long productId;
	private int credibility;
	private String source;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCarModelId() {
		return carModelId;
	}
	public void setCarModelId(int carModelId) {
		this.carModelId = carModelId;
	}
	public long getProductId() {
		return productId;
	}
	public void setProductId(long productId) {
		this.productId = productId;
	}
	public int getCredibility() {
		return credibility;
	}
	public void setCredibility(int credibility) {
		this.credibility = credibility;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
}
