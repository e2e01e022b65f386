package com.melvavio.coupon.persistence;

/**
 * 优惠计算的调试输出开关: 启动参数 -Dcoupon.debug=true 时打开
 */
public class CouponLog {

	public static boolean isDebug() {
		return Boolean.getBoolean("coupon.debug");
	}
}
