/*
 * Holds a stock quantity for one productId in one wareHouseId. Nothing here stops number from
 * going negative.
 */
package com.melvavio.model;

public class Stock {
	private long id;
	private long productId;
	private long wareHouseId;
	/**
	 * number is an int while the ids are long, so a quantity above 2147483647 cannot be stored.
	 */
	private int number;
	private String remark;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	public long getProductId() {
		return productId;
	}
	public void setProductId(long productId) {
		this.productId = productId;
	}

	public long getWareHouseId() {
		return wareHouseId;
	}
	public void setWareHouseId(long wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
