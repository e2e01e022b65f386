/*
 * Checked coupon error that carries a numeric code with its message, such as the codes 1 and 3
 * that CouponManager throws.
 */
package com.melvavio.coupon.exception;

/**
 * 优惠券错误, code 为错误码
 */
public class CouponException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;

	public CouponException(int code, String msg) {
		super(msg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
