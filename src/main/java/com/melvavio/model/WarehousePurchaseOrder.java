/*
 * Holds a purchase order header, keeping both the supplier and the warehouse as an id and a
 * display name, plus status, isReceive, the expected arrival time, the creation time and an
 * attached list of items. setPurchaseOrderItems keeps the caller's List, and getPurchaseOrderItems
 * returns that same List, so later changes made by either side show through. On a new instance the
 * list is null, not empty, so code that iterates it must check for null first.
 */
package com.melvavio.model;

import java.util.Date;
import java.util.List;

/**
 * 采购单; purchaseOrderItems 不是表字段
 */
public class WarehousePurchaseOrder {
	/**
	 * id is a long, matching the long purchaseOrderId on WarehousePurchaseOrderItem, while
	 * warehouseId and supplierId are ints.
	 */
	private long id;
	private String voucherId;
	private int type;
	private int warehouseId;
	private String warehouseName;
	private int supplierId;
	private String supplierName;
	private int status;
	private int isReceive;
	private Date expectArriveTime;
	private Date createTime;
	private List<WarehousePurchaseOrderItem> purchaseOrderItems;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getVoucherId() {
		return voucherId;
	}
	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}
	public String getWarehouseName() {
		return warehouseName;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
	public int getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getIsReceive() {
		return isReceive;
	}
	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}
	public Date getExpectArriveTime() {
		return expectArriveTime;
	}
	public void setExpectArriveTime(Date expectArriveTime) {
		this.expectArriveTime = expectArriveTime;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public List<WarehousePurchaseOrderItem> getPurchaseOrderItems() {
		return purchaseOrderItems;
	}
	public void setPurchaseOrderItems(List<WarehousePurchaseOrderItem> purchaseOrderItems) {
		this.purchaseOrderItems = purchaseOrderItems;
	}
}
