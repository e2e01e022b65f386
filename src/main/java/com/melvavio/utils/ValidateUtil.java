/*
 * Validation helpers: a phone number pattern and a coupon check. validateCoupon fetches the coupon
 * and its package through SimpleBeanFactory and returns the first failed rule as an error result,
 * or a success result carrying both objects.
 */
package com.melvavio.utils;

import com.melvavio.model.Coupon;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.conste.CouponPackageStatusEnum;
import com.melvavio.model.conste.CouponStatusEnum;
import com.melvavio.model.conste.IResult;
import com.melvavio.model.conste.ResultSupport;
import com.melvavio.service.CouponPackageService;
import com.melvavio.service.CouponService;

import java.util.regex.Pattern;

/**
 * 校验
 */
public class ValidateUtil {

	/**
	 * 1, then a digit 3 to 9, then nine more digits: 11 digits in all.
	 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 11 位手机号
	 */
	public static boolean isPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	/**
	 * 优惠码是否可用: 成功时结果 "coupon" 和 "couponPackage"; 否则错误码
	 * 404 不存在, 1 已使用, 2 不可用, 3 已过期, 4 套餐未启用
	 */
	public static IResult validateCoupon(String code) {
		// The service bean is fetched on every call, not cached.
		CouponService couponService = SimpleBeanFactory.getBean(CouponService.class);
		Coupon coupon = couponService.getCouponByCode(code);
		// The checks run in order and the first failure wins: a coupon that is both used and
		// expired reports 1, not 3.
		if (coupon == null)
			return ResultSupport.getResult(404, "优惠码不存在");
		if (coupon.getStatus() == CouponStatusEnum.USED.getStatus())
			return ResultSupport.getResult(1, "优惠码已使用");
		if (coupon.getStatus() != CouponStatusEnum.AVAILABLE.getStatus())
			return ResultSupport.getResult(2, "优惠码不可用");
		// A null expiry never expires; the comparison is strictly after, so the exact expiry
		// instant still passes.
		if (coupon.getExpireTime() != null && DateUtil.now().after(coupon.getExpireTime()))
			return ResultSupport.getResult(3, "优惠码已过期");
		CouponPackage couponPackage = SimpleBeanFactory.getBean(CouponPackageService.class).getCouponPackage(coupon.getPackageId());
		// A missing package and a disabled one both give code 4.
		if (couponPackage == null || couponPackage.getStatus() != CouponPackageStatusEnum.AVAILABLE.getStatus())
			return ResultSupport.getResult(4, "优惠券套餐未启用");
		// Success is set explicitly; the two objects are stored under the keys named in the
		// javadoc.
		IResult ret = new ResultSupport();
		ret.setSuccess(true);
		ret.setResult("coupon", coupon);
		ret.setResult("couponPackage", couponPackage);
		return ret;
	}
}
