/*
 * Describes a product with its category and brand both as ids and as names, an int price, a double
 * capacity, an int deprecated value, and five fields that only hold values computed for a given
 * context. Every field has a plain getter and setter. Nothing links an id to its name, so
 * categoryId and categoryName, and brandId and brandName, must be set together.
 */
package com.melvavio.model;

/**
 * 商品. credibility, source, stockNum, totalNum and totalPrice are not columns: services fill them for one car model or one cart.
 */
public class Product {
	private int id;
	private String name;
	private String model;
	private int categoryId;
	private String categoryName;
	private int brandId;
	private String brandName;
	/**
	 * price is an int, while ProductBarcode keeps price as a double. Casting a double to int
	 * truncates the fraction, so 12.9 becomes 12.
	 */
	private int price;
	private double capacity;
	private int deprecated;
	/**
	 * From here down, the fields stay at 0 or null on a product that no service has filled. A
	 * stockNum of 0 can therefore mean either none in stock or not computed.
	 */
	private int credibility;
	private String source;
	private int stockNum;
	private int totalNum;
	private int totalPrice;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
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
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public double getCapacity() {
		return capacity;
	}
	public void setCapacity(double capacity) {
		this.capacity = capacity;
	}
	public int getDeprecated() {
		return deprecated;
	}
	public void setDeprecated(int deprecated) {
		this.deprecated = deprecated;
	}
	public int getCredibility() {
		return credibility;
	}
	public void setCredibility(int credibility) {
		this.credibility = credibility;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public int getStockNum() {
		return stockNum;
	}
	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public int getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}
}
