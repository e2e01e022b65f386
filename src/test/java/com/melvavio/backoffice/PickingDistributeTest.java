/*
 * Integration test of the picking and distribution flow against the real database. setUp rebuilds
 * the products, three orders for tomorrow, stock and barcodes in warehouse 101. The first test
 * runs the full cycle: register pending stock, build a picking list, scan barcodes, check, then
 * ship twice. The other tests cover orders already in an open list and rebuilding picking and
 * shipping records with newOrders and moveOrders.
 */
package com.melvavio.backoffice;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ExtendedModelMap;

import com.melvavio.ContextTest;
import com.melvavio.model.User;
import com.melvavio.model.stock.BarCode;
import com.melvavio.service.OrderPickingListService;
import com.melvavio.service.ProductDistributeService;
import com.melvavio.service.WillStockService;
import com.melvavio.service.stock.WarehousePickingListService;

/**
 * 拣货单、扫码配货出库、拣货与出库记录重建
 */
public class PickingDistributeTest extends ContextTest {
	@Autowired
	WarehousePickingListService pickingListService;
	@Autowired
	ProductDistributeService distributeService;
	@Autowired
	OrderPickingListService orderPickingListService;
	@Autowired
	WillStockService willStockService;

	/**
	 * Product barcodes for products 7 (A) and 8 (B), registered in setUp with barcode stock 5
	 * each.
	 */
	static final String A = "10115030100010000007", B = "10115030100020000008";
	/**
	 * Tomorrow, used both as the orders' service day and as the pending-stock date checked at the
	 * end.
	 */
	String day = new LocalDate().plusDays(1).toString();
	User user = new User();

	@Before
	public void setUp() {
		// Empties every table the flow touches, so the fixed ids inserted below never collide and
		// each test starts from the same data.
		clean("eby_warehouse_picking_list", "eby_warehouse_picking_list_order", "eby_warehouse_picking_list_items", "eby_picking_list_scan_barcode",
				"eby_order", "eby_order_item", "eby_order_details", "eby_order_pick_status_log", "eby_product", "eby_stock", "eby_product_barcode",
				"eby_warehouse_out_list", "eby_warehouse_out_list_item", "eby_will_stock", "eby_will_stock_item");
		user.setId(3);
		user.setUsername("picker");
		db.update("insert into eby_product(id, name, model, category_id, category_name, price) values "
				+ "(7, '机油A', 'M7', 1, '机油', 50), (8, '机滤B', 'F8', 2, '机滤', 20), (9, '工时', '', 12, '服务', 30)");
		for (int orderId : new int[] { 31, 32, 33 })
			db.update("insert into eby_order(id, warehouse_id, pick_status, service_begin_time) values (?, 101, 0, ?)", orderId, day + " 09:00:00");
		// Totals per product: product 7 is 2 (order 31) + 1 (order 32) = 3, product 8 is 1 (order
		// 32) + 2 (order 33) = 3; product 9, the labour item, has no stock or barcode.
		db.update("insert into eby_order_item(order_id, product_id, count, product_cate, product_name) values "
				+ "(31, 7, 2, 1, '机油A'), (31, 9, 1, 12, '工时'), (32, 7, 1, 1, '机油A'), (32, 8, 1, 2, '机滤B'), (33, 8, 2, 2, '机滤B')");
		db.update("insert into eby_stock(product_id, ware_house_id, number) values (7, 101, 10), (8, 101, 10)");
		db.update("insert into eby_product_barcode(barcode, warehouse_id, product_id, stock) values (?, 101, 7, 5), (?, 101, 8, 5)", A, B);
	}

	private int pickStatus(int orderId) {
		return count("select pick_status from eby_order where id = ?", orderId);
	}

	@Test
	public void pickingSheetScanAndDistribute() {
		// Pending stock is registered before the list is built, so shipping can later clear it.
		for (int orderId : new int[] { 31, 32, 33 })
			willStockService.modWillStock(orderId, true, 101);
		int pickingId = pickingListService.generatePickingSheet(new Integer[] { 31, 32, 33 }, user, 101);

		assertEquals(0, pickingListService.getWarehousePickingList(pickingId).getStatus());
		assertEquals(Arrays.asList(31, 32, 33), pickingListService.getListOrderIdsByPickingId(pickingId));
		assertEquals(3, count("select count from eby_warehouse_picking_list_items where picking_list_id = ? and product_id = 7", pickingId));
		assertEquals(3, count("select count from eby_warehouse_picking_list_items where picking_list_id = ? and product_id = 8", pickingId));
		// Order 31 moves to pick status 1 once it is on a picking list.
		assertEquals(1, pickStatus(31));
		// 已拣货的订单不再进入新拣货单
		int second = pickingListService.generatePickingSheet(new Integer[] { 31 }, user, 101);
		// The second list gets no orders because order 31 is no longer pending.
		assertEquals(0, pickingListService.getListOrdersByPickingId(second).size());

		// Scans are grouped by the preceding order command: order 31 gets A, A and order 32 gets
		// A, "bad", B.
		distributeService.updateScanBarcodes(pickingId, Arrays.asList(BarCode.getCommandFroOrder(31), A, A, BarCode.getCommandFroOrder(32), A, "bad", B));
		// 重扫时替换这些订单的扫码
		distributeService.updateScanBarcodes(pickingId, Arrays.asList(BarCode.getCommandFroOrder(31), A, A, BarCode.getCommandFroOrder(32), A, B));
		// Order 31 A, A plus order 32 A, B make 4 rows, so the second call replaced the first
		// call's rows instead of adding to them.
		assertEquals(4, count("select count(*) from eby_picking_list_scan_barcode where picking_list_id = ?", pickingId));
		assertEquals(2, count("select count(*) from eby_picking_list_scan_barcode where order_id = 31 and product_id = 7"));

		ExtendedModelMap model = new ExtendedModelMap();
		distributeService.checkDistributeProduct(pickingId, model);
		assertEquals(Arrays.asList(A, A), ((Map<?, ?>) model.get("barcodeGroups")).get("Order31Product7"));
		assertEquals(3, ((Map<?, ?>) model.get("orderItems")).size());
		assertTrue(((Map<?, ?>) model.get("scanOrderItems")).isEmpty());

		distributeService.distributeAndOutStock(pickingId, user);
		distributeService.distributeAndOutStock(pickingId, user);

		// 每扫一件减一件库存，重复出库不再减
		assertEquals(7, count("select number from eby_stock where product_id = 7"));
		assertEquals(9, count("select number from eby_stock where product_id = 8"));
		assertEquals(2, count("select stock from eby_product_barcode where barcode = ?", A));
		assertEquals(1, count("select count(*) from eby_warehouse_out_list where picking_list_id = ?", pickingId));
		// Three A pieces at 50 plus one B at 20 give 170; the unscanned labour item and order 33's
		// goods are not in the price.
		assertEquals(170, count("select price from eby_warehouse_out_list"));
		assertEquals(3, count("select count from eby_warehouse_out_list_item where barcode = ?", A));
		// One order detail row per scanned piece, so two A scans give two rows.
		assertEquals(2, count("select count(*) from eby_order_details where order_id = 31 and product_id = 7"));
		assertEquals(1, pickingListService.getWarehousePickingList(pickingId).getStatus());
		assertEquals(4, pickStatus(31));
		assertEquals(4, pickStatus(32));
		// 未扫码订单回到待拣货
		assertEquals(0, pickStatus(33));
		assertEquals(1, count("select status from eby_warehouse_picking_list_order where picking_list_id = ? and order_id = 33", pickingId));
		// 待出库: 已出库订单的条目删除, 已出库数量记到服务日
		assertEquals(1, count("select count(*) from eby_will_stock_item"));
		// Done counts equal the shipped pieces: 3 of product 7 and 1 of product 8.
		assertEquals(3, count("select done_stock from eby_will_stock where product_id = 7 and date = ?", day));
		assertEquals(1, count("select done_stock from eby_will_stock where product_id = 8 and date = ?", day));
	}

	/** 已在未完成拣货单里的待拣货订单，商品不进新拣货单 */
	@Test
	public void orderInOpenPickingListIsNotPickedTwice() {
		pickingListService.generatePickingSheet(new Integer[] { 31 }, user, 101);
		// Forces the order back to pending while its first list is still open.
		db.update("update eby_order set pick_status = 0 where id = 31");
		int second = pickingListService.generatePickingSheet(new Integer[] { 31 }, user, 101);
		assertEquals(0, count("select count(*) from eby_warehouse_picking_list_items where picking_list_id = ?", second));
	}

	@Test
	public void newOrdersAndMoveOrdersRebuildPickingAndOut() {
		// Product 8 loses its barcode, so newOrders has to generate and register one.
		db.update("delete from eby_product_barcode where product_id = 8");
		// Order 32 is listed twice; the results below count it once.
		orderPickingListService.newOrders(Arrays.asList(32, 33, 32));

		List<Map<String, Object>> lists = db.queryForList("select * from eby_warehouse_picking_list");
		assertEquals(1, lists.size());
		// The list is expected to be attributed to user 217.
		assertEquals(217, ((Number) lists.get(0).get("user_id")).intValue());
		// 一件一条扫码; 没有条码的产品生成条码并登记
		assertEquals(4, count("select count(*) from eby_picking_list_scan_barcode"));
		String generated = db.queryForObject("select barcode from eby_product_barcode where product_id = 8", String.class);
		assertEquals(8, new BarCode(generated).getProductId());
		// Product 8 ships 1 (order 32) + 2 (order 33) = 3.
		assertEquals(3, count("select count from eby_warehouse_out_list_item where product_id = 8"));
		assertEquals(4, count("select count(*) from eby_order_details"));
		assertEquals(4, pickStatus(33));
		// The warehouse stock of product 8 stays at 10: this path records the shipment but deducts
		// nothing.
		assertEquals(10, count("select number from eby_stock where product_id = 8"));

		// Moving order 33 to another day builds a new picking list for it.
		orderPickingListService.moveOrders(Arrays.asList(33), new LocalDate().minusDays(1).toDate());
		assertEquals(2, count("select count(*) from eby_warehouse_picking_list"));
		assertEquals(1, count("select count(*) from eby_warehouse_picking_list_order where order_id = 33"));
		// Order 33 keeps exactly two detail rows; they are rebuilt, not doubled.
		assertEquals(2, count("select count(*) from eby_order_details where order_id = 33"));
		// 旧拣货单与旧出库单扣除该订单的份额
		int oldId = ((Number) lists.get(0).get("id")).intValue();
		// The old list drops order 33's share of product 8: 3 - 2 = 1 in items, and 4 - 2 = 2 scan
		// rows.
		assertEquals(1, count("select count from eby_warehouse_picking_list_items where picking_list_id = ? and product_id = 8", oldId));
		assertEquals(2, count("select count(*) from eby_picking_list_scan_barcode where picking_list_id = ?", oldId));
		// Across both out lists product 8 still sums to 3: 1 left on the old list and 2 on the new
		// one.
		assertEquals(3, count("select sum(count) from eby_warehouse_out_list_item where product_id = 8"));
	}
}
