/*
 * Declares the MyBatis mapper for bindings between a coupon package and a good id: add, get by id,
 * get by package and good, list by package, update and delete. The package-and-good lookup returns
 * one row, so several matches make MyBatis throw.
 */
package com.melvavio.dao;

import com.melvavio.model.CouponPackageBindings;

import java.util.List;

@MyBatisRepository
public interface CouponPackageBindingsDao {

    void addCouponPackageBindings(CouponPackageBindings couponPackageBindings);

    CouponPackageBindings getCouponPackageBindings(int id);

    CouponPackageBindings getCouponPackageBindingsByPackageIdAndGoodId(int packageId, long goodId);

    List<CouponPackageBindings> getCouponPackageBindingsByPackageId(int packageId);

    void updateCouponPackageBindings(CouponPackageBindings couponPackageBindings);

    void deleteCouponPackageBindings(int id);

}
