/*
 * Holds the filters for a purchase-order search; per the class comment, a filter left empty or 0
 * takes no part in the query.
 */
package com.melvavio.model.c;

/**
 * 采购单查询条件; 为空或0的条件不参与查询
 */
public class PurchaseOrderSearchParams {
	private String voucherId;
	/**
	 * 0 means no warehouse filter, which is also the int default; supplierId works the same way.
	 */
	private int warehouseId;
	private int supplierId;
	/**
	 * Boxed Integer, so unlike the int filters it can be null when unset.
	 */
	private Integer status;
	/**
	 * The start and end of the time range are kept as strings; this class does not fix their
	 * format.
	 */
	private String startTime;
	private String endTime;

	public String getVoucherId() {
		return voucherId;
	}
	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}
	public int getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
