/*
 * Records one scanned barcode against a picking list, an order and a product, with its own row id.
 */
package com.melvavio.model;

/**
 * 拣货扫码记录, 每行一件
 */
public class PickingListScanBarcode {
	private int id;
	private int pickingListId;
	private int orderId;
	private int productId;
	/**
	 * There is no count field. Because each row is one item, three rows with the same
	 * pickingListId and productId mean three items scanned.
	 */
	private String barcode;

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
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
}
