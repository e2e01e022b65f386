/*
 * Prices a cart against a coupon package and adds the package's free items to it, and builds the
 * service catalogue those gift lookups need. At startup, initCarService copies every CarService
 * into the CarServicePDO singleton, and _fillAdditionItems reads from it later. The code-based
 * checkCoupon loads the package bindings and tidies them through CouponManager. It prices the
 * customer's items with parseCouponPrice, then appends the gift items. The parseCouponPackage*
 * helpers convert between the two binding models, because CouponManager works on CouponPackageBind
 * and the DAO layer on CouponPackageBindings.
 */
package com.melvavio.service;

import com.melvavio.coupon.exception.CouponException;
import com.melvavio.coupon.model.CServiceProductItem;
import com.melvavio.coupon.model.CarServiceBase;
import com.melvavio.coupon.model.CouponPackageBind;
import com.melvavio.coupon.model.CouponProductShow;
import com.melvavio.coupon.model.conste.ConcessionTypeEnum;
import com.melvavio.coupon.persistence.CarServicePDO;
import com.melvavio.coupon.persistence.CouponLog;
import com.melvavio.coupon.service.CouponManager;
import com.melvavio.model.CarService;
import com.melvavio.model.Coupon;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.CouponPackageBindings;
import com.melvavio.model.Product;
import com.melvavio.model.c.ServiceProductItem;
import com.melvavio.model.conste.IResult;
import com.melvavio.model.conste.ResultSupport;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.Model2StringUtil;
import com.melvavio.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CouponNewService {

	private static final Log logger = LogFactory.getLog(CouponNewService.class);

	@Autowired
	CouponService couponService;

	@Autowired
	CouponPackageBindingsService bindService;

	@Autowired
	CarModelService carModelService;

	@Autowired
	CouponPackageService packageService;

	@Autowired
	CarMaterialService carMaterialService;

	@Autowired
	ProductService productService;

	@Autowired
	CarServiceManager carServiceManager;

	/**
	 * 初始化产品线 物料
	 */
	@PostConstruct
	public void initCarService() {
		List<CarService> list = carServiceManager.getAllCarService();
		List<CarServiceBase> rets = new ArrayList<CarServiceBase>();
		for (CarService c : list) {
			CarServiceBase b = parseCarService(c);
			rets.add(b);
		}
		CarServicePDO.getInstance().init(rets);
	}

	/**
	 * Copies the eight catalogue fields CouponManager's model holds; productId and categoryId
	 * drive the gift choice in _fillAdditionItems.
	 */
	private CarServiceBase parseCarService(CarService c) {
		CarServiceBase v = new CarServiceBase();
		v.setId(c.getId());
		v.setName(c.getName());
		v.setType(c.getType());
		v.setCategoryId(c.getCategoryId());
		v.setDescription(c.getDescription());
		v.setBindingServices(c.getBindingServices());
		v.setMaster(c.isMaster());
		v.setProductId(c.getProductId());
		return v;
	}

	/**
	 * Goes coupon → package → bindings, so the package row is read only to obtain its id.
	 */
	public List<CouponPackageBindings> getBindingsByCouponCode(String couponCode) {
		Coupon coupon = couponService.getCouponByCode(couponCode);
		CouponPackage couponPackage = packageService.getCouponPackage(coupon.getPackageId());
		return bindService.getCouponPackageBindingsByPackageId(couponPackage.getId());
	}

	/**
	 * A blank code returns a 404 result without validating. Otherwise ValidateUtil supplies the
	 * coupon and package under the keys "coupon" and "couponPackage", which are passed to the full
	 * check.
	 */
	public IResult checkCoupon(String code, int carModelId, List<ServiceProductItem> _items) throws CouponException {
		if (StringUtils.isBlank(code))
			return ResultSupport.getResult(404, "优惠码为空");
		IResult check = ValidateUtil.validateCoupon(code);
		if (!check.isSuccess())
			return check;
		Coupon coupon = (Coupon) check.getResult("coupon");
		CouponPackage couponPackage = (CouponPackage) check.getResult("couponPackage");
		return checkCoupon(code, carModelId, _items, coupon, couponPackage);

	}

	/**
	 * Bindings are looked up by coupon.getPackageId(), not by couponPackage.getId(); the package
	 * argument is used only for display fields and the result map. The returned result carries
	 * "items", "coupon", "couponPackage" and "show".
	 */
	public IResult checkCoupon(String code, int carModelId, List<ServiceProductItem> _items, Coupon coupon,
			CouponPackage couponPackage) throws CouponException {
		IResult ret = new ResultSupport();
		ret.setSuccess(true);

		StringBuilder slog = new StringBuilder();
		slog.append("................_start.....................:" + code + "\n");
		slog.append("优惠券:" + Model2StringUtil.transModel2String(coupon) + "\n");
		slog.append("优惠券套餐:" + Model2StringUtil.transModel2String(couponPackage) + "\n");

		if (CouponLog.isDebug())
			System.out.println(slog.toString());
		// The builder is reset so the closing debug print holds only the summary lines.
		slog = new StringBuilder();
		// items is the caller's own list, so the gifts added below also appear in the list the
		// caller passed in.
		List<ServiceProductItem> items = _items;
		List<CouponPackageBindings> _bindings = bindService
				.getCouponPackageBindingsByPackageId(coupon.getPackageId());
		List<CouponPackageBindings> bindings = _solveCouponPackageBindings(_bindings);

		// Priced before the gifts are appended, so the discount is computed on the customer's
		// items only.
		CouponProductShow show = parseCouponPrice(items, bindings);

		List<ServiceProductItem> aitems = _fillAdditionItems(carModelId, items, bindings);
		items.addAll(aitems);


		for (ServiceProductItem i : items) {
			if (i.getSend() == 1 && CouponLog.isDebug())
				System.out.println("加赠:" + i);
		}

		/**
		 * 抵扣前的价格
		 */
		double oriprice = ServiceProductItem.calcTotalPrice(items);
		show.setOriPrice(oriprice);
		show.setCode(coupon.getCode());
		show.setCouponPackageName(couponPackage.getName());
		show.setCouponPackageRemark(couponPackage.getRemark());
		show.setExpireTime(DateUtil.defaultDate(coupon.getExpireTime()));
		/**
		 * 赠品
		 */
		ret.setResult("items", items);
		ret.setResult("coupon", coupon);
		ret.setResult("couponPackage", couponPackage);
		slog.append("优惠券 总价值:" + Model2StringUtil.transModel2String(show) + "\n");
		slog.append("................end.....................:" + code + "\n\n\n");
		if (CouponLog.isDebug())
			System.out.println(slog.toString());

		ret.setResult("show", show);

		return ret;
	}

	/**
	 * Prices by an activity key instead of by package bindings; no gifts are added on this path.
	 */
	public CouponProductShow checkCoupon(List<ServiceProductItem> _items, String activity)
			throws CouponException {
		List<CServiceProductItem> items = ServiceProductItem.parseServiceProductItem(_items);
		return CouponManager.checkCoupon(items, activity);
	}

	/**
	 * Passes the raw bindings; CouponManager tidies them itself, so the price equals the code-based
	 * check's, but no gifts are appended here.
	 */
	public CouponProductShow checkCoupon(List<ServiceProductItem> _items, int packageId)
			throws CouponException {
		List<CouponPackageBindings> _bindings = bindService.getCouponPackageBindingsByPackageId(packageId);
		return parseCouponPrice(_items, _bindings);
	}

	/**
	 * 检查及计算
	 */
	private CouponProductShow parseCouponPrice(List<ServiceProductItem> _items,
			List<CouponPackageBindings> _bindings) throws CouponException {
		List<CouponPackageBind> binds = parseCouponPackageBindings(_bindings);
		List<CServiceProductItem> items = ServiceProductItem.parseServiceProductItem(_items);
		return CouponManager.checkCoupon(items, binds);

	}

	/**
	 * Copies only id, packageId, goodsId, rule, concessionType, price, optional and remark; any
	 * other field is left at its default in the new object.
	 */
	private List<CouponPackageBind> parseCouponPackageBindings(List<CouponPackageBindings> _bindings) {
		List<CouponPackageBind> binds = new ArrayList<CouponPackageBind>();
		for (CouponPackageBindings b : _bindings) {
			CouponPackageBind bind = new CouponPackageBind();
			bind.setId(b.getId());
			bind.setPackageId(b.getPackageId());
			bind.setGoodsId(b.getGoodsId());
			bind.setRule(b.getRule());
			bind.setConcessionType(b.getConcessionType());
			bind.setPrice(b.getPrice());
			bind.setOptional(b.isOptional());
			bind.setRemark(b.getRemark());
			binds.add(bind);
		}
		return binds;
	}

	/**
	 * The exact reverse of parseCouponPackageBindings, carrying the same eight fields back into
	 * the persistence model.
	 */
	private List<CouponPackageBindings> parseCouponPackageBind(List<CouponPackageBind> _bindings) {
		List<CouponPackageBindings> binds = new ArrayList<CouponPackageBindings>();
		for (CouponPackageBind b : _bindings) {
			CouponPackageBindings bind = new CouponPackageBindings();
			bind.setId(b.getId());
			bind.setPackageId(b.getPackageId());
			bind.setGoodsId(b.getGoodsId());
			bind.setRule(b.getRule());
			bind.setConcessionType(b.getConcessionType());
			bind.setPrice(b.getPrice());
			bind.setOptional(b.isOptional());
			bind.setRemark(b.getRemark());
			binds.add(bind);
		}
		return binds;
	}

	/**
	 * 具体service 到 产品<br>
	 */
	private List<ServiceProductItem> _fillAdditionItems(int carModelId, List<ServiceProductItem> items,
			List<CouponPackageBindings> bindings) {
		List<ServiceProductItem> additems = new ArrayList<ServiceProductItem>();
		try {
			for (CouponPackageBindings bind : bindings) {
				if (bind.getConcessionType() != ConcessionTypeEnum.ADDITIONAL.getId())
					continue;
				/**
				 * 获取具体信息
				 */
				CarServiceBase carService = CarServicePDO.getInstance().getCarService(bind.getGoodsId());
				/**
				 * 排除items 已经存在的产品和物料
				 */
				ServiceProductItem tmp = null;
				if (carService.getProductId() != 0
						&& ServiceProductItem.filterServiceProduct(items, carService.getProductId()) == null) {
					Product product = productService.getProduct(carService.getProductId());
					tmp = ServiceProductItem.parseProduct(product, 1);
				} else if (carService.getCategoryId() != 0
						&& ServiceProductItem.filterMaterials(items, new int[] { carService.getCategoryId() }).size() == 0) {
					tmp = carMaterialService.getMachineProduct(carModelId, carService.getCategoryId());
				}

				// Neither branch may produce an item, for example when the product is already in
				// the cart; such a binding adds nothing.
				if (tmp != null) {
					// Marks the item as a gift; checkCoupon's debug loop reports items with send
					// == 1.
					tmp.setSend(1);
					additems.add(tmp);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return additems;

	}
	
	/**
	 * Converts to CouponManager's model, lets it rework the binding list, and converts the outcome
	 * back for the caller.
	 */
	public List<CouponPackageBindings> _solveCouponPackageBindings(List<CouponPackageBindings> _bindings) {
		List<CouponPackageBind> _binds = parseCouponPackageBindings(_bindings);
		List<CouponPackageBind> binds = CouponManager._solveCouponPackageBind(_binds);
		return  parseCouponPackageBind(binds);
	}
	
	
}
