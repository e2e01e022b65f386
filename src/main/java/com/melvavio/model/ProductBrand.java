/*
 * Holds a brand's id and name together with three int priorities: priority, airConditionPriority
 * and battertPriority.
 */
package com.melvavio.model;

public class ProductBrand {
	private int id;
	private String name;
	/**
	 * The three priorities are independent values. Setting one does not change the others, and all
	 * three start at 0.
	 */
	private int priority;
	private int airConditionPriority;
	private int battertPriority;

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
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getAirConditionPriority() {
		return airConditionPriority;
	}
	public void setAirConditionPriority(int airConditionPriority) {
		this.airConditionPriority = airConditionPriority;
	}
	public int getBattertPriority() {
		return battertPriority;
	}
	public void setBattertPriority(int battertPriority) {
		this.battertPriority = battertPriority;
	}
}
