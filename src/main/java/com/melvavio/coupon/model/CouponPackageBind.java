package com.melvavio.coupon.model;

import com.melvavio.model.CouponPackageBindings;

/**
 * CouponManager 使用的套餐绑定, 字段同 model.CouponPackageBindings.
 */
public class CouponPackageBind extends CouponPackageBindings {
}
