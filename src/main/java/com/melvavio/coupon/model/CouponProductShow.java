/*
 * Pricing result returned by CouponManager, with both prices rounded to two decimals. Only
 * activity pricing fills code and couponPackageName, from the activity's name and description.
 */
package com.melvavio.coupon.model;

/**
 * 优惠后的价格展示
 */
public class CouponProductShow {

	private double oriPrice;//抵扣前的价格
	/**
	 * Equals oriPrice minus the summed saving; when package bindings apply no rule, it equals
	 * oriPrice.
	 */
	private double curPrice;//抵扣后的价格
	private String code;
	private String couponPackageName;
	private String couponPackageRemark;
	private String expireTime;

	public double getOriPrice() {
		return oriPrice;
	}
	public void setOriPrice(double oriPrice) {
		this.oriPrice = oriPrice;
	}
	public double getCurPrice() {
		return curPrice;
	}
	public void setCurPrice(double curPrice) {
		this.curPrice = curPrice;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCouponPackageName() {
		return couponPackageName;
	}
	public void setCouponPackageName(String couponPackageName) {
		this.couponPackageName = couponPackageName;
	}
	public String getCouponPackageRemark() {
		return couponPackageRemark;
	}
	public void setCouponPackageRemark(String couponPackageRemark) {
		this.couponPackageRemark = couponPackageRemark;
	}
	public String getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

}
