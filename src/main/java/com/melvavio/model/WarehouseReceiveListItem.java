/*
 * Adds only receiveListId to the inherited item fields; it starts at 0 until it is set.
 */
package com.melvavio.model;

/**
 * 收货单明细：与入库单明细同样的字段，归属 receiveListId
 */
public class WarehouseReceiveListItem extends WarehouseEntryListItem {
	private int receiveListId;

	public int getReceiveListId() {
		return receiveListId;
	}
	public void setReceiveListId(int receiveListId) {
		this.receiveListId = receiveListId;
	}
}
