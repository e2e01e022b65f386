/*
 * Adds one int flag, isEntry, to the fields inherited from the entry list.
 */
package com.melvavio.model;

/**
 * 收货单：与入库单同样的字段，另有 isEntry（是否已入库）
 */
public class WarehouseReceiveList extends WarehouseEntryList {
	private int isEntry;

	public int getIsEntry() {
		return isEntry;
	}
	public void setIsEntry(int isEntry) {
		this.isEntry = isEntry;
	}
}
