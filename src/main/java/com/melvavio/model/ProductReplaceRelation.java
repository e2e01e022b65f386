/*
 * Pairs productId with replaceProductId under its own id. The two fields are ordered, so swapping
 * them gives a different relation.
 */
package com.melvavio.model;

public class ProductReplaceRelation {
	private int id;
	private int productId;
	private int replaceProductId;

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
	public int getReplaceProductId() {
		return replaceProductId;
	}
	public void setReplaceProductId(int replaceProductId) {
		this.replaceProductId = replaceProductId;
	}
}
