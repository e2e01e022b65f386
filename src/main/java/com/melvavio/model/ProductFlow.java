/*
 * Describes one stock movement: product, warehouse, barcode, count and createTime, with type and
 * listId naming the kind of movement and its list.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 库存流水: type 1 入库, 2 出库; listId 为入库单或出库单id
 */
public class ProductFlow {
	/**
	 * There is no id field, so two movements with equal values cannot be told apart by this
	 * object.
	 */
	private int type;
	/**
	 * listId has meaning only together with type. listId 5 with type 1 and listId 5 with type 2
	 * refer to different lists.
	 */
	private int listId;
	private int productId;
	private int warehouseId;
	private String barcode;
	private int count;
	private Date createTime;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getListId() {
		return listId;
	}
	public void setListId(int listId) {
		this.listId = listId;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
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
