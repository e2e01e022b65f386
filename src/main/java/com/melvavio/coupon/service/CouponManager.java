/*
 * Prices an order's items under either a named activity or a coupon package's bindings, by turning
 * each into an ordered list of rules and running them through calc. Binding pricing first expands
 * master services through _solveCouponPackageBind. It then resolves every goodsId via
 * CarServicePDO and merges bindings that share an id into one rule. calc tracks how many units of
 * each item are still unclaimed, so a unit is discounted only by the first rule that reaches it.
 * The savings come off the sum of total_price, and both prices are rounded to cents in a
 * CouponProductShow.
 */
package com.melvavio.coupon.service;

import com.melvavio.coupon.exception.CouponException;
import com.melvavio.coupon.model.CServiceProductItem;
import com.melvavio.coupon.model.CarServiceBase;
import com.melvavio.coupon.model.CouponPackageBind;
import com.melvavio.coupon.model.CouponProductShow;
import com.melvavio.coupon.model.conste.ConcessionTypeEnum;
import com.melvavio.coupon.persistence.CarServicePDO;
import com.melvavio.model.conste.ActivityEnum;
import com.melvavio.model.conste.ProductCateEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;

/**
 * 优惠计算: 按套餐绑定或活动规则给订单项计价. 每条规则作用于一组服务项目 (产品或配件分类),
 * 订单项的每一件只享受一条规则, 规则按顺序使用. 必选 (非 optional) 的绑定在订单中没有对应项时套餐不可用
 * (赠品除外, 赠品由 CouponNewService 加入).
 */
public class CouponManager {

	private static final Log logger = LogFactory.getLog(CouponManager.class);

	/**
	 * 一条计价规则; goods 为 null 时作用于全部订单项
	 */
	private static class Rule {
		ConcessionTypeEnum type;
		/**
		 * Meaning depends on type: the factor for DISCOUNT, the amount off for REDUCE, the fixed
		 * total for FIXED; FREE and ADDITIONAL ignore it.
		 */
		double price;
		/**
		 * Maximum units the rule may claim across all matching items together; 0 or less means no
		 * cap.
		 */
		int limit;
		/**
		 * When false, a rule that matches no item aborts pricing with code 1, unless its type is
		 * ADDITIONAL.
		 */
		boolean optional;
		/**
		 * Used only in the code-1 error message when a required rule matches nothing.
		 */
		String name;
		List<CarServiceBase> goods;

		Rule(ConcessionTypeEnum type, double price, int limit, boolean optional, String name, List<CarServiceBase> goods) {
			this.type = type;
			this.price = price;
			this.limit = limit;
			this.optional = optional;
			this.name = name;
			this.goods = goods;
		}

		/**
		 * A service with a non-zero productId matches that product only; otherwise it matches by
		 * non-zero categoryId, and one with both ids zero matches nothing.
		 */
		boolean match(CServiceProductItem item) {
			if (goods == null)
				return true;
			for (CarServiceBase c : goods) {
				if (c.getProductId() != 0 ? item.getProduct_id() == c.getProductId()
						: c.getCategoryId() != 0 && item.getProduct_cate() == c.getCategoryId())
					return true;
			}
			return false;
		}
	}

	/**
	 * Filled once in the static block and only read afterwards; each activity maps to a one-rule
	 * list.
	 */
	private static final Map<ActivityEnum, List<Rule>> activities = new HashMap<ActivityEnum, List<Rule>>();
	static {
		// Category set shared by the PM25 and PINGAN_1 activities.
		ProductCateEnum[] pm = { ProductCateEnum.AIR_CONDITION_FILTER, ProductCateEnum.PM25D, ProductCateEnum.PM25S };
		activities.put(ActivityEnum.ACTIVITY_201409_99, activityRule(ConcessionTypeEnum.FIXED, 99, 0,
				ProductCateEnum.OIL, ProductCateEnum.MACHINE_FILTER, ProductCateEnum.SERVICE));
		activities.put(ActivityEnum.ACTIVITY_201409_199, activityRule(ConcessionTypeEnum.FIXED, 199, 0, ProductCateEnum.OIL,
				ProductCateEnum.MACHINE_FILTER, ProductCateEnum.AIR_FILTER, ProductCateEnum.AIR_CONDITION_FILTER, ProductCateEnum.SERVICE));
		activities.put(ActivityEnum.ACTIVITY_201411_PM25, activityRule(ConcessionTypeEnum.FREE, 0, 1, pm));
		activities.put(ActivityEnum.ACTIVITY_201501_Wiper, activityRule(ConcessionTypeEnum.FREE, 0, 1, ProductCateEnum.WIPER));
		// No categories are given, so the 0.5 discount applies to every item with no unit cap.
		activities.put(ActivityEnum.EASY_LIFE, activityRule(ConcessionTypeEnum.DISCOUNT, 0.5, 0));
		// FIXED 1 with limit 1: one matching unit costs 1, so a filter priced 60 saves 59.
		activities.put(ActivityEnum.PINGAN_1, activityRule(ConcessionTypeEnum.FIXED, 1, 1, pm));
		activities.put(ActivityEnum.OIL_HELP, activityRule(ConcessionTypeEnum.FREE, 0, 0, ProductCateEnum.SERVICE));
	}

	/**
	 * 活动规则: 作用于这些分类, 不给分类时作用于全部订单项
	 */
	private static List<Rule> activityRule(ConcessionTypeEnum type, double price, int limit, ProductCateEnum... cates) {
		// A null list, not an empty one, is what makes Rule.match accept every item; an empty list
		// would match nothing.
		List<CarServiceBase> goods = null;
		if (cates.length > 0) {
			goods = new ArrayList<CarServiceBase>();
			for (ProductCateEnum cate : cates) {
				CarServiceBase c = new CarServiceBase();
				c.setCategoryId(cate.getId());
				goods.add(c);
			}
		}
		List<Rule> rules = new ArrayList<Rule>();
		// Marked optional, so an activity that touches no item makes calc return null instead of
		// throwing.
		rules.add(new Rule(type, price, limit, true, type.getName(), goods));
		return rules;
	}

	/**
	 * 按活动计价; 活动不涉及订单中任何一项时返回 null
	 */
	public static CouponProductShow checkCoupon(List<CServiceProductItem> items, String activity) throws CouponException {
		ActivityEnum act = ActivityEnum.getActivityEnum(activity);
		// An unrecognised name and a recognised activity with no rules here are both reported as
		// code 3.
		if (act == null || !activities.containsKey(act))
			throw new CouponException(3, "未知活动:" + activity);
		CouponProductShow show = calc(items, activities.get(act));
		if (show != null) {
			show.setCode(act.getName());
			show.setCouponPackageName(act.getDesc());
		}
		return show;
	}

	/**
	 * 按套餐绑定计价. 绑定先经 _solveCouponPackageBind 整理, 同一 id 的绑定合为一条规则.
	 */
	public static CouponProductShow checkCoupon(List<CServiceProductItem> items, List<CouponPackageBind> binds) throws CouponException {
		// LinkedHashMap keeps rules in first-seen binding order, and that order decides which rule
		// claims shared units first.
		Map<Integer, Rule> rules = new LinkedHashMap<Integer, Rule>();
		for (CouponPackageBind b : _solveCouponPackageBind(binds)) {
			// _solveCouponPackageBind has already dropped bindings whose goodsId is absent from
			// the snapshot.
			CarServiceBase c = CarServicePDO.getInstance().getCarService(b.getGoodsId());
			ConcessionTypeEnum type = ConcessionTypeEnum.getConcessionType(b.getConcessionType());
			if (type == null) {
				logger.error("无效的优惠方式:id=" + b.getId() + ",concessionType=" + b.getConcessionType());
				continue;
			}
			Rule r = rules.get(b.getId());
			if (r == null) {
				// Type, price, limit, optional and name come from the first binding with this id;
				// a blank or non-numeric rule parses to 0, meaning no cap.
				r = new Rule(type, b.getPrice(), NumberUtils.toInt(StringUtils.trim(b.getRule()), 0), b.isOptional(), c.getName(),
						new ArrayList<CarServiceBase>());
				rules.put(b.getId(), r);
			}
			// Bindings that share an id pool their services into one rule, so its limit counts
			// units across all of them.
			r.goods.add(c);
		}
		CouponProductShow show = calc(items, new ArrayList<Rule>(rules.values()));
		// Unlike activity pricing, a package that applies no rule still yields a result, with both
		// prices equal to the rounded total.
		if (show == null) {
			show = new CouponProductShow();
			show.setOriPrice(round(totalPrice(items)));
			show.setCurPrice(show.getOriPrice());
		}
		return show;
	}

	/**
	 * 整理套餐绑定: 去掉快照中没有的服务项目; 主项目 (master) 的绑定展开到它附带的服务项目,
	 * 展开的绑定沿用原绑定的 id 和优惠, 套餐已单独绑定的服务项目不再展开. 整理过的绑定再整理不变.
	 */
	public static List<CouponPackageBind> _solveCouponPackageBind(List<CouponPackageBind> binds) {
		CarServicePDO pdo = CarServicePDO.getInstance();
		// Seeded with every directly bound goodsId, so an expansion never repeats one of them, and
		// each expanded id is added at most once across all masters.
		Set<Integer> goods = new HashSet<Integer>();
		for (CouponPackageBind b : binds)
			goods.add(b.getGoodsId());
		List<CouponPackageBind> ret = new ArrayList<CouponPackageBind>();
		for (CouponPackageBind b : binds) {
			CarServiceBase c = pdo.getCarService(b.getGoodsId());
			if (c == null) {
				logger.error("套餐绑定的服务项目不存在:id=" + b.getId() + ",goodsId=" + b.getGoodsId());
				continue;
			}
			ret.add(b);
			if (!c.isMaster())
				continue;
			// defaultString turns a null list into no tokens, and a token that is not a number
			// becomes id 0.
			for (String s : StringUtils.split(StringUtils.defaultString(c.getBindingServices()), ',')) {
				int id = NumberUtils.toInt(s.trim(), 0);
				// Skips ids missing from the snapshot, ids bound directly, and ids already
				// expanded from an earlier master.
				if (pdo.getCarService(id) == null || !goods.add(id))
					continue;
				CouponPackageBind d = new CouponPackageBind();
				// Copies every bean property, including id and the concession fields, so in
				// checkCoupon the expansion merges into the master's rule.
				BeanUtils.copyProperties(b, d);
				d.setGoodsId(id);
				ret.add(d);
			}
		}
		return ret;
	}

	/**
	 * 没有任何规则用上时返回 null
	 */
	private static CouponProductShow calc(List<CServiceProductItem> items, List<Rule> rules) throws CouponException {
		int n = items.size();
		// left holds each item's units that later rules can still claim; unit is its share of
		// total_price, so count 4 with total 200 gives left 4 and unit 50.
		double[] left = new double[n];
		double[] unit = new double[n];
		for (int i = 0; i < n; i++) {
			CServiceProductItem it = items.get(i);
			left[i] = it.getCount() > 0 ? it.getCount() : 1;
			unit[i] = it.getTotal_price() / left[i];
		}
		double saving = 0;
		boolean used = false;
		for (Rule r : rules) {
			boolean matched = false;
			// units counts what this rule has claimed so far across items, so limit caps the rule
			// as a whole, not each item.
			double base = 0, units = 0;
			for (int i = 0; i < n; i++) {
				if (!r.match(items.get(i)))
					continue;
				// A match counts even when no units remain, so a rule over already-claimed items
				// still sets used while adding no saving.
				matched = true;
				// With limit 1 and two matching items of 2 units each, the first gives up 1 and
				// the second gets min(2, 0) = 0 and is skipped.
				double u = r.limit > 0 ? Math.min(left[i], r.limit - units) : left[i];
				if (u <= 0)
					continue;
				base += u * unit[i];
				units += u;
				left[i] -= u;
			}
			if (!matched) {
				// An unmatched optional or ADDITIONAL rule is skipped and does not by itself set
				// used.
				if (!r.optional && r.type != ConcessionTypeEnum.ADDITIONAL)
					throw new CouponException(1, "套餐要求的项目不在订单中:" + r.name);
				continue;
			}
			used = true;
			switch (r.type) {
			case FREE:
			case ADDITIONAL:
				saving += base;
				break;
			case DISCOUNT:
				// Price 0.8 on a base of 100 saves 20.
				saving += base * (1 - r.price);
				break;
			case REDUCE:
				// The saving never exceeds the base: reducing by 30 on a base of 20 saves 20.
				saving += Math.min(r.price, base);
				break;
			case FIXED:
				// Base minus the fixed price, floored at 0: base 150 under FIXED 99 saves 51,
				// while base 80 saves nothing.
				saving += Math.max(0, base - r.price);
				break;
			}
		}
		// Null lets the activity overload report that nothing applied, while the bind overload
		// substitutes the plain total.
		if (!used)
			return null;
		CouponProductShow show = new CouponProductShow();
		double ori = totalPrice(items);
		show.setOriPrice(round(ori));
		// Only the final figures are rounded, not each rule's saving.
		show.setCurPrice(round(ori - saving));
		return show;
	}

	private static double totalPrice(List<CServiceProductItem> items) {
		// Sums the line totals as given, with no filter on send or count.
		double price = 0;
		for (CServiceProductItem it : items)
			price += it.getTotal_price();
		return price;
	}

	private static double round(double v) {
		// Rounds to cents, so 12.3449 becomes 12.34 and 12.346 becomes 12.35.
		return Math.round(v * 100) / 100.0;
	}
}
