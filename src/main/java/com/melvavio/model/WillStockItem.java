/*
 * A plain bean for one order's share of a pending-outbound row. willStockId names the WillStock it
 * belongs to and orderId names the order, and the date, warehouse and product fields sit beside
 * those links. It has only getters and setters, so nothing here matches the sum of item quantities
 * against the parent's willStock.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 待出库条目: 工单在待出库中的份额
 */
public class WillStockItem {
	private int id;
	/**
	 * Id of the parent WillStock; 0 until set.
	 */
	private int willStockId;
	/**
	 * The order whose share this item records.
	 */
	private int orderId;
	/**
	 * Date the share applies to; the getter hands out this same mutable Date instance.
	 */
	private Date date;
	private int warehouseId;
	private int productId;
	private int productCateId;
	private String productCateName;
	private int productBrandId;
	private String productBrandName;
	private String productName;
	private String productModel;
	/**
	 * This order's part of the pending quantity, set on its own with no link to the parent's
	 * count.
	 */
	private int willStock;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getWillStockId() {
		return willStockId;
	}
	public void setWillStockId(int willStockId) {
		this.willStockId = willStockId;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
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
	public int getProductBrandId() {
		return productBrandId;
	}
	public void setProductBrandId(int productBrandId) {
		this.productBrandId = productBrandId;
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
	public String getProductModel() {
		return productModel;
	}
	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}
	public int getWillStock() {
		return willStock;
	}
	public void setWillStock(int willStock) {
		this.willStock = willStock;
	}
}
