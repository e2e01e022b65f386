/*
 * Tests car brands, serials and models: grouping brands by pinyin initial, suggestions that change
 * Chinese input to pinyin and match it syllable by syllable, list and count filters, merging a
 * deprecated model into another, and caching the brand-and-serial JSON in Redis. The helpers save
 * a brand with a given version and a model with version 2 and source "liyang", and the tests
 * compare name lists as strings to check their order. The cache test clears the key before and
 * after so that each build is known.
 */
package com.melvavio.catalog;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.CarBrand;
import com.melvavio.model.CarModel;
import com.melvavio.model.CarSerial;
import com.melvavio.model.conste.CacheConstEnum;
import com.melvavio.service.CarBrandService;
import com.melvavio.service.CarModelService;
import com.melvavio.service.CarSerialService;
import com.melvavio.service.RedisService;

/**
 * 车品牌、车系、车型: 拼音分组与联想、列表、品牌车系 JSON 缓存
 */
public class CarCatalogTest extends ContextTest {
	@Autowired
	CarBrandService brandService;
	@Autowired
	CarSerialService serialService;
	@Autowired
	CarModelService modelService;
	@Autowired
	RedisService redisService;

	@Before
	public void setUp() {
		clean("eby_car_brand", "eby_car_serial", "eby_car_model");
	}

	private CarBrand brand(String name, String pinyin, int version) {
		CarBrand b = new CarBrand();
		b.setName(name);
		b.setPinyin(pinyin);
		b.setVersion(version);
		brandService.addCarBrand(b);
		return b;
	}

	private CarModel model(CarBrand brand, String serial, String name, String pinyin) {
		CarModel m = new CarModel();
		m.setBrandId(brand.getId());
		m.setBrandName(brand.getName());
		m.setSerialName(serial);
		m.setName(name);
		m.setPinyin(pinyin);
		m.setVersion(2);
		m.setSource("liyang");
		modelService.addCarModel(m);
		return m;
	}

	/**
	 * Names are collected so a result's order can be checked through one toString comparison.
	 */
	private static List<String> names(List<CarBrand> brands) {
		List<String> ret = new ArrayList<String>();
		for (CarBrand b : brands) {
			ret.add(b.getName());
		}
		return ret;
	}

	@Test
	public void brandPinyin() {
		brand("别克", "bie ke", 2);
		brand("宝马", "bao ma", 2);
		brand("奔驰", "ben chi", 2);
		brand("阿尔法(罗密欧)", "a er fa(luo mi ou)", 2);
		// A second brand with the pinyin "bao ma", but version 1.
		brand("旧宝马", "bao ma", 1);

		Map<String, List<CarBrand>> show = brandService.getAllCarBrandShow();
		// All 26 letters are keys, even those with no brand.
		assertEquals(26, show.size());
		// The B group keeps insertion order and leaves out 旧宝马, the version-1 brand.
		assertEquals("[别克, 宝马, 奔驰]", names(show.get("B")).toString());
		assertTrue(show.get("C").isEmpty());
		JSONArray json = brandService.getAllCarBrandMessage();
		// 阿尔法(罗密欧) is first in the JSON, with its pinyin unchanged.
		assertEquals("a er fa(luo mi ou)", json.getJSONObject(0).getString("pinyin"));
		// One match, though 旧宝马 also contains 宝.
		assertEquals(1, brandService.getCarBrandCount("宝"));

		// 汉字先转拼音, 再按音节前缀匹配
		assertEquals("[宝马]", names(brandService.getSuggestionCarBrand("宝马")).toString());
		// "bm" matches the first letters of "bao" and "ma".
		assertEquals("[宝马]", names(brandService.getSuggestionCarBrand("bm")).toString());
		// "ben" matches a whole syllable and "c" the start of "chi".
		assertEquals("[奔驰]", names(brandService.getSuggestionCarBrand("benc")).toString());
		// "b" matches all three version-2 B brands, sorted by pinyin, not in insertion order as in
		// the grouped view.
		assertEquals("[宝马, 奔驰, 别克]", names(brandService.getSuggestionCarBrand("b")).toString());
		// The input matches across the parenthesis in "a er fa(luo mi ou)".
		assertEquals("[阿尔法(罗密欧)]", names(brandService.getSuggestionCarBrand("阿尔法罗")).toString());
		brand("长安", "chang an", 2);
		assertEquals("[长安]", names(brandService.getSuggestionCarBrand("长安")).toString());
		// Matching starts at the first syllable, so "ma" alone finds nothing.
		assertTrue(brandService.getSuggestionCarBrand("ma").isEmpty());
		// 没标拼音的品牌不影响其他品牌的联想
		brand("无拼音", null, 2);
		assertEquals("[长安]", names(brandService.getSuggestionCarBrand("长安")).toString());
		// The JSON gains two entries, 长安 and the brand without pinyin.
		assertEquals(json.size() + 2, brandService.getAllCarBrandMessage().size());
	}

	@Test
	public void serialsAndModels() {
		CarBrand bmw = brand("宝马", "bao ma", 2);
		CarSerial x5 = new CarSerial();
		x5.setBrandId(bmw.getId());
		x5.setName("X5");
		x5.setVersion(2);
		serialService.addCarSerial(x5);
		assertEquals("X5", serialService.getCarSerialListByBrandId(bmw.getId()).get(0).getName());
		// The count for "X" matches the one serial, X5.
		assertEquals(1, serialService.getCarSerialCount("X"));

		CarModel a = model(bmw, "X5", "3.0T 2015款", "bao ma X5 3.0T");
		// Two models under 宝马, in serials X5 and 3系.
		CarModel b = model(bmw, "3系", "320Li", "bao ma 3 xi 320Li");
		// Brand name 宝马 and serial 3系 match model b only.
		assertEquals(1, modelService.getCarModelCount(0, "宝马", "3系", null));
		// The keyword "320" finds b's name 320Li.
		assertEquals(b.getId(), modelService.getCarModelList(0, null, null, "320", 0, 10).get(0).getId());
		assertEquals(a.getId(), modelService.getCarModelByBrandSerialName("3.0T 2015款", "宝马", "X5").getId());
		// Both models have version 2 and source "liyang".
		assertEquals(2, modelService.getCarModelBySource(2, "liyang").size());
		assertEquals(2, modelService.getCarModelMap(java.util.Arrays.asList(a.getId(), b.getId())).size());

		modelService.deprecatedCarModel(a.getId());
		modelService.updateCarModelMergeInto(a.getId(), b.getId(), 2);
		// queryForObject needs exactly one deprecated row; its merge_into is b's id.
		assertEquals(b.getId(), db.queryForObject("select merge_into from eby_car_model where deprecated = 1", Integer.class).intValue());

		// 输入按音节转拼音后逐段匹配车型拼音
		assertEquals(1, modelService.getSuggestCarModels("宝马X5").size());
		// 宝马 matches both models' pinyin.
		assertEquals(2, modelService.getSuggestCarModels("宝马").size());
		// "baoma3" fits "bao ma 3 ..." and puts model b first.
		assertEquals(b.getId(), modelService.getSuggestCarModels("baoma3").get(0).getId());
	}

	@Test
	public void brandSerialJsonIsCached() {
		// With the key gone, the first call below must build the JSON from the tables.
		redisService.delete(CacheConstEnum.CAR_BRAND_SERIAL.getKey());
		CarBrand bmw = brand("宝马", "bao ma", 2);
		CarSerial x5 = new CarSerial();
		x5.setBrandId(bmw.getId());
		x5.setName("X5");
		serialService.addCarSerial(x5);

		String first = modelService.generateCarBrandSerialJson();
		// The JSON is an array of brands, each with a nested "serials" array.
		assertEquals("X5", JSONArray.fromObject(first).getJSONObject(0).getJSONArray("serials").getJSONObject(0).getString("name"));
		long ttl = redisService.ttl(CacheConstEnum.CAR_BRAND_SERIAL.getKey());
		// The entry is given an expiry of up to 86400 seconds, one day, when it is written.
		assertTrue(ttl > 86000 && ttl <= 86400);

		db.update("update eby_car_brand set name = '华晨宝马'");
		// Renaming the brand in the table does not change the result while the cached string is
		// there.
		assertEquals(first, modelService.generateCarBrandSerialJson());
		redisService.delete(CacheConstEnum.CAR_BRAND_SERIAL.getKey());
		// With the key deleted again, the rebuilt JSON has the new name.
		assertTrue(modelService.generateCarBrandSerialJson().contains("华晨宝马"));
		// Removes the rebuilt entry so that it does not outlast this test.
		redisService.delete(CacheConstEnum.CAR_BRAND_SERIAL.getKey());
	}
}
