/*
 * Declares the MyBatis mapper for coupon packages: add, single and bulk lookups by id, name, ss
 * and status, a filtered paged list, update and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.CouponPackage;

import java.util.List;

@MyBatisRepository
public interface CouponPackageDao {

    void addCouponPackage(CouponPackage couponPackage);

    CouponPackage getCouponPackage(int id);

    List<CouponPackage> getCouponPackageBySs(int ss);

    List<CouponPackage> getCouponPackageBySsAndByStatus(int ss, int status);

    List<CouponPackage> getAllCouponPackage();

    /**
     * param holds the filter values and start and limit select one page; getCouponPackageCount
     * takes the same param object for the total.
     */
    List<CouponPackage> getCouponPackageList(CouponPackage param, int start, int limit);

    int getCouponPackageCount(CouponPackage param);

    void updateCouponPackage(CouponPackage couponPackage);

    void updateCouponPackageBasic(CouponPackage couponPackage);

    void deleteCouponPackage(int id);

    List<CouponPackage> getCouponPackageByName(String name);

    /**
     * Fetches several packages in one call from a list of ids, where getCouponPackage fetches one.
     */
    List<CouponPackage> getCouponPackagesByIds(List<Integer> ids);
}
