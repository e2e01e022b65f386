/*
 * Mutable bean describing a car brand. Each getter returns one field and each setter overwrites
 * it; unset ints read as 0 and unset strings as null.
 */
package com.melvavio.model;

public class CarBrand {
	private int id;
	private String name;
	private String pinyin;
	private int version;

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
	public String getPinyin() {
		return pinyin;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
}
