/*
 * Runs the purchase order service against the test database and reads its results back through the
 * same service. The builders make unsaved items and save orders through addPurchaseOrder. The
 * first test takes one order through lookups, search paging, a status change, replacement of its
 * items and deletion. The second checks that a product with no row makes both list generators
 * throw. The third exports an order to .xls and parses the bytes back, checking which rows are
 * kept and which are reported.
 */
package com.melvavio.backoffice;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ExtendedModelMap;

import com.melvavio.ContextTest;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.User;
import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.WarehousePurchaseOrderItem;
import com.melvavio.model.c.PurchaseOrderSearchParams;
import com.melvavio.service.WarehouseEntryListService;
import com.melvavio.service.WarehouseReceiveListService;
import com.melvavio.service.stock.WarehousePurchaseOrderService;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.ExcelUtil;

/**
 * 采购单：增改查、状态、条目与 .xls 导入
 */
public class PurchaseOrderTest extends ContextTest {
	@Autowired
	WarehousePurchaseOrderService purchaseOrderService;
	@Autowired
	WarehouseEntryListService entryListService;
	@Autowired
	WarehouseReceiveListService receiveListService;

	@Before
	public void setUp() {
		clean("eby_warehouse_purchase_order", "eby_warehouse_purchase_order_item", "eby_product");
		// Seeds products 7, 8 and 10 with models M7, F8 and A10; product 99 gets no row, and the
		// import test checks item models against these.
		db.update("insert into eby_product(id, name, model, category_id) values (7, '机油A', 'M7', 1), (8, '机滤B', 'F8', 2), (10, '空滤C', 'A10', 3)");
	}

	/**
	 * Builds an unsaved item whose name is made from the id, so for item(7, ...) it is 名称7; only
	 * id, category, model, count and price differ between calls.
	 */
	private WarehousePurchaseOrderItem item(int productId, int cateId, String model, int count, double price) {
		WarehousePurchaseOrderItem item = new WarehousePurchaseOrderItem();
		item.setProductId(productId);
		item.setProductCateId(cateId);
		item.setProductName("名称" + productId);
		item.setProductModelName(model);
		item.setPurchaseCount(count);
		item.setPrice(price);
		return item;
	}

	/**
	 * Every order gets type 1 and is saved at once; callers rely on the service setting the id on
	 * the returned object, as the first assertion of the first test checks.
	 */
	private WarehousePurchaseOrder order(String voucherId, int warehouseId, WarehousePurchaseOrderItem... items) {
		WarehousePurchaseOrder order = new WarehousePurchaseOrder();
		order.setVoucherId(voucherId);
		order.setType(1);
		order.setWarehouseId(warehouseId);
		order.setPurchaseOrderItems(Arrays.asList(items));
		purchaseOrderService.addPurchaseOrder(order);
		return order;
	}

	@Test
	public void purchaseOrderWithItems() {
		// P1 in warehouse 101 holds two items and P2 in 102 holds one; the counts asserted below
		// come from this split.
		WarehousePurchaseOrder order = order("P1", 101, item(7, 1, "", 4, 30.5), item(8, 2, "F8", 2, 12));
		order("P2", 102, item(8, 2, "F8", 1, 12));
		assertTrue(order.getId() > 0);
		assertEquals(2, purchaseOrderService.getPurchaseOrderItemsByPurchaseOrderId(order.getId()).size());
		assertEquals("P1", purchaseOrderService.getPurchaseOrderById(order.getId()).getVoucherId());
		assertNotNull(purchaseOrderService.getPurchaseOrderByVoucherId("P2"));

		PurchaseOrderSearchParams params = new PurchaseOrderSearchParams();
		assertEquals(2, purchaseOrderService.searchPurchaseOrdersCount(params));
		// Of the two orders, arguments (1, 5) return one row, so the second argument skips rows
		// and the third caps them.
		assertEquals(1, purchaseOrderService.searchPurchaseOrders(params, 1, 5).size());
		params.setWarehouseId(101);
		params.setStartTime(DateUtil.defaultDate(new java.util.Date()));
		// The date string is today and warehouse 101 leaves only P1.
		assertEquals("P1", purchaseOrderService.searchPurchaseOrders(params, 0, 5).get(0).getVoucherId());
		// Only P1 moves to status 2.
		purchaseOrderService.updatePurchaseOrderStatus(order.getId(), 2);
		params.setStatus(2);
		params.setWarehouseId(0);
		// With the warehouse set back to 0, the count is still 1, which is P1, the only order in
		// status 2.
		assertEquals(1, purchaseOrderService.searchPurchaseOrdersCount(params));

		String today = DateUtil.defaultDate(new java.util.Date());
		// The whole of today in warehouse 101 gives P1's two items; P2's item is in 102.
		assertEquals(2, purchaseOrderService.getOrderItemsByCondition(101, today + " 00:00:00", today + " 23:59:59").size());

		// 修改时条目整体替换
		order.setPurchaseOrderItems(Arrays.asList(item(10, 3, "A10", 6, 8)));
		// P1 had two items before this call and has one after it, with count 6.
		purchaseOrderService.updatePurchaseOrder(order);
		List<WarehousePurchaseOrderItem> items = purchaseOrderService.getPurchaseOrderItemsByPurchaseOrderId(order.getId());
		assertEquals(1, items.size());
		assertEquals(6, items.get(0).getPurchaseCount());

		purchaseOrderService.deletePurchaseOrder(order.getId());
		// After deletion the lookup by id returns null, not an empty order.
		assertNull(purchaseOrderService.getPurchaseOrderById(order.getId()));
	}

	/** 采购单里有查不到的商品：不留下空的入库单、收货单 */
	@Test
	public void missingProductLeavesNoList() {
		// The final check adds up both tables, so they must hold no rows from earlier tests.
		clean("eby_warehouse_entry_list", "eby_warehouse_receive_list");
		// Product 7 is seeded and product 99 is not.
		WarehousePurchaseOrder order = order("P3", 101, item(7, 1, "", 1, 10), item(99, 1, "", 1, 10));
		try {
			entryListService.generateEmptyEntryListByPurchaseOrder(order, new User());
			fail();
		} catch (EbyServiceException e) {
			// The message must name the missing product id.
			assertTrue(e.getMessage().contains("99"));
		}
		try {
			receiveListService.generateEmptyReceiveListByPurchaseOrder(order, new User());
			fail();
		} catch (EbyServiceException e) {
			assertTrue(e.getMessage().contains("99"));
		}
		// A total of 0 shows that neither generator left a list row behind after it threw.
		assertEquals(0, count("select count(*) from eby_warehouse_entry_list") + count("select count(*) from eby_warehouse_receive_list"));
	}

	@Test
	public void excelImportReportsWrongModelAndKeepsTheRest() throws Exception {
		// The third item pairs product 10 with model F8, while product 10 is seeded as A10;
		// product 7 has an empty model.
		WarehousePurchaseOrder order = order("P1", 101, item(7, 1, "", 4, 30.5), item(8, 2, "F8", 2, 12), item(10, 3, "F8", 1, 9));
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		ExcelUtil.exportPurchaseExcel(order, order.getPurchaseOrderItems(), xls);

		// Parses the exported bytes back into the same order; the ExtendedModelMap is passed only
		// because the method takes one.
		String errors = purchaseOrderService.parseExcelInfo((int) order.getId(), new ByteArrayInputStream(xls.toByteArray()), new ExtendedModelMap());

		assertTrue(errors, errors.contains("行：6 产品id: 10 产品ID与型号不匹配！"));
		// Exactly one error line: product 7's empty model is not reported.
		assertEquals(1, errors.trim().split("\n").length);
		List<WarehousePurchaseOrderItem> items = purchaseOrderService.getPurchaseOrderItemsByPurchaseOrderId(order.getId());
		// The mismatched product 10 row is dropped; the two valid rows come back in sheet order
		// with 4 × 30.5 for product 7.
		assertEquals(2, items.size());
		assertEquals(7, items.get(0).getProductId());
		assertEquals(4, items.get(0).getPurchaseCount());
		assertEquals(30.5, items.get(0).getPrice(), 0.001);
		assertEquals(8, items.get(1).getProductId());

		// 凭证号不符时不动条目
		String mismatch = purchaseOrderService.parseExcelInfo((int) order.getId() + 1, new ByteArrayInputStream(xls.toByteArray()), new ExtendedModelMap());
		// With order id + 1 the sheet's voucher does not match; only the message is checked here.
		assertTrue(mismatch.contains("不匹配"));
	}
}
