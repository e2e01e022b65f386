/*
 * Declares the MyBatis mapper for coupons: insert, lookups by id, code, code list, account,
 * package, consumer and order, then update and delete. Methods that return a single Coupon work as
 * a MyBatis single-row select, so a match on several rows throws TooManyResultsException and no
 * match returns null. The paged package lists take start and limit, and count methods take the
 * same filters for totals.
 */
package com.melvavio.dao;

import com.melvavio.model.Coupon;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface CouponDao {

    void addCoupon(Coupon coupon);

    Coupon getCoupon(int id);
    Coupon getCouponByCode(String couponCode);
    public List<Coupon> getCouponByCodes(List<String> couponCodes);
    public Coupon getCouponByAccount(String account);
    public Coupon getAvailCouponByPackage(int packageId);
    public List<Coupon> getCouponByPackage(int packageId);

    public List<Coupon> getCouponByConsumerId(int consumerId);

    public Coupon getCouponByConsumerPackage(int consumerId, String couponCode);

    void updateCoupon(Coupon coupon);

    void deleteCoupon(int id);

    public List<Coupon> getCouponByPackageOrderByBindTimeDesc(@Param("packageId") int packageId, @Param("start") int start
            , @Param("limit") int limit);

    public int getCountByPackage(int packageId);

    public List<Coupon> getAvailCouponByConsumerId(int consumerId);

    public Coupon getAvailCouponByConsumerIdByPackage(int consumerId, int packageId);

    List<Coupon> getCouponByConsumerIdOrderBy(int consumerId);

    Coupon getCouponByOrderId(int orderId);
    public Coupon getCouponByConsumerPackageActivity(int consumerId, int packageId, String webPageId);

    List<Coupon> getCouponByPackage2(@Param("packageId")int packageId, @Param("status")int status, @Param("start")int start
            , @Param("limit")int limit);

    int getCountByPackage2(@Param("packageId")int packageId, @Param("status")int status);
    int getCountByPackageAndStatus(int packageId, int status);
}
