/*
 * Holds one product's value for one attribute as text. productId and attrId select the pair, and
 * value is a String, so numbers must be parsed by the reader.
 */
package com.melvavio.model;

public class ProductExtAttrValue {
	private int id;
	private int productId;
	private int attrId;
	private String value;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public int getAttrId() {
		return attrId;
	}
	public void setAttrId(int attrId) {
		this.attrId = attrId;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
