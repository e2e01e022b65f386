/*
 * Pairs a productId with a supplyCount and has no id or parent link of its own.
 */
package com.melvavio.model;

public class WarehouseSupplyListItem {
	private int productId;
	private int supplyCount;

	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getSupplyCount() {
		return supplyCount;
	}
	public void setSupplyCount(int supplyCount) {
		this.supplyCount = supplyCount;
	}
}
