/*
 * One line of a warehouse entry list: barcode, actual and expected counts, and the product's name,
 * model, category and brand with their display names. The product id is not stored; it is derived
 * from the barcode each time it is read.
 */
package com.melvavio.model;

import com.melvavio.model.stock.BarCode;

public class WarehouseEntryListItem {
	private int id;
	private int entryListId;
	/**
	 * The barcode is the only source of the product id, so changing it changes what getProductId
	 * returns.
	 */
	private String barcode;
	private int count;
	/**
	 * expectCount and count are independent; no difference between them is computed here.
	 */
	private int expectCount;
	private String productName;
	private String productModel;
	private int productCate;
	private String productCateName;
	private int productBrand;
	private String productBrandName;
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getEntryListId() {
		return entryListId;
	}
	public void setEntryListId(int entryListId) {
		this.entryListId = entryListId;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getProductId() {
		// A new BarCode is built from the current barcode on every call, and nothing is cached.
		// When it reports isAvail as false the result is 0, so callers get 0 rather than an error
		// for a barcode it does not accept.
		BarCode bc = new BarCode(this.barcode);
		return bc.isAvail() ? bc.getProductId() : 0;
	}
	public int getExpectCount() {
		return expectCount;
	}
	public void setExpectCount(int expectCount) {
		this.expectCount = expectCount;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductModel() {
		return productModel;
	}
	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}
	public int getProductCate() {
		return productCate;
	}
	public void setProductCate(int productCate) {
		this.productCate = productCate;
	}
	public String getProductCateName() {
		return productCateName;
	}
	public void setProductCateName(String productCateName) {
		this.productCateName = productCateName;
	}
	public int getProductBrand() {
		return productBrand;
	}
	public void setProductBrand(int productBrand) {
		this.productBrand = productBrand;
	}
	public String getProductBrandName() {
		return productBrandName;
	}
	public void setProductBrandName(String productBrandName) {
		this.productBrandName = productBrandName;
	}
	
}
