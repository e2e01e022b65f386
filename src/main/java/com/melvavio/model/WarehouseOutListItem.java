/*
 * Holds one line of an out list, linked to its header by outListId, with product, category,
 * barcode, batchId, count, price and auditPrice. warehouseId is repeated on the line, and nothing
 * checks it against the header's warehouseId.
 */
package com.melvavio.model;

public class WarehouseOutListItem {
	private int id;
	private int outListId;
	private int warehouseId;
	private int productId;
	private int categoryId;
	/**
	 * barcode and batchId are strings, so ids with letters or leading zeros are kept as given.
	 */
	private String barcode;
	private String batchId;
	/**
	 * Nothing here multiplies count by price; a line with count 3 and price 2.5 still reports a
	 * price of 2.5.
	 */
	private int count;
	private double price;
	private double auditPrice;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOutListId() {
		return outListId;
	}
	public void setOutListId(int outListId) {
		this.outListId = outListId;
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
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public String getBatchId() {
		return batchId;
	}
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public double getAuditPrice() {
		return auditPrice;
	}
	public void setAuditPrice(double auditPrice) {
		this.auditPrice = auditPrice;
	}
}
