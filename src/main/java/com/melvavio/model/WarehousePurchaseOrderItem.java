/*
 * Holds one line of a purchase order: the parent id, the product id and category id, name strings
 * for category, brand, product and model, a purchase count and a price. The name strings are
 * stored alongside productId with no link between them, so setting productId alone leaves the
 * names as they were.
 */
package com.melvavio.model;

/**
 * 采购单条目
 */
public class WarehousePurchaseOrderItem {
	private long id;
	/**
	 * purchaseOrderId is a long, matching WarehousePurchaseOrder.id. An item is tied to its order
	 * only through this value, whether or not the item is also in the order's purchaseOrderItems
	 * list.
	 */
	private long purchaseOrderId;
	private int productId;
	private int productCateId;
	private String productCateName;
	private String productBrandName;
	private String productName;
	private String productModelName;
	private int purchaseCount;
	private double price;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPurchaseOrderId() {
		return purchaseOrderId;
	}
	public void setPurchaseOrderId(long purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public int getProductCateId() {
		return productCateId;
	}
	public void setProductCateId(int productCateId) {
		this.productCateId = productCateId;
	}
	public String getProductCateName() {
		return productCateName;
	}
	public void setProductCateName(String productCateName) {
		this.productCateName = productCateName;
	}
	public String getProductBrandName() {
		return productBrandName;
	}
	public void setProductBrandName(String productBrandName) {
		this.productBrandName = productBrandName;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductModelName() {
		return productModelName;
	}
	public void setProductModelName(String productModelName) {
		this.productModelName = productModelName;
	}
	public int getPurchaseCount() {
		return purchaseCount;
	}
	public void setPurchaseCount(int purchaseCount) {
		this.purchaseCount = purchaseCount;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
}
