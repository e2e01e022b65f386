/*
 * Links an itemId to a cateId under its own id, with an int seletable value. Because the field is
 * spelled seletable, its accessors are getSeletable and setSeletable.
 */
package com.melvavio.model;

public class ServiceItemCategory {
	private int id;
	private int itemId;
	private int cateId;
	private int seletable;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getItemId() {
		return itemId;
	}
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	public int getCateId() {
		return cateId;
	}
	public void setCateId(int cateId) {
		this.cateId = cateId;
	}
	public int getSeletable() {
		return seletable;
	}
	public void setSeletable(int seletable) {
		this.seletable = seletable;
	}
}
