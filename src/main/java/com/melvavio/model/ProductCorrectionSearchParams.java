/*
 * Holds filter values for searching ProductCorrection rows by orderId, carModelId, productId and a
 * time range.
 */
package com.melvavio.model;

/**
 * 产品校正单查询条件; 为空或0的条件不参与查询
 */
public class ProductCorrectionSearchParams {
	private int orderId;
	private int carModelId;
	private int productId;
	/**
	 * startTime and endTime are Strings, not Dates. A fresh instance has all ids at 0 and both
	 * times null, so under the class rule it applies no filter.
	 */
	private String startTime;
	private String endTime;

	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getCarModelId() {
		return carModelId;
	}
	public void setCarModelId(int carModelId) {
		this.carModelId = carModelId;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
