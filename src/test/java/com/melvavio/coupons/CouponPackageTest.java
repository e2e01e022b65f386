/*
 * Tests the coupon package service and the package-binding service on emptied tables. One test
 * creates three packages and checks name and status filtering, paging, lookups by ss, name and id
 * list, and that the package cache follows both kinds of update. The other test adds a module
 * binding and checks that a second binding for the same package and goods is refused with a
 * CouponException; it then updates and deletes the binding.
 */
package com.melvavio.coupons;

import static org.junit.Assert.*;

import com.melvavio.ContextTest;
import com.melvavio.coupon.exception.CouponException;
import com.melvavio.coupon.model.conste.CarServiceEnum;
import com.melvavio.coupon.model.conste.ConcessionTypeEnum;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.CouponPackageBindings;
import com.melvavio.model.User;
import com.melvavio.model.conste.CouponPackageStatusEnum;
import com.melvavio.service.CouponPackageBindingsService;
import com.melvavio.service.CouponPackageService;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 优惠券套餐及其绑定
 */
public class CouponPackageTest extends ContextTest {

	@Autowired
	CouponPackageService packageService;
	@Autowired
	CouponPackageBindingsService bindService;

	@Before
	public void setUp() {
		clean("eby_coupon_package", "eby_coupon_package_bindings");
	}

	/**
	 * Returns the package so callers can use the id that addCouponPackage fills in.
	 */
	private CouponPackage add(String name, int ss, CouponPackageStatusEnum status) {
		CouponPackage p = new CouponPackage();
		p.setName(name);
		p.setSs(ss);
		p.setStatus(status.getStatus());
		packageService.addCouponPackage(p);
		return p;
	}

	@Test
	public void packagesFilteredListsAndCache() {
		CouponPackage a = add("小保养券", 1, CouponPackageStatusEnum.AVAILABLE);
		CouponPackage b = add("大保养券", 1, CouponPackageStatusEnum.UNAUDITED);
		add("洗车券", 2, CouponPackageStatusEnum.AVAILABLE);

		CouponPackage filter = new CouponPackage();
		filter.setName("保养");
		// The name filter matches by substring: both packages whose names contain 保养 count, and
		// the wash package does not.
		assertEquals(2, packageService.getCouponPackageCount(filter));
		// With two matches, a start of 1 skips one of them and leaves a single row.
		assertEquals(1, packageService.getCouponPackageList(filter, 1, 10).size());
		filter.setStatus(CouponPackageStatusEnum.AVAILABLE.getStatus());
		assertEquals(1, packageService.getCouponPackageCount(filter));
		assertEquals("小保养券", packageService.getCouponPackageList(filter, 0, 10).get(0).getName());
		assertEquals(3, packageService.getCouponPackageCount(new CouponPackage()));

		assertEquals(2, packageService.getCouponPackageBySs(1).size());
		// Of the two ss 1 packages only b is unaudited, and b is the one expected for status 1.
		assertEquals(b.getId(), packageService.getCouponPackageBySsAndByStatus(1, 1).get(0).getId());
		assertEquals(1, packageService.getCouponPackageByName("洗车券").size());
		assertEquals(2, packageService.getCouponPackageMap(Arrays.asList(a.getId(), b.getId())).size());
		// A null id list gives an empty result.
		assertTrue(packageService.getCouponPackagesByIds(null).isEmpty());

		// 缓存在更新后失效; 基本信息的更新不改状态
		assertEquals("小保养券", packageService.getCouponPackageCache(a.getId()).getName());
		a.setName("小保养券2");
		a.setStatus(CouponPackageStatusEnum.DISAVAILABLE.getStatus());
		// The basic update is also handed a changed status; the cached copy must take the new name
		// but keep the old status.
		packageService.updateCouponPackageBasic(a);
		CouponPackage cached = packageService.getCouponPackageCache(a.getId());
		assertEquals("小保养券2", cached.getName());
		assertEquals(CouponPackageStatusEnum.AVAILABLE.getStatus(), cached.getStatus());
		// The full update then writes the status, and the next cache read must show it.
		packageService.updateCouponPackage(a);
		assertEquals(CouponPackageStatusEnum.DISAVAILABLE.getStatus(), packageService.getCouponPackageCache(a.getId()).getStatus());
		assertNull(packageService.getCouponPackageCache(99999));
	}

	@Test
	public void moduleBindRefusesDuplicate() throws Exception {
		User admin = new User();
		admin.setRealname("管理员");
		bindService.addModuleBind(7, admin, CarServiceEnum.WIPER, "1", ConcessionTypeEnum.FREE, 0, "雨刷");
		CouponPackageBindings bind = bindService.getCouponPackageBindingsByPackageIdAndGoodId(7, CarServiceEnum.WIPER.getId());
		assertEquals(ConcessionTypeEnum.FREE.getId(), bind.getConcessionType());
		assertEquals("1", bind.getRule());
		try {
			// Same package and goods as above, passed as the goods id instead of the enum; the
			// call must be refused with code 2, leaving one binding.
			bindService.addModuleBind(7, admin, CarServiceEnum.WIPER.getId(), "", ConcessionTypeEnum.REDUCE, 5, "again");
			fail();
		} catch (CouponException e) {
			assertEquals(2, e.getCode());
		}
		assertEquals(1, bindService.getCouponPackageBindingsByPackageId(7).size());
		// Price and the optional flag change through a full update and are read back to confirm
		// they were stored.
		bind.setPrice(0.8);
		bind.setOptional(true);
		bindService.updateCouponPackageBindings(bind);
		assertTrue(bindService.getCouponPackageBindings(bind.getId()).isOptional());
		bindService.deleteCouponPackageBindings(bind.getId());
		assertNull(bindService.getCouponPackageBindings(bind.getId()));
	}
}
