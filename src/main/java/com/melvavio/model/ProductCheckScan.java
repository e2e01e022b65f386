/*
 * Stores one scan during a check: the barcode, a productId, an int count and createTime, tied to
 * the check by checkId.
 */
package com.melvavio.model;

import java.util.Date;

public class ProductCheckScan {
	private int id;
	private int checkId;
	private String barcode;
	private int productId;
	/**
	 * count is carried on each row, so one row can stand for several units. In
	 * PickingListScanBarcode, by contrast, each row is one item.
	 */
	private int count;
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getCheckId() {
		return checkId;
	}
	public void setCheckId(int checkId) {
		this.checkId = checkId;
	}

	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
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

	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
