/*
 * A bean for one product line of a service-car setup template. templetId names the template, and
 * productId, productName and count give which product and how many units. It has getters and
 * setters only.
 */
package com.melvavio.model.c;

import java.util.Date;

/**
 * 服务车配置模板中的产品数量
 */
public class ServiceCarProductTemplet {
	private int id;
	private int templetId;
	private int productId;
	private String productName;
	/**
	 * Units of this product that the template lists.
	 */
	private int count;
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getTempletId() {
		return templetId;
	}
	public void setTempletId(int templetId) {
		this.templetId = templetId;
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
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
