/*
 * Logs, for one barcode within the check given by checkId, the count before the check and the
 * checked count, with createTime.
 */
package com.melvavio.model;

import java.util.Date;

public class ProductCheckBarcodeLog {
	private int id;
	private int checkId;
	private String barcode;
	/**
	 * Both counts are kept rather than their difference. The gap is checkCount minus
	 * beforeCheckCount, so 8 before and 6 checked gives -2.
	 */
	private int beforeCheckCount;
	private int checkCount;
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

	public int getBeforeCheckCount() {
		return beforeCheckCount;
	}
	public void setBeforeCheckCount(int beforeCheckCount) {
		this.beforeCheckCount = beforeCheckCount;
	}

	public int getCheckCount() {
		return checkCount;
	}
	public void setCheckCount(int checkCount) {
		this.checkCount = checkCount;
	}

	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
