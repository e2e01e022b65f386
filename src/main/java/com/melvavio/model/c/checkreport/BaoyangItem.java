/*
 * A bean for one item with a name, a text category and a chebaoId link, with getters and setters
 * only.
 */
package com.melvavio.model.c.checkreport;

public class BaoyangItem {
	private int id;
	private String name;
	/**
	 * Category is a free string rather than an id.
	 */
	private String category;
	private int chebaoId;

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
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public int getChebaoId() {
		return chebaoId;
	}
	public void setChebaoId(int chebaoId) {
		this.chebaoId = chebaoId;
	}
}
