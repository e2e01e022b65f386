/*
 * Holds one product line of a transfer, with transCount and outCount as plain ints.
 */
package com.melvavio.model;

public class WarehouseTransferListItem {
	private int id;
	private int transferId;
	private int productId;
	private int transCount;
	/**
	 * outCount is not checked against transCount, so a line with transCount 5 can hold outCount 7.
	 */
	private int outCount;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getTransferId() {
		return transferId;
	}
	public void setTransferId(int transferId) {
		this.transferId = transferId;
	}

	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getTransCount() {
		return transCount;
	}
	public void setTransCount(int transCount) {
		this.transCount = transCount;
	}

	public int getOutCount() {
		return outCount;
	}
	public void setOutCount(int outCount) {
		this.outCount = outCount;
	}
}
