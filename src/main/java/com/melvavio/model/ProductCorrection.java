/*
 * Holds one correction tied to an orderId and a carModelId, with two product ids, a remark and
 * createTime. All ids are plain ints with no checks.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 产品校正单: 订单所用产品 productId 校正为 correctProductId
 */
public class ProductCorrection {
	private int id;
	private int orderId;
	private int carModelId;
	private int productId;
	/**
	 * A default instance has both productId and correctProductId at 0. No setter compares the two
	 * or rejects equal values.
	 */
	private int correctProductId;
	private String remark;
	private Date createTime;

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
	public int getCorrectProductId() {
		return correctProductId;
	}
	public void setCorrectProductId(int correctProductId) {
		this.correctProductId = correctProductId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
