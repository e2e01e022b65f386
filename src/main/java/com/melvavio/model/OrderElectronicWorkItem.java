/*
 * Line item of an electronic work for an order, linked by orderId, workId and detailId. It carries
 * a barcode, a count, and a snapshot of the product's name, model and category plus a total price.
 * The product fields are values held on the item, so this class never refreshes them from the
 * product. Accessors are plain reads and writes.
 */
package com.melvavio.model;

import java.util.Date;

public class OrderElectronicWorkItem {
	private int id;
	private int orderId;
	private int workId;
	private int detailId;
	private String barCode;
	private int count;
	private int productId;
	private String productName;
	private String productModel;
	private int productCate;
	private String productCateName;
	/**
	 * totalPrice is stored, not computed from count. Nothing here checks that it matches the
	 * count, and unlike OrderItem this class has no unit-price field.
	 */
	private double totalPrice;
	/**
	 * createTime and updateTime change only through their setters; no timestamp is set
	 * automatically.
	 */
	private Date createTime;
	private Date updateTime;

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
	public int getWorkId() {
		return workId;
	}
	public void setWorkId(int workId) {
		this.workId = workId;
	}
	public int getDetailId() {
		return detailId;
	}
	public void setDetailId(int detailId) {
		this.detailId = detailId;
	}
	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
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
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
