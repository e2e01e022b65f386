/*
 * Plain data holder for one product line of a picking list, which can be filled from an order item
 * or field by field through setters.
 */
package com.melvavio.model.stock;

import com.melvavio.model.OrderItem;

/**
 * 拣货单条目: 每个商品一条
 */
public class WarehousePickingListItems {
	private int id;
	private int pickingListId;
	private int productId;
	private String productName;
	private int count;

	public WarehousePickingListItems() {
	}
	/**
	 * Copies only product id, name and count from the order item; id and pickingListId stay 0
	 * until set, and the count is taken as is, with no merging of other orders' items for the same
	 * product.
	 */
	public WarehousePickingListItems(OrderItem orderItem) {
		this.productId = orderItem.getProductId();
		this.productName = orderItem.getProductName();
		this.count = orderItem.getCount();
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getPickingListId() {
		return pickingListId;
	}
	public void setPickingListId(int pickingListId) {
		this.pickingListId = pickingListId;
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
