/*
 * Tests coupon generation, lookups, and the bind, use and recover cycle against emptied coupon,
 * package and order-attribute tables. Packages are created first, and generated coupons are read
 * back by code, account, package, consumer and order. Using a coupon records it against an order,
 * including the order-attribute row. Recovery returns the coupon to available while keeping its
 * consumer.
 */
package com.melvavio.coupons;

import static org.junit.Assert.*;

import com.melvavio.ContextTest;
import com.melvavio.model.Coupon;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.conste.CouponPackageStatusEnum;
import com.melvavio.model.conste.CouponStatusEnum;
import com.melvavio.service.CouponPackageService;
import com.melvavio.service.CouponService;
import com.melvavio.utils.DateUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 优惠券: 查询, 批量生成, 使用/恢复/绑定
 */
public class CouponServiceTest extends ContextTest {

	@Autowired
	CouponService couponService;
	@Autowired
	CouponPackageService packageService;

	@Before
	public void setUp() {
		clean("eby_coupon", "eby_coupon_package", "eby_order_attr");
	}

	/**
	 * Returns the new package id; targets is a comma-separated list of target service ids, or
	 * empty.
	 */
	private int addPackage(String name, CouponPackageStatusEnum status, String targets) {
		CouponPackage p = new CouponPackage();
		p.setName(name);
		p.setStatus(status.getStatus());
		p.setTargetServiceIds(targets);
		packageService.addCouponPackage(p);
		return p.getId();
	}

	@Test
	public void generateCouponsUniqueWithPrefixAndAccounts() {
		int pid = addPackage("批次", CouponPackageStatusEnum.AVAILABLE, "");
		// 前缀占两位, 只剩 100 个两位数码: 100 张都不同只能靠重抽
		List<Coupon> list = couponService.generateCoupon0("AB", 4, 0, pid, "批次", "2030-01-31", 100);
		Set<String> codes = new HashSet<String>();
		for (Coupon c : list) {
			assertTrue(c.getCode(), c.getCode().matches("ab\\d{2}"));
			codes.add(c.getCode());
		}
		assertEquals(100, codes.size());
		assertEquals(100, couponService.getCountByPackageAndStatus(pid, CouponStatusEnum.AVAILABLE.getStatus()));
		Coupon stored = couponService.getCouponByCode(list.get(99).getCode());
		assertEquals("2030-01-31", DateUtil.defaultDate(stored.getExpireTime()));
		// The hundredth coupon has seq 99, so sequence numbers start at 0; this generator leaves
		// the account empty.
		assertEquals(99, stored.getSeq());
		assertEquals("", stored.getAccount());

		// Each account is x, a five-digit running number from 00001 and two random characters, 8
		// in all, while the codes are 6 long.
		List<Coupon> acc = couponService.generateCoupon1("X", 8, 6, 1, pid, "账号", "2030-01-31", 2);
		assertTrue(acc.get(0).getAccount(), acc.get(0).getAccount().matches("x00001[a-z0-9]{2}"));
		assertTrue(acc.get(1).getAccount(), acc.get(1).getAccount().matches("x00002[a-z0-9]{2}"));
		assertEquals(6, acc.get(1).getCode().length());
		assertEquals(acc.get(1).getCode(), couponService.getCouponByAccount(acc.get(1).getAccount()).getCode());
	}

	@Test
	public void lookupsFillPackageInfoAndFallBackToOrderAttr() {
		int ok = addPackage("保养券", CouponPackageStatusEnum.AVAILABLE, "1,2");
		int off = addPackage("停用券", CouponPackageStatusEnum.DISAVAILABLE, "");
		// One coupon is already expired in the enabled package, and one is current in the disabled
		// package.
		Coupon expired = couponService.generateCoupon0("e", 6, 1, ok, "", "2001-01-01", 1).get(0);
		Coupon cancelled = couponService.generateCoupon0("c", 6, 1, off, "", "2030-01-01", 1).get(0);

		Coupon c = couponService.getCouponByPackage(ok).get(0);
		assertTrue(c.isExpire());
		assertEquals("保养券", c.getPackageName());
		// The id string 1,2 becomes the list [1, 2], and the matching service names are joined by
		// a comma.
		assertEquals("小保养,大保养", c.getTargetServices());
		assertEquals(Arrays.asList(1, 2), c.getTargetServiceIds());
		// A coupon whose package is disabled reports the cancel status even though it has not
		// expired.
		assertEquals(CouponStatusEnum.CANCEL.getStatus(), couponService.getCouponByPackage2(off, 0, 0, 10).get(0).getStatus());
		assertEquals(1, couponService.getCountByPackage2(off, 0));
		// Unknown codes are dropped, so three codes give two coupons.
		assertEquals(2, couponService.getCouponByCodes(Arrays.asList(expired.getCode(), cancelled.getCode(), "none")).size());

		// 券上没有订单号时按订单属性里的券码找
		db.update("insert into eby_order_attr(order_id, coupon_code) values (?, ?)", 31, cancelled.getCode());
		assertEquals(cancelled.getId(), couponService.getCouponByOrderId(31).getId());
		assertNull(couponService.getCouponByOrderId(32));
		assertNull(couponService.getCouponByOrderId(0));
	}

	@Test
	public void bindUseAndRecover() {
		int pid = addPackage("券", CouponPackageStatusEnum.AVAILABLE, "");
		List<Coupon> list = couponService.generateCoupon0("", 8, 1, pid, "r", "2030-01-01", 2);
		// Binding below ties this coupon to consumer 5, after which it is no longer the package's
		// next available coupon.
		Coupon c = couponService.getAvailCouponByPackage(pid);
		couponService.bindConsumerCoupon(c, 5, "13800000000", "act");
		// 包号和手机号按调用者的顺序传入
		assertEquals(c.getId(), couponService.getCouponByConsumerPackage(pid, "13800000000").getId());
		assertEquals(c.getId(), couponService.getCouponByConsumerPackageActivity(5, pid, "act").getId());
		assertEquals(c.getId(), couponService.getAvailCouponByConsumerIdByPackage(5, pid).getId());
		assertNotEquals(c.getId(), couponService.getAvailCouponByPackage(pid).getId());
		assertEquals(list.size(), couponService.getCountByPackage(pid));

		// Using the coupon on order 88 sets the used status and time and writes the code into that
		// order's attribute row.
		couponService.useCoupon(c, 88);
		Coupon used = couponService.getCouponByOrderId(88);
		assertEquals(CouponStatusEnum.USED.getStatus(), used.getStatus());
		assertNotNull(used.getUseTime());
		assertEquals(c.getCode(), db.queryForObject("select coupon_code from eby_order_attr where order_id = 88", String.class));
		assertTrue(couponService.getAvailCouponByConsumerId(5).isEmpty());

		// Recovery by order id undoes the use but keeps consumer 5, so that consumer still has one
		// coupon.
		couponService.recoveryCoupon(88);
		Coupon back = couponService.getCoupon(c.getId());
		assertEquals(CouponStatusEnum.AVAILABLE.getStatus(), back.getStatus());
		assertEquals(0, back.getOrderId());
		assertNull(back.getUseTime());
		assertEquals(5, back.getConsumerId());
		assertEquals(1, couponService.getCouponByConsumerIdOrderBy(5).size());
	}
}
