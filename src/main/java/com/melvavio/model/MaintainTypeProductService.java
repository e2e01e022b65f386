/*
 * Join bean that pairs a maintanceTypeId with a productServiceId under its own id. The class
 * enforces nothing about duplicates or about whether either id exists.
 */
package com.melvavio.model;

public class MaintainTypeProductService {
	private int id;
	private int maintanceTypeId;
	private int productServiceId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getMaintanceTypeId() {
		return maintanceTypeId;
	}
	public void setMaintanceTypeId(int maintanceTypeId) {
		this.maintanceTypeId = maintanceTypeId;
	}
	public int getProductServiceId() {
		return productServiceId;
	}
	public void setProductServiceId(int productServiceId) {
		this.productServiceId = productServiceId;
	}
}
