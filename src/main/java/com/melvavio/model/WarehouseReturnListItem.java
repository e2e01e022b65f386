/*
 * Holds one line of a return list, linked by returnListId, that can point at an order through
 * orderId and at a special out list through specialOutId. It also stores a barcode, a count and
 * product data, keeping category and brand each as an id and a name.
 */
package com.melvavio.model;

/**
 * 退货单条目
 */
public class WarehouseReturnListItem {
	private int id;
	private int returnListId;
	/**
	 * orderId and specialOutId are independent ints, both 0 until set; the class neither requires
	 * one of them nor forbids setting both.
	 */
	private int orderId;
	private int specialOutId;
	/**
	 * barcode is a string, so codes with leading zeros keep them.
	 */
	private String barcode;
	private int count;
	private int productId;
	/**
	 * productCate and productBrand are int ids paired with the text in productCateName and
	 * productBrandName, and nothing keeps each pair in step.
	 */
	private int productCate;
	private String productCateName;
	private int productBrand;
	private String productBrandName;
	private String productName;
	private String productModel;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getReturnListId() {
		return returnListId;
	}
	public void setReturnListId(int returnListId) {
		this.returnListId = returnListId;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getSpecialOutId() {
		return specialOutId;
	}
	public void setSpecialOutId(int specialOutId) {
		this.specialOutId = specialOutId;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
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
	public int getProductBrand() {
		return productBrand;
	}
	public void setProductBrand(int productBrand) {
		this.productBrand = productBrand;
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
}
