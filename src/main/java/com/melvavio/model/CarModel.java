/*
 * Mutable bean for one car model that holds the ids of its brand and serial together with copies
 * of their names, alongside its own name, pinyin, capacity and bookkeeping ints. Accessors are
 * plain field reads and writes with no checks. Keeping brandName consistent with brandId, and
 * serialName with serialId, is up to whoever fills the object.
 */
package com.melvavio.model;

public class CarModel {
	private int id;
	private int brandId;
	private String brandName;
	private int serialId;
	private String serialName;
	private String name;
	private String pinyin;
	/**
	 * capacity is a double while mergeCapacity is an int, so a Java cast from one to the other
	 * drops the fraction (1.6 becomes 1).
	 */
	private double capacity;
	private int version;
	private String source;
	/**
	 * deprecated is an int flag, not a boolean, and reads as 0 when unset.
	 */
	private int deprecated;
	private int mergeInto;
	private int mergeCapacity;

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
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public int getSerialId() {
		return serialId;
	}
	public void setSerialId(int serialId) {
		this.serialId = serialId;
	}
	public String getSerialName() {
		return serialName;
	}
	public void setSerialName(String serialName) {
		this.serialName = serialName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	public double getCapacity() {
		return capacity;
	}
	public void setCapacity(double capacity) {
		this.capacity = capacity;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public int getDeprecated() {
		return deprecated;
	}
	public void setDeprecated(int deprecated) {
		this.deprecated = deprecated;
	}
	public int getMergeInto() {
		return mergeInto;
	}
	public void setMergeInto(int mergeInto) {
		this.mergeInto = mergeInto;
	}
	public int getMergeCapacity() {
		return mergeCapacity;
	}
	public void setMergeCapacity(int mergeCapacity) {
		this.mergeCapacity = mergeCapacity;
	}
}
