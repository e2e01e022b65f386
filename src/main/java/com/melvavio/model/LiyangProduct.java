package com.melvavio.model;

/**
 * Bean with an int id and name, brandName and model strings. Each accessor reads or writes one
 * field, and unset strings stay null.
 */
public class LiyangProduct {
	private int id;
	private String name;
	private String brandName;
	private String model;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
}
