/*
 * Tracks pending stock per product, date and warehouse as orders are assigned and unassigned.
 * Setup adds orders 21 and 22 in warehouse 101 with service two days ahead. Order 21 holds product
 * 7 and the service item 9, and order 22 holds product 7 only. modWillStock changes the per-date
 * total and a per-order item row, and modDoneStock takes stock off when it goes out.
 */
package com.melvavio.backoffice;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.service.OrderService;
import com.melvavio.service.WillStockService;

/**
 * 待出库：分配加、取消分配减，累计与已出库
 */
public class WillStockTest extends ContextTest {
	@Autowired
	WillStockService willStockService;
	@Autowired
	OrderService orderService;

	/**
	 * The service date of both orders; will() reads pending stock on this date.
	 */
	String day = new LocalDate().plusDays(2).toString();

	@Before
	public void setUp() {
		clean("eby_will_stock", "eby_will_stock_item", "eby_order", "eby_order_item", "eby_product");
		db.update("insert into eby_product(id, name, model, category_id, category_name, brand_id, brand_name, price) values "
				+ "(7, '机油A', 'M7', 1, '机油', 3, '品牌', 50), (9, '工时', '', 12, '服务', 0, '', 30)");
		for (int orderId : new int[] { 21, 22 })
			db.update("insert into eby_order(id, warehouse_id, service_begin_time) values (?, 101, ?)", orderId, day + " 10:00:00");
		// Order 21: 2 of product 7 and 1 of the category-12 item 9; order 22: 3 of product 7.
		db.update("insert into eby_order_item(order_id, product_id, count, product_cate) values (21, 7, 2, 1), (21, 9, 1, 12), (22, 7, 3, 1)");
	}

	/**
	 * queryForObject throws if no row exists for product 7 on that day.
	 */
	private int will(String column) {
		return db.queryForObject("select " + column + " from eby_will_stock where product_id = 7 and date = ?", Integer.class, day);
	}

	@Test
	public void assignRaisesPendingStockAndUnassignLowersIt() {
		willStockService.modWillStock(orderService.getOrder(21), true, 101);
		willStockService.modWillStock(22, true, 101);
		// Order 21 is passed as an object and order 22 by id; 2 + 3 = 5.
		assertEquals(5, will("will_stock"));
		assertEquals("机油A", db.queryForObject("select product_name from eby_will_stock where product_id = 7", String.class));
		// 服务项不占库存
		assertEquals(0, db.queryForObject("select count(*) from eby_will_stock where product_id = 9", Integer.class).intValue());
		// Each order's item row holds that order's own count.
		assertEquals(2, db.queryForObject("select will_stock from eby_will_stock_item where order_id = 21", Integer.class).intValue());
		// 重复分配只把条目设为数量
		willStockService.modWillStock(22, true, 101);
		assertEquals(1, db.queryForObject("select count(*) from eby_will_stock_item where order_id = 22", Integer.class).intValue());

		// After the repeat, the total is 5 + 3 = 8, though order 22 still has one item row.
		assertEquals(Integer.valueOf(8), willStockService.getTotalWillStock(day, Arrays.asList(7, 9), 101).get(7));
		// Today to three days ahead takes in the service date, so the same 8 is summed.
		assertEquals(8, willStockService.getTotalWillStock(new Date(), new LocalDate().plusDays(3).toDate(), 7, 101));
		// Warehouse 102 has no pending stock, so the map is empty.
		assertTrue(willStockService.getTotalWillStock(day, Arrays.asList(7), 102).isEmpty());

		willStockService.modWillStock(21, false, 101);
		// Unassigning order 21 takes its 2 off: 8 − 2 = 6.
		assertEquals(6, will("will_stock"));
		assertEquals(0, db.queryForObject("select count(*) from eby_will_stock_item where order_id = 21", Integer.class).intValue());
		// 从今天到工单的服务开始日
		assertEquals(1, willStockService.getWillStockItemsByProduct(101, 7, 22).size());
	}

	@Test
	public void doneStockAndSearch() {
		willStockService.modWillStock(22, true, 101);
		// Order 22 has 3 pending; 2 go out and the call returns 2.
		assertEquals(2, willStockService.modDoneStock(22, day, 7, 2, 101));
		// The item row for order 22 is removed once stock goes out.
		assertEquals(0, db.queryForObject("select count(*) from eby_will_stock_item", Integer.class).intValue());
		// 3 − 2 = 1 is left pending in the range.
		assertEquals(1, willStockService.getTotalWillStock(new Date(), new LocalDate().plusDays(3).toDate(), 7, 101));
		// 没有待出库记录的日期会新建一条
		willStockService.modDoneStock(new LocalDate().plusDays(1).toString(), 7, 1, 101);
		assertEquals(2, willStockService.getAllWillStocks().size());
		assertEquals(1, willStockService.getAllWillStocks(1).size());

		// The keyword 机油 matches both rows, both for product 7.
		assertEquals(2, willStockService.searchWillStockCount(101, 1, "机油", null, null));
		assertEquals(1, willStockService.searchWillStock(101, 0, null, null, null, 1, 10).size());
		// No product name contains 滤.
		assertEquals(0, willStockService.searchWillStockCount(101, 0, "滤", null, null));
	}
}
