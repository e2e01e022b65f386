/*
 * Mutable bean for a car serial, tied to a brand through brandId. Accessors are direct field reads
 * and writes, and nothing checks that brandId names an existing brand.
 */
package com.melvavio.model;

public class CarSerial {
	private int id;
	private int brandId;
	private String name;
	private int version;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getBrandId() {
		return brandId;
	}
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
}
