package com.melvavio.coupon.model;

/**
 * CouponManager 使用的套餐绑定, 字段同 model.CouponPackageBindings.
 */
public class CouponPackageBind {

	private int id;
	private int packageId;
	private int goodsId;
	private String rule;
	private int concessionType;
	private double price;
	private boolean optional;
	private String remark;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getPackageId() {
		return packageId;
	}
	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}
	public int getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	public String getRule() {
		return rule;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public int getConcessionType() {
		return concessionType;
	}
	public void setConcessionType(int concessionType) {
		this.concessionType = concessionType;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public boolean isOptional() {
		return optional;
	}
	public void setOptional(boolean optional) {
		this.optional = optional;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
