/*
 * Mutable per-product row holding the product's id and name, current and previous stock, current
 * entry and out counts, and a compareCount.
 */
package com.melvavio.model;

public class StockCompare {

	private int productId;
	private String productName;
	private int curStock;
	private int preStock;
	private int curEntryCount;
	private int curOutCount;
	/**
	 * compareCount is stored as set. The class never computes it from the stock, entry or out
	 * counts, so it changes only when its setter is called.
	 */
	private int compareCount;
	
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public int getCurStock() {
		return curStock;
	}
	public void setCurStock(int curStock) {
		this.curStock = curStock;
	}
	public int getPreStock() {
		return preStock;
	}
	public void setPreStock(int preStock) {
		this.preStock = preStock;
	}
	public int getCurEntryCount() {
		return curEntryCount;
	}
	public void setCurEntryCount(int curEntryCount) {
		this.curEntryCount = curEntryCount;
	}
	public int getCurOutCount() {
		return curOutCount;
	}
	public void setCurOutCount(int curOutCount) {
		this.curOutCount = curOutCount;
	}
	public int getCompareCount() {
		return compareCount;
	}
	public void setCompareCount(int compareCount) {
		this.compareCount = compareCount;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	
}
