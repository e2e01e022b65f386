/*
 * Builds one car model needing 5.0 of oil and fits it with three oils and four filters, each with
 * a set credibility, brand priority and stock in warehouse 3, then links maintenance type 1 to one
 * labour item priced 80. The tests check which parts CarMaterialService picks, how oil is split
 * into packs, the totals, and the 301 code for cars or setups it cannot quote. Every test shares
 * this fixture, so changing a credibility, stock or price in setUp shifts the expected picks.
 */
package com.melvavio.catalog;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.CarModel;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBrand;
import com.melvavio.model.c.ServiceProductItem;
import com.melvavio.model.c.ServiceProductShow;
import com.melvavio.service.CarMaterialService;
import com.melvavio.service.CarModelService;
import com.melvavio.service.ProductBrandService;
import com.melvavio.service.ProductService;

/**
 * 保养报价: 适配配件按库存、可信度、品牌优先级挑选, 机油按 4L/1L 拆分, 不支持的车型返回 301
 */
public class QuoteTest extends ContextTest {
	static final String JIHU = "极护 SN 5W-30";
	static final int WAREHOUSE = 3;

	@Autowired
	CarMaterialService materialService;
	@Autowired
	CarModelService modelService;
	@Autowired
	ProductService productService;
	@Autowired
	ProductBrandService brandService;

	/**
	 * Id of the car model built in setUp; fit links products to it.
	 */
	int car;
	Product oil4, oil1, oilOther, filterBest, serviceItem;

	@Before
	public void setUp() {
		clean("eby_product", "eby_product_brand", "eby_car_model", "eby_car_product_relation", "eby_stock", "eby_maintain_type",
				"eby_maintain_type_product_service", "eby_service_item_category");
		int high = brand("嘉实多", 10), low = brand("长城", 1);
		CarModel m = new CarModel();
		m.setName("速腾 1.6L");
		m.setCapacity(5.0);
		m.setVersion(2);
		modelService.addCarModel(m);
		car = m.getId();

		oil4 = fit(ProductTest.product(productService, "极护4L", 1, high, JIHU, 4, 300), 50, 9);
		oil1 = fit(ProductTest.product(productService, "极护1L", 1, high, JIHU, 1, 90), 50, 9);
		oilOther = fit(ProductTest.product(productService, "金美孚4L", 1, low, "金美孚 5W-40", 4, 150), 50, 9);
		// Filters as credibility/stock: A 90/none, B 50/4, C 70/2, D 50/none; A and D come from
		// the priority-10 brand, B and C from the priority-1 brand.
		fit(ProductTest.product(productService, "机滤A", 2, high, "A", 0, 60), 90, 0);
		fit(ProductTest.product(productService, "机滤B", 2, low, "B", 0, 30), 50, 4);
		filterBest = fit(ProductTest.product(productService, "机滤C", 2, low, "C", 0, 45), 70, 2);
		fit(ProductTest.product(productService, "机滤D", 2, high, "D", 0, 45), 50, 0);
		// Category 12, no brand and no fit row; it enters quotes only through the maintenance-type
		// link below.
		serviceItem = ProductTest.product(productService, "小保养工时", 12, 0, "", 0, 80);

		db.update("insert into eby_maintain_type(id, name, nocate, is_open) values (1, '小保养', 0, 1)");
		// Links item 1 to categories 1 and 2, the oil and filter categories of this fixture.
		db.update("insert into eby_service_item_category(item_id, cate_id) values (1, 1), (1, 2)");
		db.update("insert into eby_maintain_type_product_service(maintance_type_id, product_service_id) values (1, ?)", serviceItem.getId());
	}

	private int brand(String name, int priority) {
		ProductBrand b = new ProductBrand();
		b.setName(name);
		b.setPriority(priority);
		brandService.addProductBrand(b);
		return b.getId();
	}

	private Product fit(Product p, int credibility, int stock) {
		db.update("insert into eby_car_product_relation(car_model_id, product_id, credibility) values (?, ?, ?)", car, p.getId(), credibility);
		// A stock of 0 writes no stock row at all for the product in warehouse 3.
		if (stock > 0) {
			db.update("insert into eby_stock(product_id, ware_house_id, number) values (?, ?, ?)", p.getId(), WAREHOUSE, stock);
		}
		return p;
	}

	private static List<String> items(List<ServiceProductItem> items) {
		List<String> ret = new ArrayList<String>();
		for (ServiceProductItem i : items) {
			ret.add(i.getProduct_name() + "x" + i.getCount());
		}
		return ret;
	}

	@Test
	public void quote() {
		ServiceProductShow show = materialService.getCarModelProductShow(car, 0, 1, null, WAREHOUSE, null);
		assertEquals(0, show.getCode());
		// 5L: 4L 一桶 + 1L 一桶; 机滤: 有库存的里可信度最高的
		assertEquals(Arrays.asList("极护4Lx1", "极护1Lx1", "机滤Cx1"), items(show.getMaterials().getItems()));
		assertEquals(Arrays.asList("小保养工时x1"), items(show.getServices().getItems()));
		// Oil 300 + 90, filter 45 and labour 80 add up to 515.
		assertEquals(300 + 90 + 45 + 80, show.getTotal_price(), 0.001);
		assertTrue(show.isMaterialFull());

		// 指定机油型号; 该型号没有 1L 装时用两桶 4L
		show = materialService.getCarModelProductShow(car, 0, 1, null, WAREHOUSE, "金美孚 5W-40");
		// This model exists only as a 4L pack, so the 5.0 is covered by two packs, 8L in all.
		assertEquals(Arrays.asList("金美孚4Lx2", "机滤Cx1"), items(show.getMaterials().getItems()));

		// diy: 只报服务价
		assertEquals(80, materialService.getCarModelProductShow(car, 1, 1).getTotal_price(), 0.001);

		// An unknown id and id 0 both give 301, as does the real car once its type has no linked
		// service.
		assertEquals(301, materialService.getCarModelProductShow(car + 1000, 0, 1).getCode());
		assertEquals(301, materialService.getCarModelProductShow(0, 0, 1).getCode());
		db.update("delete from eby_maintain_type_product_service");
		assertEquals(301, materialService.getCarModelProductShow(car, 0, 1).getCode());
	}

	@Test
	public void singlePartAndOilModels() {
		// 不看仓库时库存都为 0: 可信度最高者; 同可信度比品牌优先级
		assertEquals("机滤A", materialService.getMachineProduct(car, 2).getProduct_name());
		db.update("update eby_car_product_relation set credibility = 50");
		// With every credibility at 50, A and D tie and share the top brand priority, and A is
		// expected.
		assertEquals("机滤A", materialService.getMachineProduct(car, 2).getProduct_name());
		db.update("update eby_product_brand set priority = 20 where name = '长城'");
		// Raising the low brand to 20 moves the pick to its filters, and B is expected over C.
		assertEquals("机滤B", materialService.getMachineProduct(car, 2).getProduct_name());
		// Category 1 gives null even though three oils fit this car.
		assertNull(materialService.getMachineProduct(car, 1));

		// 优先级表里的型号在前, 其余按价格
		assertEquals(Arrays.asList(JIHU, "金美孚 5W-40"), materialService.getOilProductModels(modelService.getCarModel(car)));
		ServiceProductShow show = materialService.getCarModelProductShow(car, 0, 1, null, WAREHOUSE, null);
		materialService.filterProductModel(car, show);
		assertEquals(2, show.getOilModelShow().size());
		// Exactly one of the two entries, the first, carries S = 1.
		assertEquals(1, show.getOilModelShow().get(0).getS());
		assertEquals(0, show.getOilModelShow().get(1).getS());
		// A null show must be accepted without throwing.
		materialService.filterProductModel(car, null);
	}

	@Test
	public void oilModelWithoutPacksLeftOut() {
		// 只有 5L 装的型号拆不成 4L/1L, 不排在有桶可配的型号前
		fit(ProductTest.product(productService, "美孚5L", 1, 0, "美孚 0W-20", 5, 200), 50, 9);
		// The list stays exactly the two earlier models, so the 5L-only model is left out entirely
		// rather than ranked later.
		assertEquals(Arrays.asList(JIHU, "金美孚 5W-40"), materialService.getOilProductModels(modelService.getCarModel(car)));
	}
}
