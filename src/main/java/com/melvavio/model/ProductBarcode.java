/*
 * Represents one barcode in a warehouse with its batchId, its product, that product's category and
 * brand as ids and names, a double price and an int stock. The names are plain fields rather than
 * lookups, so they reflect what was passed at construction or set later.
 */
package com.melvavio.model;

public class ProductBarcode {
	private int id;
	private String barcode;
	private int warehouseId;
	private String batchId;
	private int categoryId;
	private String categoryName;
	private int productId;
	private String productName;
	private int brandId;
	private String brandName;
	private double price;
	private int stock;

	/**
	 * Leaves every field at 0 or null, for callers that fill the object through setters.
	 */
	public ProductBarcode() {}

	/**
	 * Sets every field except id, which stays 0 until setId is called. The eleven arguments are
	 * positional and several share a type: warehouseId, categoryId, productId, brandId and stock
	 * are all ints, and the three names are all Strings. Swapping two of the same type therefore
	 * still compiles.
	 */
	public ProductBarcode(String barcode, int warehouseId, String batchId, int categoryId, String categoryName,
			int productId, String productName, int brandId, String brandName, double price, int stock) {
		this.barcode = barcode;
		this.warehouseId = warehouseId;
		this.batchId = batchId;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.productId = productId;
		this.productName = productName;
		this.brandId = brandId;
		this.brandName = brandName;
		this.price = price;
		this.stock = stock;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getBatchId() {
		return batchId;
	}
	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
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

	public int getBrandId() {
		return brandId;
	}
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public int getStock() {
		return stock;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
}
