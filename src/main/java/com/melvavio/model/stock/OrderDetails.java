/*
 * A bean for one line of stock leaving for an order: product, count, barcode, batch, unit and
 * audit prices with their totals, and status and warehouse fields. One constructor fills a
 * one-unit line from a Product, leaving the caller to add the order and stock details. The totals
 * are plain fields set by callers; nothing here multiplies price by count.
 */
package com.melvavio.model.stock;

import com.melvavio.model.Product;

import java.util.Date;

public class OrderDetails {
	private int id;
	private int orderId;
	private int productId;
	private int count;
	private String barCode;
	private int batchId;
	/**
	 * Unit price; the Product constructor fills it from the product's price.
	 */
	private double price;
	private double auditPrice;
	/**
	 * Set from outside; with price 9.5 and count 2 a caller would store 19.0 here, but this class
	 * does not compute it.
	 */
	private double totalPrice;
	private double totalAuditPrice;
	/**
	 * The category id is named productCate here, while the Product getter that fills it is
	 * getCategoryId.
	 */
	private int productCate;
	private String productCateName;
	private String productModel;
	private String productName;
	/**
	 * Status codes whose values this class does not define.
	 */
	private int processStatus;
	private int usedStatus;
	/**
	 * Time of use; null until set.
	 */
	private Date usedTime;
	/**
	 * The warehouse and special-out ids stay 0 until set; the Product constructor leaves them
	 * unset.
	 */
	private int warehouseId;
	private int specialOutId;
	private Date createTime;
	private Date updateTime;

	/**
	 * Leaves every field at its default: 0, 0.0 or null.
	 */
	public OrderDetails() {
	}

	/**
	 * 按商品生成一个单件的出库明细
	 */
	public OrderDetails(Product product) {
		// Reads id, price, category id and name, model and name from the Product, so a null
		// product throws NullPointerException here.
		this.productId = product.getId();
		// Always one unit; a line for several units needs setCount afterwards.
		this.count = 1;
		// Only the list price comes from the product; auditPrice and both totals stay 0.0 until
		// set.
		this.price = product.getPrice();
		this.productCate = product.getCategoryId();
		this.productCateName = product.getCategoryName();
		this.productModel = product.getModel();
		this.productName = product.getName();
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
	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}
	public int getBatchId() {
		return batchId;
	}
	public void setBatchId(int batchId) {
		this.batchId = batchId;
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
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public double getTotalAuditPrice() {
		return totalAuditPrice;
	}
	public void setTotalAuditPrice(double totalAuditPrice) {
		this.totalAuditPrice = totalAuditPrice;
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
	public String getProductModel() {
		return productModel;
	}
	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public int getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(int processStatus) {
		this.processStatus = processStatus;
	}
	public int getUsedStatus() {
		return usedStatus;
	}
	public void setUsedStatus(int usedStatus) {
		this.usedStatus = usedStatus;
	}
	public Date getUsedTime() {
		return usedTime;
	}
	public void setUsedTime(Date usedTime) {
		this.usedTime = usedTime;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}
	public int getSpecialOutId() {
		return specialOutId;
	}
	public void setSpecialOutId(int specialOutId) {
		this.specialOutId = specialOutId;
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
