/*
 * Covers product, brand, category, extension-attribute, replacement-relation and car-fit services,
 * using rows added through the services or inserted raw on db. The static product helper is shared
 * with QuoteTest, so it takes the service as a parameter. List methods are checked against small
 * datasets where the expected size shows how their filter, offset and limit arguments behave.
 */
package com.melvavio.catalog;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.CarProductRelation;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBrand;
import com.melvavio.model.ProductCateExtAttr;
import com.melvavio.model.ProductCategory;
import com.melvavio.model.ProductReplaceRelation;
import com.melvavio.service.ProductBrandService;
import com.melvavio.service.ProductCateExtAttrService;
import com.melvavio.service.ProductCategoryService;
import com.melvavio.service.ProductReplaceRelationService;
import com.melvavio.service.ProductService;

/**
 * 商品、品牌、分类、扩展属性、替换关系、车型适配
 */
public class ProductTest extends ContextTest {
	@Autowired
	ProductService productService;
	@Autowired
	ProductBrandService brandService;
	@Autowired
	ProductCategoryService categoryService;
	@Autowired
	ProductCateExtAttrService extAttrService;
	@Autowired
	ProductReplaceRelationService replaceService;

	@Before
	public void setUp() {
		clean("eby_product", "eby_car_product_relation", "eby_stock", "eby_product_brand", "eby_product_category",
				"eby_product_cate_ext_attr", "eby_product_replace_relation");
	}

	/**
	 * Adds a product and returns it carrying the id the service wrote back; category and brand
	 * names are "c" or "b" plus the id, e.g. cate 2 gives "c2".
	 */
	static Product product(ProductService service, String name, int cate, int brand, String model, double capacity, int price) {
		Product p = new Product();
		p.setName(name);
		p.setCategoryId(cate);
		p.setCategoryName("c" + cate);
		p.setBrandId(brand);
		p.setBrandName("b" + brand);
		p.setModel(model);
		p.setCapacity(capacity);
		p.setPrice(price);
		service.addProduct(p);
		return p;
	}

	private Product product(String name, int cate, int brand, String model, int price) {
		return product(productService, name, cate, brand, model, 0, price);
	}

	@Test
	public void catalogueAdmin() {
		Product oil = product("美孚1号", 1, 7, "0W-20", 300);
		Product filter = product("博世机滤", 2, 8, "F01", 40);
		// Ids are positive and grow with insertion order, which the id-based paging below relies
		// on.
		assertTrue(oil.getId() > 0 && filter.getId() > oil.getId());
		assertEquals("0W-20", productService.getProduct(oil.getId()).getModel());
		// 按上一批最后一个 id 翻页
		assertEquals(filter.getId(), productService.getProductByLimit(oil.getId(), 10).get(0).getId());
		assertEquals(1, productService.getProductByLimit(0, 1).size());

		// The keyword filters by name: "机滤" finds only "博世机滤", while null counts both products.
		assertEquals(1, productService.getProductCount(0, "机滤", 0, 0));
		assertEquals(2, productService.getProductCount(0, null, 0, 0));
		assertEquals(filter.getId(), productService.getProductList(0, "", 2, 8, 0, 10).get(0).getId());
		// Two products, page size 10 and a 5th argument of 1 give one row, so that argument skips
		// rows; the empty keyword above behaves like no keyword.
		assertEquals(1, productService.getProductList(0, null, 0, 0, 1, 10).size());
		// 调用方的参数名是 cateId / brandId / model
		assertEquals(oil.getId(), productService.getProductsByCateBrandModel("0W-20", 7, 1).get(0).getId());
		// Same model and category but brand 8 instead of 7 gives no match, so brand is part of the
		// filter.
		assertTrue(productService.getProductsByCateBrandModel("0W-20", 8, 1).isEmpty());
		assertEquals(filter.getId(), productService.getProductByCapacityModel(0, "F01").getId());

		productService.updateDeleteProduct(oil.getId());
		assertEquals(oil.getId(), productService.getAllDeprecatedProducts(1).get(0).getId());
		assertEquals(Collections.singletonMap(filter.getId(), 40), productService.getPriceMap(Arrays.asList(filter.getId())));

		List<Product> cart = productService.parseProductIds("[{\"product_id\":" + filter.getId() + ",\"count\":3}]", null);
		// The cart JSON asks for 3 of the filter at price 40, so totalPrice is 3 × 40 = 120.
		assertEquals(120, cart.get(0).getTotalPrice());
	}

	@Test
	public void productsFittingCarModel() {
		Product filter = product("机滤", 2, 8, "F01", 40);
		Product oil = product("机油", 1, 7, "5W-30", 300);
		CarProductRelation r = new CarProductRelation();
		r.setCarModelId(9);
		r.setProductId(filter.getId());
		r.setCredibility(80);
		r.setSource("1||3");
		productService.addCarProductRelation(r);
		// The oil's relation is inserted raw with credibility 60 and no source, and only the
		// filter gets a stock row: 7 units in warehouse 5.
		db.update("insert into eby_car_product_relation(car_model_id, product_id, credibility) values (9, ?, 60)", oil.getId());
		db.update("insert into eby_stock(product_id, ware_house_id, number) values (?, 5, 7)", filter.getId());

		List<Product> list = productService.getProductsListByCarModel(9, 5, null);
		// The expected order puts the oil, with lower credibility and no stock, before the filter.
		assertEquals(Arrays.asList(oil.getId(), filter.getId()), Arrays.asList(list.get(0).getId(), list.get(1).getId()));
		// Source codes "1||3" come back as two names joined by "|", the empty middle code dropped;
		// the oil's missing source becomes an empty string.
		assertEquals("京东|车保", list.get(1).getSource());
		assertEquals("", list.get(0).getSource());
		assertEquals(80, list.get(1).getCredibility());
		assertEquals(7, list.get(1).getStockNum());
		// Stock is read for warehouse 5 only, and a product with no stock row there gets 0.
		assertEquals(0, list.get(0).getStockNum());

		r.setCredibility(95);
		productService.updateCarProductRelationCredibility(r);
		assertEquals(95, productService.getProductsListByCarModel(9).get(1).getCredibility());
		productService.deleteCarProductRelation(r);
		assertEquals(Arrays.asList(oil.getId()), productService.getProductsByCarModel(9));
		// 没有适配关系的车型: 空 id 列表不能变成 "in ()"
		assertTrue(productService.getProductsListByCarModel(10).isEmpty());

		List<Map<Object, Object>> stock = productService.getStockProduct(5, 0, 2, 0, null, 0, 10);
		// The value is cast through Number because its boxed type comes from the JDBC result.
		assertEquals(7, ((Number) stock.get(0).get("number")).intValue());
		assertEquals(1, productService.getStockProductCount(5, 0, 0, 0, "F01"));
		assertEquals(0, productService.getStockProductCount(6, 0, 0, 0, null));
	}

	@Test
	public void brandsCategoriesAttributes() {
		for (String name : new String[] { "博世", "曼牌", "马勒" }) {
			ProductBrand b = new ProductBrand();
			b.setName(name);
			// Every name here has two characters, so all three brands get priority 2.
			b.setPriority(name.length());
			brandService.addProductBrand(b);
		}
		assertEquals(1, brandService.getBrandCount(0, "曼"));
		assertEquals("曼牌", brandService.getProductBrandList(0, "曼", 0, 10).get(0).getName());
		// Skipping 1 of the three brands leaves two.
		assertEquals(2, brandService.getProductBrandList(0, null, 1, 10).size());
		assertEquals(1, brandService.getProductBrandByName("马勒").size());

		ProductCategory c = new ProductCategory();
		c.setName("机滤");
		categoryService.addProductCategory(c);
		c.setName("机油滤清器");
		categoryService.updateProductCategory(c);
		// The list is filtered by the category's own id and shows the name from the update.
		assertEquals("机油滤清器", categoryService.getProductCategoryList(c.getId(), null, 0, 10).get(0).getName());
		assertEquals(0, categoryService.getProductCategoryCount(0, "空调"));

		ProductCateExtAttr attr = new ProductCateExtAttr();
		attr.setCategoryId(c.getId());
		attr.setName("口径");
		extAttrService.addProductCateExtAttr(attr);
		assertEquals("口径", extAttrService.getProductCateExtAttrs(Arrays.asList(attr.getId())).get(0).getName());

		ProductReplaceRelation rel = new ProductReplaceRelation();
		// Product ids 1 and 2 are stored as given; no product rows are created for them.
		rel.setProductId(1);
		rel.setReplaceProductId(2);
		replaceService.addProductReplaceRelation(rel);
		assertEquals(2, replaceService.getProductReplaceRelations(Arrays.asList(rel.getId())).get(0).getReplaceProductId());
	}
}
