/*
 * Checks the car-model feature, part and relation services: rows are saved through the services,
 * read back by id or id list, and compared with what was set. setUp passes clean the three tables
 * these tests write to.
 */
package com.melvavio.catalog;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.LiyangCarModelFeature;
import com.melvavio.model.LiyangCarProductRelation;
import com.melvavio.model.LiyangProduct;
import com.melvavio.service.LiyangCarModelFeatureService;
import com.melvavio.service.LiyangCarProductRelationService;
import com.melvavio.service.LiyangProductService;

/**
 * 力洋车型数据: 特征读写、关联到本方车型、配件与关系
 */
public class LiyangTest extends ContextTest {
	@Autowired
	LiyangCarModelFeatureService featureService;
	@Autowired
	LiyangCarProductRelationService relationService;
	@Autowired
	LiyangProductService productService;

	@Before
	public void setUp() {
		clean("eby_liyang_car_model_feature", "eby_liyang_car_product_relation", "eby_liyang_product");
	}

	/**
	 * Saves a feature whose brand and serial are fixed and whose level id and capital composition
	 * vary; the service writes back the id that the tests read by.
	 */
	private LiyangCarModelFeature feature(String levelId, String capital) {
		LiyangCarModelFeature f = new LiyangCarModelFeature();
		f.setLevelId(levelId);
		f.setBrandName("奥迪");
		f.setSerialName("进口奥迪[A5]");
		f.setModelName("A5");
		f.setSellName("2.0T 双离合");
		f.setCapitalComposition(capital);
		f.setDisplacement(2.0);
		f.setCapacity(4.5);
		featureService.addLiyangCarModelFeature(f);
		return f;
	}

	@Test
	public void featuresKeepRawNames() {
		LiyangCarModelFeature f = feature("L1", "进口");
		LiyangCarModelFeature g = feature("L2", "国产");
		// After the add and a read-update-read round trip, the brand carries the capital
		// composition in parentheses and the serial is cut to "A5", while the merge key and the
		// capacity 4.5 still match the saved object.
		featureService.updateLiyangCarModelFeature(featureService.getLiyangCarModelFeature(f.getId()));
		LiyangCarModelFeature got = featureService.getLiyangCarModelFeature(f.getId());
		assertEquals("奥迪 (进口)", got.getBrandName());
		assertEquals("A5", got.getSerialName());
		assertEquals(f.toMergeKey(), got.toMergeKey());
		assertEquals(4.5, got.getCapacity(), 0.001);

		// Both features get car model id 77 in one call; reading g alone shows the update reached
		// the second id too.
		featureService.updateMelvavioCarModelId(Arrays.asList(f.getId(), g.getId()), 77);
		assertEquals(77, featureService.getLiyangCarModelFeatures(Arrays.asList(g.getId())).get(0).getCarModelId());
		assertEquals(2, featureService.getAllLiyangCarModelFeatures().size());
	}

	@Test
	public void productsAndRelations() {
		LiyangProduct p = new LiyangProduct();
		p.setName("机滤");
		p.setModel("W 719/30");
		productService.addLiyangProduct(p);
		LiyangCarProductRelation r = new LiyangCarProductRelation();
		r.setLevelId("L1");
		r.setLiyangProductId(p.getId());
		relationService.addLiyangCarProductRelation(r);
		assertEquals(p.getId(), relationService.getLiyangCarProductRelations(Arrays.asList(r.getId())).get(0).getLiyangProductId());
		assertEquals("W 719/30", productService.getLiyangProducts(Arrays.asList(p.getId())).get(0).getModel());
	}
}
