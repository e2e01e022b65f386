/*
 * A bean for one scheduled product line of an order, with a count and two status codes whose
 * values the class comment lists. The constructors of OutStorehouse and ScheduleOutStorehouse are
 * built from it, reading its id, order, product, name and count.
 */
package com.melvavio.model.stock;

import java.util.Date;

/**
 * 排程条目; deliveryStatus 1 已出库, attachStatus 1 手动添加, 2 已补充商品信息
 */
public class ScheduleItem {
	private int id;
	private int orderId;
	private int productId;
	private int productCateId;
	/**
	 * Name and model are held on the item, so they pass into an OutStorehouse without a product
	 * lookup.
	 */
	private String productName;
	private String productModel;
	/**
	 * OutStorehouse's constructor copies this count whole.
	 */
	private int count;
	/**
	 * An int code; the class comment gives 1 for delivered, and a new item holds the default 0.
	 */
	private int deliveryStatus;
	/**
	 * Set independently of deliveryStatus; the class comment gives its values.
	 */
	private int attachStatus;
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
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getDeliveryStatus() {
		return deliveryStatus;
	}
	public void setDeliveryStatus(int deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}
	public int getAttachStatus() {
		return attachStatus;
	}
	public void setAttachStatus(int attachStatus) {
		this.attachStatus = attachStatus;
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
