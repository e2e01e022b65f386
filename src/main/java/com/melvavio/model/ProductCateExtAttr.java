/*
 * Declares one named extra attribute for a category by categoryId. ProductExtAttrValue carries an
 * attrId and a value for a product.
 */
package com.melvavio.model;

public class ProductCateExtAttr {
	private int id;
	private int categoryId;
	private String name;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
