/*
 * A bean for how many units of one product sit on one service car. The car is given both by
 * serviceCarId and by carPlateNumber, and the product name is stored beside productId.
 * ServiceCarProductTemplet has the same product-and-count shape, but hangs off a template id
 * instead of a car.
 */
package com.melvavio.model.c;

import java.util.Date;

/**
 * 服务车上的产品数量
 */
public class ServiceCarProduct {
	private int id;
	private int serviceCarId;
	private String carPlateNumber;
	private int productId;
	private String productName;
	/**
	 * Units of the product on the car.
	 */
	private int count;
	/**
	 * Creation time; the getter and setter share this Date instance with callers.
	 */
	private Date createTime;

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
	public String getCarPlateNumber() {
		return carPlateNumber;
	}
	public void setCarPlateNumber(String carPlateNumber) {
		this.carPlateNumber = carPlateNumber;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
