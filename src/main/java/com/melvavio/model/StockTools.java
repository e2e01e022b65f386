/*
 * Tracks tool stock per product and warehouse as two counts, availableNumber and maintainNumber.
 * No total is kept, so moving units from one count to the other takes two setter calls.
 */
package com.melvavio.model;

/**
 * 工具库存: 可用数量与维修中数量
 */
public class StockTools {
	private int id;
	/**
	 * Unlike Stock, these ids are int, so copying a Stock id into this class needs a cast from
	 * long.
	 */
	private int productId;
	private int wareHouseId;
	private int availableNumber;
	private int maintainNumber;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public int getWareHouseId() {
		return wareHouseId;
	}
	public void setWareHouseId(int wareHouseId) {
		this.wareHouseId = wareHouseId;
	}
	public int getAvailableNumber() {
		return availableNumber;
	}
	public void setAvailableNumber(int availableNumber) {
		this.availableNumber = availableNumber;
	}
	public int getMaintainNumber() {
		return maintainNumber;
	}
	public void setMaintainNumber(int maintainNumber) {
		this.maintainNumber = maintainNumber;
	}
}
