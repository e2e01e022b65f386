/*
 * Holds one out record of a transfer, linked by transferId, for one barcode with a count and a
 * price. It also keeps the product, category and brand each as an id and a name, plus a model
 * string. Several records may share a transferId, since nothing here is unique.
 */
package com.melvavio.model;

public class WarehouseTransferListOut {
	private int id;
	private int transferId;
	/**
	 * The field is spelled barCode, unlike barcode on the other item classes, so bean-property
	 * mapping by name sees it as barCode.
	 */
	private String barCode;
	private int count;
	/**
	 * price is a double, and a line's total value is not computed here; count 4 with price 2.5
	 * would give 10.0 only if a caller multiplies them.
	 */
	private double price;
	private int productId;
	private int productCateId;
	private String productCateName;
	private int productBrandId;
	private String productBrandName;
	/**
	 * productModel is a string, unlike productCateId and productBrandId.
	 */
	private String productModel;
	private String productName;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getTransferId() {
		return transferId;
	}
	public void setTransferId(int transferId) {
		this.transferId = transferId;
	}

	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getProductCateId() {
		return productCateId;
	}
	public void setProductCateId(int productCateId) {
		this.productCateId = productCateId;
	}

	public String getProductCateName() {
		return productCateName;
	}
	public void setProductCateName(String productCateName) {
		this.productCateName = productCateName;
	}

	public int getProductBrandId() {
		return productBrandId;
	}
	public void setProductBrandId(int productBrandId) {
		this.productBrandId = productBrandId;
	}

	public String getProductBrandName() {
		return productBrandName;
	}
	public void setProductBrandName(String productBrandName) {
		this.productBrandName = productBrandName;
	}

	public String getProductModel() {
		return productModel;
	}
	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
}
