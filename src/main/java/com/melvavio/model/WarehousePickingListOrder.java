/*
 * Stores one pickingListId and orderId pair with an int status. The class enforces no uniqueness,
 * so duplicate pairs are possible at this level.
 */
package com.melvavio.model;

/**
 * 拣货单与订单的关联
 */
public class WarehousePickingListOrder {
	private int id;
	private int pickingListId;
	private int orderId;
	/**
	 * status starts at 0 on a new instance until it is set.
	 */
	private int status;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getPickingListId() {
		return pickingListId;
	}
	public void setPickingListId(int pickingListId) {
		this.pickingListId = pickingListId;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
