/*
 * Checks that the base-info adapter pages products by a last-seen id and maps product columns into
 * its web-service model. It also checks that the Spring context can build every bean and shares
 * them with SimpleBeanFactory.
 */
package com.melvavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

import com.melvavio.ContextTest;
import com.melvavio.cxf.adapter.IBaseInfoAdapter;
import com.melvavio.cxf.model.ProductWS;
import com.melvavio.service.ProductService;
import com.melvavio.utils.SimpleBeanFactory;

public class BaseInfoTest extends ContextTest {

	@Autowired
	IBaseInfoAdapter baseInfoAdapter;

	@Autowired
	ApplicationContext context;

	/** 按 BaseInfoAdapterClient 的方式翻页：id 有空档也一个不漏，空页结束 */
	@Test
	public void productListPagesByLastId() {
		// Ids 3, 7, 8, 20 and 55 leave gaps, so the paging must compare ids rather than count
		// rows.
		clean("eby_product");
		for (int id : new int[] { 3, 7, 8, 20, 55 })
			db.update("insert into eby_product (id, name, model, brand_name, category_name, capacity) values (?, ?, 'M', '品牌', '机油', 4)", id, "p" + id);
		List<Integer> ids = new ArrayList<Integer>();
		List<Integer> pageSizes = new ArrayList<Integer>();
		int lastId = 0;
		// With page size 2: after 0 come 3 and 7, after 7 come 8 and 20, after 20 comes 55, and
		// after 55 an empty page ends the loop, giving sizes 2, 2, 1, 0.
		while (true) {
			List<ProductWS> page = baseInfoAdapter.getProductList(lastId, 2);
			pageSizes.add(page.size());
			if (page.isEmpty())
				break;
			for (ProductWS p : page) {
				ids.add(p.getId());
				lastId = p.getId();
			}
		}
		assertEquals(Arrays.asList(3, 7, 8, 20, 55), ids);
		assertEquals(Arrays.asList(2, 2, 1, 0), pageSizes);
		ProductWS first = baseInfoAdapter.getProductList(0, 1).get(0);
		assertEquals("p3", first.getName());
		assertEquals("品牌", first.getBrandName());
		assertEquals("机油", first.getCateName());
		assertEquals(4.0, first.getCapacity(), 0);
	}

	/** 上下文中每个 bean 都能建成；SimpleBeanFactory 交出的是同一上下文的 bean */
	@Test
	public void contextStartsWithAllBeans() {
		// getBean forces each definition to be created, so a bean that cannot be built fails this
		// test.
		for (String name : context.getBeanDefinitionNames())
			context.getBean(name);
		assertSame(context.getBean(ProductService.class), SimpleBeanFactory.getBean(ProductService.class));
	}
}
