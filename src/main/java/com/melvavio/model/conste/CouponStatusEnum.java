/*
 * Maps coupon states to int codes 0, 1 and 2 with descriptions, and turns a code back into its
 * constant.
 */
package com.melvavio.model.conste;

public enum CouponStatusEnum {
	
	/** 优惠券状态 */
	AVAILABLE(0,"可用"),
	USED(1,"已使用"),
	CANCEL(2,"不可用");
	
	private int status;
	private String desc;
	
	CouponStatusEnum(int status,String desc) {
		this.status = status;
		this.desc = desc;
	}
	
	public int getStatus() {
		return status;
	}
	public String getDesc() {
		return desc;
	}
	
	/**
	 * Any code other than 0, 1 or 2 returns null.
	 */
	public static CouponStatusEnum getCouponStatus(int status){
		for(CouponStatusEnum coup : CouponStatusEnum.values()){
			if(coup.getStatus() == status){
				return coup;
			}
		}
		return null;
	}
	
}
