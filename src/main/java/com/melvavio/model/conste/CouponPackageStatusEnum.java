/*
 * Maps coupon-package states to short codes 1 through 5 with descriptions; getCouponPackageStatus
 * turns a stored code back into its constant.
 */
package com.melvavio.model.conste;

public enum CouponPackageStatusEnum {
	
	/**
	 * 优惠券包的状态
	 */
	UNAUDITED((short)1,"未审核"),
	AUDITED((short)2,"审核通过"),
	AVAILABLE((short)3,"启用"),
	DISAVAILABLE((short)4,"停用"),
	DELETE((short)5,"已删除");
	
	private short status;
	private String desc;
	
	CouponPackageStatusEnum(short status,String desc) {
		this.status = status;
		this.desc = desc;
	}
	
	public short getStatus() {
		return status;
	}
	public String getDesc() {
		return desc;
	}
	
	/**
	 * Scans values() in order, and a code outside 1 to 5, such as 0, returns null.
	 */
	public static CouponPackageStatusEnum getCouponPackageStatus(short status){
		for(CouponPackageStatusEnum cps : CouponPackageStatusEnum.values()){
			if(cps.getStatus() == status){
				return cps;
			}
		}
		return null;
	}
	
}
