/*
 * Order line bean holding a product id, a count, a unit price and a total price, product name,
 * model, category and brand values, and a status. Besides the no-arg constructor, it has a copy
 * constructor that duplicates every field. Changes made to the copy therefore leave the item it
 * came from untouched.
 */
package com.melvavio.model;

public class OrderItem {
	private int id;
	private int orderId;
	private int productId;
	private int count;
	private double price;
	/**
	 * totalPrice is stored separately from price and count, and setCount does not update it, so it
	 * keeps its old value unless set. For price 12.5 and count 4, the matching total would be
	 * 50.0.
	 */
	private double totalPrice;
	private String productName;
	private String productModel;
	private int productCate;
	private String productCateName;
	private int productBrandId;
	private String productBrandName;
	private int status;

	/**
	 * Leaves every field at its default: 0 for numbers and null for strings.
	 */
	public OrderItem() {
	}

	/**
	 * 复制一个订单商品项，用于按商品累加数量
	 */
	public OrderItem(OrderItem item) {
		// Every field is a primitive or a String, so this field-by-field copy shares no mutable
		// state with the source. A null item throws NullPointerException on the first read.
		this.id = item.id;
		this.orderId = item.orderId;
		this.productId = item.productId;
		this.count = item.count;
		this.price = item.price;
		this.totalPrice = item.totalPrice;
		this.productName = item.productName;
		this.productModel = item.productModel;
		this.productCate = item.productCate;
		this.productCateName = item.productCateName;
		this.productBrandId = item.productBrandId;
		this.productBrandName = item.productBrandName;
		// status is copied as well; a field added to the class must also be added here, or copies
		// will silently lose it.
		this.status = item.status;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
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
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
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
	public int getProductCate() {
		return productCate;
	}
	public void setProductCate(int productCate) {
		this.productCate = productCate;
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
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
