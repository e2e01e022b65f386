/*
 * Mutable bean for one order line that CouponManager prices. A rule matches the line by product_id
 * or product_cate. The pricer splits total_price evenly over count to get a per-unit price, so
 * total_price, not price, drives every discount.
 */
package com.melvavio.coupon.model;

/**
 * 订单中的一项产品或服务; total_price 为该项总价, send 为 1 表示赠品.
 */
public class CServiceProductItem {

	private int product_id;
	/**
	 * Units in the line; CouponManager treats zero or negative as one unit, so count 0 with
	 * total_price 30 is one unit at 30.
	 */
	private int count;
	private double price;//单价
	/**
	 * Line total that CouponManager sums for the original price and splits across units; the
	 * setter stores it as given, not recomputed from price and count.
	 */
	private double total_price;
	private String product_name;
	private String product_model;
	/**
	 * Category id that a rule's service matches when that service has productId 0 and a non-zero
	 * categoryId.
	 */
	private int product_cate;
	private String product_cate_name;
	private int product_brand;
	private String product_brand_name;
	private int send;

	public int getProduct_id() {
		return product_id;
	}
	public void setProduct_id(int product_id) {
		this.product_id = product_id;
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
	public double getTotal_price() {
		return total_price;
	}
	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public String getProduct_model() {
		return product_model;
	}
	public void setProduct_model(String product_model) {
		this.product_model = product_model;
	}
	public int getProduct_cate() {
		return product_cate;
	}
	public void setProduct_cate(int product_cate) {
		this.product_cate = product_cate;
	}
	public String getProduct_cate_name() {
		return product_cate_name;
	}
	public void setProduct_cate_name(String product_cate_name) {
		this.product_cate_name = product_cate_name;
	}
	public int getProduct_brand() {
		return product_brand;
	}
	public void setProduct_brand(int product_brand) {
		this.product_brand = product_brand;
	}
	public String getProduct_brand_name() {
		return product_brand_name;
	}
	public void setProduct_brand_name(String product_brand_name) {
		this.product_brand_name = product_brand_name;
	}
	public int getSend() {
		return send;
	}
	public void setSend(int send) {
		this.send = send;
	}

	@Override
	public String toString() {
		return "CServiceProductItem [product_id=" + product_id + ", product_name=" + product_name + ", count=" + count
				+ ", price=" + price + ", total_price=" + total_price + ", send=" + send + "]";
	}

}
