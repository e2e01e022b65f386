/*
 * Holds one line, linked to its header by managerId, with a productId, a productName and a count.
 * productName is stored apart from productId with no check between them.
 */
package com.melvavio.model;

/**
 * 工具领用条目
 */
public class WarehouseToolsManagerItem {
	private int id;
	private int managerId;
	private int productId;
	private String productName;
	/**
	 * count is an int with no lower bound here.
	 */
	private int count;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getManagerId() {
		return managerId;
	}
	public void setManagerId(int managerId) {
		this.managerId = managerId;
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
}
