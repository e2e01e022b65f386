/*
 * Tests coupon pricing over five products and five car services built before each test. Packages
 * are created through the service, while their bindings are inserted directly as rows of goods id,
 * concession type, price, rule and optional flag. Pricing is checked by package id, by coupon
 * code, by activity name and through the order price calculations, comparing original and current
 * prices with worked totals. By those totals, concession types 1 to 5 act as free, percentage,
 * fixed reduction, fixed price and gift.
 */
package com.melvavio.coupons;

import static org.junit.Assert.*;

import com.melvavio.ContextTest;
import com.melvavio.coupon.exception.CouponException;
import com.melvavio.coupon.model.CouponProductShow;
import com.melvavio.model.Coupon;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.Order;
import com.melvavio.model.Product;
import com.melvavio.model.c.OrderPrice;
import com.melvavio.model.c.ServiceProductItem;
import com.melvavio.model.conste.ActivityEnum;
import com.melvavio.model.conste.CouponPackageStatusEnum;
import com.melvavio.model.conste.IResult;
import com.melvavio.service.CarMaterialService;
import com.melvavio.service.CouponNewService;
import com.melvavio.service.CouponPackageService;
import com.melvavio.service.CouponService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 优惠计价: 按券码, 按套餐, 按活动, 订单价格
 */
public class CouponPricingTest extends ContextTest {

	@Autowired
	CouponNewService couponNewService;
	@Autowired
	CouponService couponService;
	@Autowired
	CouponPackageService packageService;
	@Autowired
	CarMaterialService carMaterialService;

	// 产品: 机油, 机滤, 保养服务, 雨刷, 空调滤 (赠品)
	int oil, filter, service, wiper, cabin;
	// 服务项目: 机油 (按分类), 机滤, 保养服务 (主项目, 附带机滤), 雨刷, 空调滤
	int cOil, cFilter, cService, cWiper, cCabin;

	@Before
	public void setUp() {
		// Order items, details and attributes are emptied as well, because the cost-price test
		// reads them.
		clean("eby_car_service", "eby_product", "eby_coupon", "eby_coupon_package", "eby_coupon_package_bindings", "eby_order_attr",
				"eby_order_item", "eby_order_details");
		oil = product("机油", 1, 150);
		filter = product("机滤", 2, 50);
		service = product("保养服务", 12, 100);
		wiper = product("雨刷", 19, 40);
		cabin = product("空调滤", 4, 120);
		// cOil has no product and category 1, so it matches oil by category; cService is a master
		// item whose binding_services holds cFilter's id.
		cOil = carService("机油", 1, 0, 0, null);
		cFilter = carService("机滤", 0, filter, 0, null);
		cService = carService("保养", 0, service, 1, String.valueOf(cFilter));
		cWiper = carService("雨刷", 0, wiper, 0, null);
		cCabin = carService("空调滤", 0, cabin, 0, null);
		// Called after every car-service row is inserted, so it runs against the five rows just
		// created.
		couponNewService.initCarService();
	}

	private int product(String name, int cate, int price) {
		return insert("insert into eby_product(name, category_id, price) values (?, ?, ?)", name, cate, price);
	}

	private int carService(String name, int cate, int productId, int master, String binding) {
		return insert("insert into eby_car_service(name, category_id, product_id, master, binding_services) values (?, ?, ?, ?, ?)",
				name, cate, productId, master, binding);
	}

	/**
	 * Creates the package through the service to get its id, then inserts each binding with that
	 * id; each array must follow the column order.
	 */
	private int pack(CouponPackageStatusEnum status, Object[]... binds) {
		CouponPackage p = new CouponPackage();
		p.setName("套餐");
		p.setRemark("说明");
		p.setStatus(status.getStatus());
		packageService.addCouponPackage(p);
		// {goodsId, concessionType, price, rule, optional}
		for (Object[] b : binds)
			db.update("insert into eby_coupon_package_bindings(package_id, goods_id, concession_type, price, rule, optional) values (?, ?, ?, ?, ?, ?)",
					p.getId(), b[0], b[1], b[2], b[3], b[4]);
		return p.getId();
	}

	private Object[] bind(int goods, int type, double price, String rule, int optional) {
		return new Object[] { goods, type, price, rule, optional };
	}

	private Coupon coupon(int pid, String expire) {
		// Generates a single coupon for the package with the given expiry and returns it.
		return couponService.generateCoupon0("t", 8, 1, pid, "", expire, 1).get(0);
	}

	private ServiceProductItem item(int productId, int cate, int count, double price) {
		ServiceProductItem i = new ServiceProductItem();
		i.setProduct_id(productId);
		i.setProduct_cate(cate);
		i.setCount(count);
		i.setPrice(price);
		// The line total is count times unit price, for example 2 × 150 = 300 for oil.
		i.setTotal_price(count * price);
		return i;
	}

	/** 机油 2x150, 机滤 50, 服务 100, 雨刷 2x40: 原价 530 */
	private List<ServiceProductItem> items() {
		// Each call builds new items in a mutable list, because checking by code appends gift
		// items to the list it receives.
		return new ArrayList<ServiceProductItem>(Arrays.asList(item(oil, 1, 2, 150), item(filter, 2, 1, 50), item(service, 12, 1, 100),
				item(wiper, 19, 2, 40)));
	}

	@Test
	public void eachConcessionKindPricedByPackage() throws Exception {
		// 免费 1 件雨刷 -40, 机油八折 -60, 机滤立减 30, 服务一口价 60 -40 (机滤已单独绑定, 不随主项目展开)
		int a = pack(CouponPackageStatusEnum.AVAILABLE, bind(cWiper, 1, 0, "1", 0), bind(cOil, 2, 0.8, "", 0), bind(cFilter, 3, 30, null, 0),
				bind(cService, 4, 60, "", 0));
		// 530 − 40 (one of two wipers free) − 60 (oil 300 at 0.8) − 30 (filter 50 less 30) − 40
		// (service 100 at fixed 60) = 360.
		CouponProductShow show = couponNewService.checkCoupon(items(), a);
		assertEquals(530, show.getOriPrice(), 0.001);
		// In the next two packages, fixed price 120 covers service 100 plus its filter 50, so 530
		// − 30 = 500. A reduction of 500 on the 50 filter stops at 0 and the gift wipers cost
		// nothing, so 530 − 50 − 80 = 400.
		assertEquals(360, show.getCurPrice(), 0.001);

		// 主项目的一口价包括它附带的机滤: 150 -> 120
		assertEquals(500, couponNewService.checkCoupon(items(), pack(CouponPackageStatusEnum.AVAILABLE, bind(cService, 4, 120, "", 0)))
				.getCurPrice(), 0.001);
		// 立减不低于 0; 订单里已有的赠品免费
		assertEquals(400, couponNewService.checkCoupon(items(),
				pack(CouponPackageStatusEnum.AVAILABLE, bind(cFilter, 3, 500, "", 0), bind(cWiper, 5, 0, "", 0))).getCurPrice(), 0.001);

		// 必选项目不在订单中时套餐不可用, 可选的不影响
		try {
			// The cabin filter is required here but not in the order, so the check throws with
			// code 1; the same binding marked optional leaves the full 530.
			couponNewService.checkCoupon(items(), pack(CouponPackageStatusEnum.AVAILABLE, bind(cCabin, 1, 0, "", 0)));
			fail();
		} catch (CouponException e) {
			assertEquals(1, e.getCode());
		}
		assertEquals(530, couponNewService.checkCoupon(items(), pack(CouponPackageStatusEnum.AVAILABLE, bind(cCabin, 1, 0, "", 1)))
				.getCurPrice(), 0.001);
	}

	@Test
	public void checkCodeAddsGiftAndPrices() throws Exception {
		// A gift cabin filter plus a free service, against an order holding only oil 2×150 and the
		// service.
		int pid = pack(CouponPackageStatusEnum.AVAILABLE, bind(cCabin, 5, 0, "", 0), bind(cService, 1, 0, "", 0));
		Coupon c = coupon(pid, "2030-06-01");
		List<ServiceProductItem> items = new ArrayList<ServiceProductItem>(Arrays.asList(item(oil, 1, 2, 150), item(service, 12, 1, 100)));
		// The list is passed so the check can append the gift line in place; the size and send
		// assertions below read it back.
		IResult r = couponNewService.checkCoupon(c.getCode(), 0, items);
		assertTrue(r.isSuccess());
		// 空调滤作为赠品加入, 服务和它附带的机滤免费 (订单里没有机滤)
		assertEquals(3, items.size());
		assertEquals(cabin, items.get(2).getProduct_id());
		assertEquals(1, items.get(2).getSend());
		CouponProductShow show = (CouponProductShow) r.getResult("show");
		// Original 520 = oil 300 + service 100 + added cabin filter 120; current 300 leaves only
		// the oil, as the service and the gift are free.
		assertEquals(520, show.getOriPrice(), 0.001);
		assertEquals(300, show.getCurPrice(), 0.001);
		assertEquals(c.getCode(), show.getCode());
		assertEquals("2030-06-01", show.getExpireTime());
		assertEquals("套餐", show.getCouponPackageName());
		assertEquals(2, couponNewService.getBindingsByCouponCode(c.getCode()).size());
	}

	@Test
	public void checkCodeRefusals() throws Exception {
		int pid = pack(CouponPackageStatusEnum.AVAILABLE, bind(cService, 1, 0, "", 1));
		// Refusal codes: 404 for a blank or unknown code, 1 once used, 3 when expired, 4 when the
		// package is disabled.
		assertEquals(404, couponNewService.checkCoupon(" ", 0, items()).getCode());
		assertEquals(404, couponNewService.checkCoupon("nosuchcode", 0, items()).getCode());
		Coupon used = coupon(pid, "2030-01-01");
		// Using the coupon on order 5 is what makes the next check refuse it.
		couponService.useCoupon(used, 5);
		assertEquals(1, couponNewService.checkCoupon(used.getCode(), 0, items()).getCode());
		IResult expired = couponNewService.checkCoupon(coupon(pid, "2001-01-01").getCode(), 0, items());
		assertFalse(expired.isSuccess());
		assertEquals(3, expired.getCode());
		int off = pack(CouponPackageStatusEnum.DISAVAILABLE, bind(cService, 1, 0, "", 1));
		assertEquals(4, couponNewService.checkCoupon(coupon(off, "2030-01-01").getCode(), 0, items()).getCode());
	}

	@Test
	public void eachActivityPriced() throws Exception {
		// 原价 690: 机油 300, 机滤 50, 空气滤 40, 空调滤 2x60, 雨刷 2x40, 服务 100
		Object[][] expect = { { ActivityEnum.ACTIVITY_201409_99, 339.0 }, { ActivityEnum.ACTIVITY_201409_199, 279.0 },
				{ ActivityEnum.ACTIVITY_201411_PM25, 630.0 }, { ActivityEnum.ACTIVITY_201501_Wiper, 650.0 }, { ActivityEnum.EASY_LIFE, 345.0 },
				{ ActivityEnum.PINGAN_1, 631.0 }, { ActivityEnum.OIL_HELP, 590.0 } };
		// Items are rebuilt for each activity so that no check sees another's result; EASY_LIFE,
		// for example, halves 690 to 345.
		for (Object[] e : expect) {
			List<ServiceProductItem> items = new ArrayList<ServiceProductItem>(Arrays.asList(item(oil, 1, 2, 150), item(filter, 2, 1, 50),
					item(0, 3, 1, 40), item(0, 4, 2, 60), item(wiper, 19, 2, 40), item(service, 12, 1, 100)));
			CouponProductShow show = couponNewService.checkCoupon(items, ((ActivityEnum) e[0]).getName());
			assertEquals(e[0].toString(), 690, show.getOriPrice(), 0.001);
			assertEquals(e[0].toString(), (Double) e[1], show.getCurPrice(), 0.001);
		}
		// 活动不涉及订单中的任何一项
		assertNull(couponNewService.checkCoupon(Arrays.asList(item(oil, 1, 1, 150)), ActivityEnum.ACTIVITY_201501_Wiper.getName()));
	}

	@Test
	public void orderPrices() throws Exception {
		// The package makes oil free, and the binding is required because it is not optional.
		int pid = pack(CouponPackageStatusEnum.AVAILABLE, bind(cOil, 1, 0, "", 0));
		Coupon c = coupon(pid, "2030-01-01");
		Order order = new Order();
		order.setId(41);
		order.setActivity(ActivityEnum.EASY_LIFE.getName());
		// The activity is used here rather than the coupon: EASY_LIFE halves 530 to 265, and the
		// source names the activity.
		OrderPrice p = carMaterialService.calcOrderTotalPrice2(order, items(), c);
		assertEquals(265, p.getCurPrice(), 0.001);
		assertEquals("活动:半价活动", p.getSource());

		// 活动不涉及订单项时用券的套餐价
		order.setActivity(ActivityEnum.ACTIVITY_201501_Wiper.getName());
		// The activity touches no line, so the coupon's package prices it: oil 300 free out of 400
		// leaves 100.
		p = carMaterialService.calcOrderTotalPrice2(order, Arrays.asList(item(oil, 1, 2, 150), item(service, 12, 1, 100)), c);
		assertEquals(100, p.getCurPrice(), 0.001);
		assertEquals("优惠码:套餐", p.getSource());

		// 套餐不适用 (缺必选项) 时为原价
		order.setActivity(null);
		// Without oil the required binding is missing, so the original 100 stands and no source is
		// set.
		p = carMaterialService.calcOrderTotalPrice2(order, Arrays.asList(item(service, 12, 1, 100)), c);
		assertEquals(100, p.getCurPrice(), 0.001);
		assertNull(p.getSource());

		Product prod = new Product();
		prod.setId(oil);
		prod.setCategoryId(1);
		prod.setPrice(150);
		prod.setTotalNum(2);
		prod.setTotalPrice(300);
		// The Product-based calculation with no coupon gives both original and current price 300.
		p = carMaterialService.calcOrderTotalPrice(order, Arrays.asList(prod), null);
		assertEquals(300, p.getOriPrice(), 0.001);
		assertEquals(300, p.getCurPrice(), 0.001);

		// 成本价: 服务项 + 已使用的出库明细, 券从订单属性找到
		db.update("insert into eby_order_item(order_id, product_id, count, price, total_price, product_cate) values (41, ?, 1, 100, 100, 12)", service);
		// Cost 380 = service item 100 + oil details 280 with used_status 1; the filter detail has
		// used_status 0 and is left out.
		db.update("insert into eby_order_details(order_id, product_id, count, price, total_price, product_cate, used_status) values (41, ?, 2, 140, 280, 1, 1)", oil);
		db.update("insert into eby_order_details(order_id, product_id, count, price, total_price, product_cate, used_status) values (41, ?, 1, 50, 50, 2, 0)", filter);
		couponService.useCoupon(c, 41);
		// The coupon makes the used oil free: 380 − 280 = 100.
		p = carMaterialService.calcOrderCostPrice(order);
		assertEquals(380, p.getOriPrice(), 0.001);
		assertEquals(100, p.getCurPrice(), 0.001);
	}
}
