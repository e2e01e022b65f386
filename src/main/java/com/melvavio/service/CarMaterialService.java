/*
 * Builds a parts-and-labour quote for one car model and maintenance type, and prices orders with
 * activity or coupon discounts. getCarModelProductShow_config loads the products that fit the car
 * and walks the categories configured for the maintenance type. It fills oil with 4 L and 1 L
 * packs of a ranked oil model, wipers with one fixed product, and each other category with the
 * best-sorted product. It then adds the configured service products and checks that the quote is
 * complete. The pricing entry points first build a list of ServiceProductItem, then hand it to
 * _calcOrderCouponPrice, which tries the order's activity, then the coupon's package, and
 * otherwise keeps the original price.
 */
package com.melvavio.service;

import com.melvavio.coupon.model.CouponProductShow;
import com.melvavio.model.CarModel;
import com.melvavio.model.Coupon;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.MaintainType;
import com.melvavio.model.MaintainTypeProductService;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBrand;
import com.melvavio.model.c.OrderPrice;
import com.melvavio.model.c.ServiceProduct;
import com.melvavio.model.c.ServiceProductItem;
import com.melvavio.model.c.ServiceProductShow;
import com.melvavio.model.c.ServiceProductShow.OilModelShow;
import com.melvavio.model.conste.ActivityEnum;
import com.melvavio.model.conste.MaintanceTypeEnum;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.OrderDetails;
import com.melvavio.service.shop.ServiceItemCategoryService;
import com.melvavio.service.stock.OrderDetailsService;
import com.melvavio.utils.Model2StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CarMaterialService {
	public static final Log logger = LogFactory.getLog(CarMaterialService.class);
	@Autowired
	CarModelService carModelService;
	@Autowired
	OrderItemService orderItemService;
	@Autowired
	OrderDetailsService orderDetailsService;
	@Autowired
	CouponService couponService;
	@Autowired
	CouponNewService couponNewService;
	@Autowired
	CouponPackageService couponPackageService;
	@Autowired
	ProductService productService;
	@Autowired
	ProductBrandService productBrandService;
	@Autowired
	RedisService redisService;
	@Autowired
	StockService stockService;
	@Autowired
	MaintainTypeService maintainTypeService;

	@Autowired
	ServiceItemCategoryService serviceItemCategoryService;

	/**
	 * Sort key for candidate products of one category. An ascending sort puts the preferred
	 * product first, and getMachineProduct takes element 0. Only this object's categoryId is
	 * checked, so every entry compared must share one category, which getMachineProduct ensures by
	 * filtering first.
	 */
	private class ProductSortInfo implements Comparable<ProductSortInfo> {
		Product product;
		int credibility;
		int price;
		int stock;
		int priority;
		int categoryId;

		public ProductSortInfo(Product product, int priority) {
			super();
			this.product = product;
			this.categoryId = product.getCategoryId();
			this.credibility = product.getCredibility();
			this.price = product.getPrice();
			this.stock = product.getStockNum();
			this.priority = priority;
		}

		@Override
		public int compareTo(ProductSortInfo o) {
			// For oil the cheaper product sorts first, e.g. price 300 against 350 gives -50.
			if (categoryId == ProductCateEnum.OIL.getId()) {
				return this.price - o.price;
			}

			// Uncategorised and service products compare equal, so Collections.sort, being stable,
			// leaves them in input order.
			if (categoryId == 0 || categoryId == ProductCateEnum.SERVICE.getId()) {
				return 0;
			}

			// When both are in stock, or both are out, higher credibility wins, then higher brand
			// priority. For example, credibility 5 against 5 with priorities 80 and 100 gives 100
			// - 80 = 20, so the priority-100 product comes first.
			if ((this.stock > 0 && o.stock > 0) || (this.stock <= 0 && o.stock <= 0)) {
				if (this.credibility == o.credibility) {
					return o.priority - this.priority;
				} else {
					return o.credibility - this.credibility;
				}
			}
			// Stock differs in sign, so the larger stock sorts first. For example, stock 3 against
			// stock 0 gives 0 - 3 = -3, so the in-stock product leads.
			return o.stock - this.stock;
		}
	}

	/**
	 * Prices a plain product list as if it were the order's contents, using the same discount
	 * rules as calcOrderTotalPrice2.
	 */
	public OrderPrice calcOrderTotalPrice(Order order, List<Product> products, Coupon coupon) {
		List<ServiceProductItem> items = ServiceProductItem.parseProduct(products);
		return calcOrderTotalPrice2(order, items, coupon);
	}

	public OrderPrice calcOrderTotalPrice2(Order order, List<ServiceProductItem> items, Coupon coupon) {
		// The original price is the undiscounted sum of the items, and the item count stored is
		// the number of list entries.
		double oriPrice = ServiceProductItem.calcTotalPrice(items);
		OrderPrice ret = new OrderPrice(order.getId(), oriPrice, items.size());
		return _calcOrderCouponPrice(order, coupon, items, oriPrice, ret);
	}

	/**
	 * Recomputes the price from what the order actually used: its SERVICE-category order items
	 * plus its detail rows, with the order's own coupon looked up by order id.
	 */
	public OrderPrice calcOrderCostPrice(Order order) {
		List<OrderItem> service_items = orderItemService.getByOrderIdCateId(order.getId(), ProductCateEnum.SERVICE.getId());
		List<OrderDetails> detail_items = orderDetailsService.getOrderDetailsByOrderId(order.getId());
		List<ServiceProductItem> items = new ArrayList();
		for (OrderItem item : service_items) {
			items.add(ServiceProductItem.parseProduct(item, item.getCount()));
		}
		for (OrderDetails item : detail_items) {
			// Detail rows with usedStatus 0 are not charged, so they are left out of the item
			// list.
			if (item.getUsedStatus() == 0) {
				continue;
			}
			items.add(ServiceProductItem.parseProduct(item, item.getCount()));
		}

		double oriPrice = ServiceProductItem.calcTotalPrice(items);
		// The count stored here is the number of all detail rows, including skipped ones, and it
		// does not count the service items.
		OrderPrice ret = new OrderPrice(order.getId(), oriPrice, detail_items.size());
		Coupon coupon = couponService.getCouponByOrderId(order.getId());
		return _calcOrderCouponPrice(order, coupon, items, oriPrice, ret);
	}

	/**
	 * Fills curPrice (and source, when a discount applies) on ret and returns it. An activity
	 * takes precedence over the coupon, and the coupon is consulted only if the activity check
	 * returns null or throws.
	 */
	private OrderPrice _calcOrderCouponPrice(Order order, Coupon coupon, List<ServiceProductItem> items, double oriPrice, OrderPrice ret) {
		ActivityEnum act = ActivityEnum.getActivityEnum(order.getActivity());
		if(act!=null) {
			try {
				CouponProductShow show = couponNewService.checkCoupon(items, order.getActivity());
				if (show != null) {
					// The source label records which rule set the price: the activity's
					// description here, or the coupon package name below.
					ret.setSource("活动:" + act.getDesc());
					ret.setCurPrice(show.getCurPrice());
					return ret;
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		if (coupon != null) {
			try {
				// The coupon is checked through its package, so the package id is passed to
				// checkCoupon, not the coupon's own id.
				CouponPackage couponPackage = couponPackageService.getCouponPackage(coupon.getPackageId());
				CouponProductShow show = couponNewService.checkCoupon(items, couponPackage.getId());
				if (show != null) {
					ret.setSource("优惠码:" + couponPackage.getName());
					ret.setCurPrice(show.getCurPrice());
					return ret;
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		// No discount applied: the current price equals the original price and source is left
		// unset.
		ret.setCurPrice(oriPrice);
		return ret;
	}

	/**
	 * Splits a capacity in litres into packs of one oil model and writes totalNum and totalPrice
	 * onto the matching Product objects from the passed list. Callers reading those objects
	 * afterwards see these values.
	 */
	private List<Product> _getAvailableMachineOils(String model, double totalCapacity, List<Product> products) {
		List<Product> ret = new ArrayList();
		// With both pack sizes available, 5.5 L gives one 4 L pack and (int)(5.5 % 4) = 1
		// one-litre pack.
		int fourLNum = (int) (totalCapacity / 4);
		int oneLNum = (int) (totalCapacity % 4);
		Product fourLProduct = _filterProductByCateIdModelCapacity(products, ProductCateEnum.OIL.getId(), model, 4);
		Product oneLProduct = _filterProductByCateIdModelCapacity(products, ProductCateEnum.OIL.getId(), model, 1);
		boolean hasFourLProducts = (fourLProduct == null) ? false : true;
		boolean hasOneLProducts = (oneLProduct == null) ? false : true;
		// Only 4 L packs exist: the remainder is rounded up to another 4 L pack, e.g. 5.5 L
		// becomes two 4 L packs.
		if (hasFourLProducts && hasOneLProducts == false && oneLNum > 0) {
			fourLNum = fourLNum + 1;
			oneLNum = 0;
		}
		// Only 1 L packs exist: the whole capacity is truncated into one-litre packs, e.g. 5.5 L
		// becomes five.
		if (hasFourLProducts == false && hasOneLProducts) {
			fourLNum = 0;
			oneLNum = (int) totalCapacity;
		}
		// Neither pack size exists for this model, so the returned list is empty.
		if (hasFourLProducts == false && hasOneLProducts == false) {
			fourLNum = 0;
			oneLNum = 0;
		}
		if (fourLNum > 0) {
			fourLProduct.setTotalPrice(fourLProduct.getPrice() * fourLNum);
			fourLProduct.setTotalNum(fourLNum);
			ret.add(fourLProduct);
		}
		if (oneLNum > 0) {
			oneLProduct.setTotalPrice(oneLProduct.getPrice() * oneLNum);
			oneLProduct.setTotalNum(oneLNum);
			ret.add(oneLProduct);
		}
		return ret;
	}

	/**
	 * Returns the first product matching category, model and pack capacity exactly, or null if
	 * none does.
	 */
	private Product _filterProductByCateIdModelCapacity(List<Product> products, int cateId, String model, int capacity) {
		for (Product product : products) {
			if (product.getCategoryId() == cateId && model.equals(product.getModel()) && product.getCapacity() == capacity) {
				return product;
			}
		}
		return null;
	}

	/**
	 * Returns the oil packs for the car's capacity. Without any usable oil model it returns an
	 * empty list.
	 */
	private List<ServiceProductItem> _getMachineOilItems(int carModelId, List<Product> products, String oilModel) {
		List<ServiceProductItem> items = new ArrayList();
		CarModel curModel = carModelService.getCarModel(carModelId);
		List<String> oilModels = getOilProductModels(curModel);
		if (oilModels == null || oilModels.size() == 0) {
			return items;
		}
		// A blank or unoffered requested model falls back to the top-ranked model from
		// getOilProductModels.
		if (StringUtils.isBlank(oilModel) || !oilModels.contains(oilModel)) {
			oilModel = oilModels.get(0);
		}
		// The ranking uses every product listed for the car model, while packs are taken from the
		// passed list. A ranked model with no packs in that list therefore yields no items.
		List<Product> oilMachine = _getAvailableMachineOils(oilModel, curModel.getCapacity(), products);
		items.addAll(ServiceProductItem.parseProduct(oilMachine));
		return items;
	}

	// Product id of the fixed wiper item added for the wiper category
	private static final int WIPER = 8713;

	/**
	 * Adds the given product with count 1 to materials_fit when parseProduct returns an item, and
	 * returns the same ServiceProduct.
	 */
	private ServiceProduct getSpecificItems(int productId, ServiceProduct materials_fit) {
		Product product = productService.getProduct(productId);
		ServiceProductItem machine_filter = ServiceProductItem.parseProduct(product, 1);
		if (machine_filter != null) {
			materials_fit.getItems().add(machine_filter);
		}
		return materials_fit;
	}

	/**
	 * After the shared model filter runs, lists every ranked oil model on the show as a choice and
	 * marks the one currently in the materials with s = 1.
	 */
	public void filterProductModel(int carModelId, ServiceProductShow show) {
		String curOilModel = null;
		if (show == null || show.getMaterials() == null)
			return;
		ServiceProductShow.filterProductModel(show);

		// If several oil items are present, the last one's model is taken as current.
		for (ServiceProductItem item : show.getMaterials().getItems()) {
			if (item.getProduct_cate() == ProductCateEnum.OIL.getId()) {
				curOilModel = item.getProduct_model();
			}
		}
		// No oil item in the materials means no oil choices are added.
		if (curOilModel == null) {
			return;
		}
		CarModel curModel = carModelService.getCarModel(carModelId);
		List<String> oilModels = getOilProductModels(curModel);
		for (String oilModel : oilModels) {
			OilModelShow oilModelShow = show.new OilModelShow();
			oilModelShow.model = oilModel;
			if (oilModel.equals(curOilModel)) {
				oilModelShow.s = 1;
			}
			show.addOilModelShow(oilModelShow);
		}
	}

	/**
	 * Returns the offered oil model names in ranked order: listed priority models first, then by
	 * cheapest pack total. The list is empty when none qualify.
	 */
	public List<String> getOilProductModels(CarModel curModel) {
		List<String> models = new ArrayList();
		List<Product> products = productService.getProductsListByCarModel(curModel.getId());
		List<Entry<String, List<Product>>> mappingList = _getOilProductModels(curModel, products);
		if (mappingList == null || mappingList.size() == 0) {
			return models;
		}
		for (Entry<String, List<Product>> entry : mappingList) {
			models.add(entry.getKey());
		}
		return models;
	}

	/**
	 * Collects distinct oil model names, prices each model's packs for the car's capacity, and
	 * sorts the models. Returns null, not an empty list, when no model has packs.
	 */
	private List<Entry<String, List<Product>>> _getOilProductModels(CarModel curModel, List<Product> products) {
		Set<String> models = new HashSet();
		for (Product p : products) {
			if (p.getCategoryId() != ProductCateEnum.OIL.getId()) {
				continue;
			}
			// Oil products without a model name or with zero capacity cannot be split into packs,
			// so they are logged and skipped.
			if (StringUtils.isBlank(p.getModel()) || p.getCapacity() == 0) {
				logger.error("机油有误:" + Model2StringUtil.transModel2String(p));
				continue;
			}
			models.add(p.getModel());
		}
		Map<String, List<Product>> oils = new HashMap();
		for (String model : models) {
			List<Product> oilMachine = _getAvailableMachineOils(model, curModel.getCapacity(), products);
			// A model with neither a 4 L nor a 1 L pack yields no packs, so it is left out as well.
			if (oilMachine.size() > 0)
				oils.put(model, oilMachine);
		}
		if (oils.size() == 0) {
			return null;
		}
		List<Entry<String, List<Product>>> mappingList = new ArrayList<Entry<String, List<Product>>>(oils.entrySet());
		Collections.sort(mappingList, new Comparator<Entry<String, List<Product>>>() {
			public int compare(Entry<String, List<Product>> mapping1, Entry<String, List<Product>> mapping2) {
				int priority1 = 0;
				int priority2 = 0;
				int price1 = 0;
				int price2 = 0;

				// Models missing from model_priority rank as 0, so any listed model (priority 100)
				// sorts before unlisted ones.
				priority1 = model_priority.get(mapping1.getKey()) == null ? 0 : model_priority.get(mapping1.getKey()).intValue();
				priority2 = model_priority.get(mapping2.getKey()) == null ? 0 : model_priority.get(mapping2.getKey()).intValue();
				if (priority1 != priority2) {
					return (priority2 - priority1);
				}
				// Ties are broken by the cheaper total for the chosen packs.
				for (Product product : mapping1.getValue()) {
					// totalPrice was set by _getAvailableMachineOils in the loop above, so this
					// sums the cost of the packs chosen for this car.
					price1 = price1 + product.getTotalPrice();
				}
				for (Product product : mapping2.getValue()) {
					price2 = price2 + product.getTotalPrice();
				}
				return (price1 - price2);
			}
		});
		return mappingList;
	}

	/**
	 * Oil models preferred when ranking. Each listed model carries 100, and the comparator treats
	 * unlisted ones as 0.
	 */
	private static Map<String, Integer> model_priority = null;
	static {
		model_priority = new HashMap();
		model_priority.put("磁护 SN 5W-40", 100);
		model_priority.put("磁护 SN 5W-30", 100);
		model_priority.put("金嘉护 SN 10W-40", 100);
		model_priority.put("金嘉护 SN 5W-30", 100);
		model_priority.put("极护 SN 5W-40", 100);
		model_priority.put("极护 SN 5W-30", 100);
		model_priority.put("极护 SN 0W-40", 100);
	}

	private ServiceProductItem getMachineProduct(ProductCateEnum prodCate, List<Product> products) {
		return getMachineProduct(prodCate, products, null);
	}

	/**
	 * Oil is never chosen here, because it needs the capacity-based pack split, so the method
	 * returns null for it.
	 */
	public ServiceProductItem getMachineProduct(int carModelId, int cateId) {
		if (cateId == ProductCateEnum.OIL.getId()) {
			return null;
		}
		List<Product> products = productService.getProductsListByCarModel(carModelId);
		ProductCateEnum prodCate = ProductCateEnum.getProductCateById(cateId);
		return this.getMachineProduct(prodCate, products);
	}

	/**
	 * Picks one product of the category for a car. The priorities map, keyed by brand name,
	 * overrides brand priorities. The result has count 1, or null when no product of the category
	 * has a known brand.
	 */
	public ServiceProductItem getMachineProduct(ProductCateEnum prodCate, List<Product> products, Map<String, Integer> priorities) {
		List<ProductSortInfo> sortInfoList = new ArrayList();
		for (Product product : products) {
			if (product.getCategoryId() != prodCate.getId())
				continue;
			ProductBrand productBrand = productBrandService.getProductBrand(product.getBrandId());
			// Products whose brand record is missing are skipped, not ranked with a default
			// priority.
			if (productBrand == null) {
				logger.error("productBrand not found:" + product.getBrandId() + ".." + product.getBrandName());
				continue;
			}
			int productPriority = _getProductPriority(prodCate, priorities, productBrand);
			sortInfoList.add(new ProductSortInfo(product, productPriority));
		}
		Collections.sort(sortInfoList);
		if (sortInfoList.size() == 0) {
			return null;
		}
		return ServiceProductItem.parseProduct(sortInfoList.get(0).product, 1);
	}

	/**
	 * Starts from the brand's general priority. Air-conditioning filters and batteries use their
	 * own brand fields, and a matching entry in priorities replaces either.
	 */
	private int _getProductPriority(ProductCateEnum prodCate, Map<String, Integer> priorities, ProductBrand productBrand) {
		int productPriority = productBrand.getPriority();
		if (prodCate == ProductCateEnum.AIR_CONDITION_FILTER) {
			productPriority = productBrand.getAirConditionPriority();
		}
		if (prodCate == ProductCateEnum.BATTERY) {
			productPriority = productBrand.getBattertPriority();
		}

		if (priorities != null) {
			Integer temp = priorities.get(productBrand.getName());
			if (temp != null) {
				productPriority = temp.intValue();
			}
		}
		return productPriority;
	}

	private static Map<MaintanceTypeEnum, List<ProductCateEnum>> maintance_product_cate = null;
	static {
		maintance_product_cate = new HashMap();
		maintance_product_cate.put(MaintanceTypeEnum.SMALL_MAINTENANCE, Arrays.asList(ProductCateEnum.OIL, ProductCateEnum.MACHINE_FILTER));
		maintance_product_cate.put(MaintanceTypeEnum.MAJOR_MAINTENANCE,
				Arrays.asList(ProductCateEnum.OIL, ProductCateEnum.MACHINE_FILTER, ProductCateEnum.AIR_FILTER, ProductCateEnum.AIR_CONDITION_FILTER));
		maintance_product_cate.put(MaintanceTypeEnum.PM25, Arrays.asList(ProductCateEnum.AIR_CONDITION_FILTER));
		maintance_product_cate.put(MaintanceTypeEnum.WIPER, Arrays.asList(ProductCateEnum.WIPER));
		maintance_product_cate.put(MaintanceTypeEnum.THREE_PIECE, Arrays.asList(ProductCateEnum.WIPER, ProductCateEnum.GLASS_BATH));
	}

	/**
	 * A quote is valid only with at least one service item. When the type needs parts (nocate 0)
	 * and diy is 0, it also needs at least one material.
	 */
	private boolean _checkMainTance(MaintainType maintainType, int diy, ServiceProduct material_fit, ServiceProduct service_fit) {
		if (service_fit.getItems().size() == 0) {
			return false;
		}
		if (maintainType.getNocate() == 0 && diy == 0) {
			if (material_fit.getItems().size() == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true only if every category has at least one matching material. The first missing
	 * category is logged and yields false.
	 */
	private boolean _checkCarModelProductShow(int carModelId, MaintanceTypeEnum maintance, List<ProductCateEnum> cates, List<ServiceProductItem> products) {
		try {
			if (cates != null) {
				for (ProductCateEnum cate : cates) {
					_checkCarModelProductShow_Machine(carModelId, products, cate);
				}
			}
			return true;
		} catch (Exception e) {
			logger.error(carModelId + "," + maintance + "," + e.getMessage());
			return false;
		}
	}

	private boolean _checkCarModelProductShow_Machine(int carModelId, List<ServiceProductItem> products, ProductCateEnum cate) throws Exception {
		for (ServiceProductItem product : products) {
			if (product.getProduct_cate() == cate.getId()) {
				return true;
			}
		}
		// The exception carries the missing category's name into the log written by
		// _checkCarModelProductShow.
		throw new Exception("缺少配件:" + cate.getName());
	}

	/**
	 * Message returned with status 301 whenever a car model cannot be quoted.
	 */
	private static final String CAR_PRODUCT_ERROR_SHOW = "不支持汽车型号，请联系客服下单(400-000-0000)";

	private ServiceProductShow getCarModelProductShow_config(int carModelId, int diy, int maintance, Date serviceBeginTime, int warehouseId, String oilModel) {
		ServiceProduct materials_fit = new ServiceProduct();
		ServiceProduct service_fit = new ServiceProduct();
		// Products are filtered by warehouse and service start time. The carModelId 0 check below
		// only runs after this lookup.
		List<Product> products = productService.getProductsListByCarModel(carModelId, warehouseId, serviceBeginTime);
		if (carModelId == 0) {
			return new ServiceProductShow(301, CAR_PRODUCT_ERROR_SHOW);
		}

		MaintanceTypeEnum maintanceTypeEnum = MaintanceTypeEnum.getMaintainType(maintance);
		MaintainType maintainType = maintainTypeService.getMaintainType(maintance);
		List<Integer> cates_id = serviceItemCategoryService.getCateIdByItem(maintance);
		List<ProductCateEnum> cates = new ArrayList();
		for (Integer cate : cates_id) {
			cates.add(ProductCateEnum.getProductCateById(cate));
		}

		// Material categories are filled only for types with nocate 0. Other types get service
		// items alone.
		if (maintainType.getNocate() == 0) {
			if (products.size() == 0) {
				return new ServiceProductShow(301, CAR_PRODUCT_ERROR_SHOW);
			}
			// A parts-based type with no configured categories yields null rather than an error
			// show.
			if ((cates == null) || (cates.size() == 0))

				return null;
			for (ProductCateEnum cate : cates) {
				if (cate == ProductCateEnum.OIL) {
					List<ServiceProductItem> oil_items = _getMachineOilItems(carModelId, products, oilModel);
					materials_fit.getItems().addAll(oil_items);
				} else if (cate == ProductCateEnum.WIPER) {
					getSpecificItems(WIPER, materials_fit);
				} else {
					// Other categories take the top product from ProductSortInfo ordering, with
					// brand priorities only.
					ServiceProductItem machine_filter = getMachineProduct(cate, products);
					if (machine_filter != null) {
						materials_fit.getItems().add(machine_filter);
					}
				}

			}
		}
		List<MaintainTypeProductService> _services = maintainTypeService.getMaintainTypeProductService(maintance);
		// Each service product tied to the maintenance type is added once, at its unit price.
		for (MaintainTypeProductService _mps : _services) {
			Product _product = productService.getProduct(_mps.getProductServiceId());
			_product.setTotalNum(1);
			_product.setTotalPrice(_product.getPrice());
			ServiceProductItem _item = ServiceProductItem.parseProduct(_product);
			service_fit.getItems().add(_item);
		}

		// Totals are computed only after both lists are filled, so the checks and the show see the
		// final sums.
		materials_fit.calcProductTotalPrice();
		service_fit.calcProductTotalPrice();
		if (!_checkMainTance(maintainType, diy, materials_fit, service_fit)) {
			return new ServiceProductShow(301, CAR_PRODUCT_ERROR_SHOW);
		}
		ServiceProductShow show = ServiceProductShow.getCarProductDiyShow(diy, materials_fit, service_fit);
		// A show with some categories unfilled is still returned. materialFull records whether
		// every category found a part.
		show.setMaterialFull(_checkCarModelProductShow(carModelId, maintanceTypeEnum, cates, materials_fit.getItems()));
		return show;
	}

	/**
	 * Uses no service time, warehouse 0 and no requested oil model, so the default top-ranked oil
	 * model is chosen.
	 */
	public ServiceProductShow getCarModelProductShow(int carModelId, int diy, int maintance) {
		return getCarModelProductShow(carModelId, diy, maintance, null, 0, null);
	}

	public ServiceProductShow getCarModelProductShow(int carModelId, int diy, int maintance, Date serviceBeginTime, int warehouseId, String oilModel) {
		return getCarModelProductShow_config(carModelId, diy, maintance, serviceBeginTime, warehouseId, oilModel);
	}
}
