/*
 * Covers three services over the same test database. A schedule item sent out of the storehouse
 * twice must leave one out-storehouse row and one link. Seeded entry lists, out lists, current
 * stock and a monthly snapshot table feed the product flow list and the stock comparison, where
 * previous stock plus entries minus outs is set against current stock. Product corrections are
 * added for two orders and then read back by order, by date, by page and by car model.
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

import com.melvavio.ContextTest;
import com.melvavio.model.Order;
import com.melvavio.model.ProductCorrection;
import com.melvavio.model.ProductCorrectionSearchParams;
import com.melvavio.model.ProductFlow;
import com.melvavio.model.StockCompare;
import com.melvavio.model.stock.ScheduleItem;
import com.melvavio.service.ProductCorrectionService;
import com.melvavio.service.ProductFlowService;
import com.melvavio.service.stock.ScheduleItemService;

/**
 * 排程出库、库存流水与快照对比、产品校正单
 */
public class ScheduleFlowCorrectionTest extends ContextTest {
	@Autowired
	ScheduleItemService scheduleItemService;
	@Autowired
	ProductFlowService productFlowService;
	@Autowired
	ProductCorrectionService correctionService;

	@Before
	public void setUp() {
		// Both tests count rows in these tables and expect to see only their own.
		clean("eby_schedule_item", "eby_out_storehouse", "eby_schedule_out_storehouse", "eby_warehouse_entry_list", "eby_warehouse_entry_list_item",
				"eby_warehouse_out_list", "eby_warehouse_out_list_item", "eby_stock", "eby_product", "eby_product_correction", "eby_order");
	}

	@Test
	public void scheduleItemGoesOutOfStorehouseOnce() {
		// Order 51, product 7, count 2; the out-storehouse row must carry this count.
		ScheduleItem item = new ScheduleItem();
		item.setOrderId(51);
		item.setProductId(7);
		item.setProductCateId(1);
		item.setCount(2);
		scheduleItemService.addScheduleItem(item);

		scheduleItemService.outStorehouseScheduleItem(item);
		// The second call must add nothing: queryForMap below needs exactly one out-storehouse
		// row, whose count stays 2 and is not doubled.
		scheduleItemService.outStorehouseScheduleItem(item);

		// Delivery status 1 marks the item as gone out.
		assertEquals(1, scheduleItemService.getScheduleItem(item.getId()).getDeliveryStatus());
		Map<String, Object> out = db.queryForMap("select * from eby_out_storehouse");
		assertEquals(2, ((Number) out.get("count")).intValue());
		assertEquals(1, count("select count(*) from eby_schedule_out_storehouse where schedule_item_id = ? and out_storehouse_id = ?", item.getId(), out.get("id")));

		ScheduleItem manual = new ScheduleItem();
		manual.setOrderId(52);
		// The manual item is saved with only an order id; product and category are set afterwards
		// and written by updateScheduleItemProductInfo.
		scheduleItemService.manualAddScheduleItem(manual);
		manual.setProductId(8);
		manual.setProductCateId(2);
		// The update reports one changed row and moves attach status to 2.
		assertEquals(1, scheduleItemService.updateScheduleItemProductInfo(manual));
		assertEquals(2, scheduleItemService.getScheduleItem(manual.getId()).getAttachStatus());
		assertEquals(1, scheduleItemService.getScheduleItemByOrderAndCate(52, 2).size());
		// Orders 51 and 52 have items and 53 has none, so the map has two entries.
		assertEquals(2, scheduleItemService.getScheduleItemMap(Arrays.asList(51, 52, 53)).size());
		// Only the manual item is still at delivery status 0, as order 51's item went out.
		assertEquals(1, scheduleItemService.getScheduleItemByDeliveryStatus(0).size());
	}

	@Test
	public void stockFlowAndSnapshotCompare() {
		// LocalDate.toString gives yyyy-MM-dd, the form used for the date columns and service
		// arguments.
		String today = new LocalDate().toString(), yesterday = new LocalDate().minusDays(1).toString();
		LocalDate pre = new LocalDate().minusDays(40);
		// The snapshot table is named from the year and month 40 days back, with the month
		// zero-padded to two digits.
		String preTable = String.format("eby_stock_%d_%02d", pre.getYear(), pre.getMonthOfYear());
		db.update("insert into eby_product(id, name) values (7, '机油A'), (8, '机滤B')");
		// Entry list 1 has status 1 and a time of day; entry list 2 has status 0.
		db.update("insert into eby_warehouse_entry_list(id, status, warehouse_id, entry_date) values (1, 1, 101, ?), (2, 0, 101, ?)", yesterday + " 10:00:00", yesterday);
		// Both entry lists hold the same barcode, with 4 and 9.
		db.update("insert into eby_warehouse_entry_list_item(entry_list_id, barcode, count) values (1, '10115030100010000007', 4), (2, '10115030100010000007', 9)");
		db.update("insert into eby_warehouse_out_list(id, warehouse_id, create_time) values (1, 101, now()), (2, 102, now())");
		// Warehouse 101 sends out 1 of product 7; the 5 sent out belong to warehouse 102.
		db.update("insert into eby_warehouse_out_list_item(out_list_id, product_id, barcode, count) values (1, 7, '10115030100010000007', 1), (2, 7, '10215030100010000007', 5)");
		// Current stock in warehouse 101: 13 of product 7 and 2 of product 8.
		db.update("insert into eby_stock(product_id, ware_house_id, number) values (7, 101, 13), (8, 101, 2)");
		// The month table is created in the shape of eby_stock if it is not there and emptied,
		// since clean is not given its name.
		db.update("create table if not exists " + preTable + " like eby_stock");
		db.update("delete from " + preTable);
		// Previous stock: 10 of product 7 and 3 of product 8.
		db.update("insert into " + preTable + "(product_id, ware_house_id, number) values (7, 101, 10), (8, 101, 3)");

		List<ProductFlow> flows = productFlowService.getProductFlowList(7, 101, 0, 10);
		// Two flows for product 7 in warehouse 101: first the out row (type 2), then entry list
		// 1's 4; entry list 2's 9 and warehouse 102's out are not listed.
		assertEquals(2, flows.size());
		assertEquals(2, flows.get(0).getType());
		assertEquals(4, flows.get(1).getCount());
		assertEquals(2, productFlowService.getProductFlowListCount(7, 101));
		// Yesterday's entry lists give one row for product 7.
		assertEquals(1, productFlowService.getProductEntryListByProId(7, 101, yesterday).size());
		// No out list carries tomorrow's date.
		assertEquals(0, productFlowService.getProductOutListByProId(7, 101, new LocalDate().plusDays(1).toString()).size());

		List<StockCompare> compare = productFlowService.getAllProStockHisCompare(today, pre.toString(), 101, 0);
		assertEquals(2, compare.size());
		StockCompare oil = compare.get(0);
		assertEquals("机油A", oil.getProductName());
		assertEquals(13, oil.getCurStock());
		assertEquals(10, oil.getPreStock());
		assertEquals(4, oil.getCurEntryCount());
		assertEquals(1, oil.getCurOutCount());
		// For product 7: 10 + 4 − 1 = 13, which equals current stock, so the difference is 0.
		assertEquals(0, oil.getCompareCount());
		// Product 8 has no flows: current 2 against previous 3 gives −1.
		assertEquals(-1, compare.get(1).getCompareCount());
		// A product id of 8 narrows the comparison to that product.
		assertEquals(1, productFlowService.getAllProStockHisCompare(today, pre.toString(), 101, 8).size());
	}

	@Test
	public void productCorrections() {
		// Two orders on consecutive days, looked up by day below.
		db.update("insert into eby_order(id, add_time) values (61, '2015-03-27 10:00:00'), (62, '2015-03-28 10:00:00')");
		Order order = new Order();
		// The same order object, with car model 99, goes with both corrections; the saved rows
		// take their car model from it.
		order.setCarModelId(99);
		for (int orderId : new int[] { 61, 62 }) {
			ProductCorrection correction = new ProductCorrection();
			correction.setOrderId(orderId);
			correction.setProductId(7);
			correctionService.addProductionCorrect(correction, order);
		}

		List<ProductCorrection> byOrder = correctionService.getProductCorrectionByOrderId(61);
		assertEquals(1, byOrder.size());
		assertEquals(99, byOrder.get(0).getCarModelId());
		// The create time is set by the service, not by the test.
		assertNotNull(byOrder.get(0).getCreateTime());
		assertEquals(62, correctionService.getProductCorrectionByOrderCreateTime("2015-03-28").get(0).getOrderId());
		assertEquals(2, correctionService.getProductCorrectionCount());
		// Of two corrections, arguments (1, 5) return one, so the first skips rows.
		assertEquals(1, correctionService.getProductCorrectionList(1, 5).size());
		ProductCorrectionSearchParams params = new ProductCorrectionSearchParams();
		params.setCarModelId(99);
		assertEquals(1, correctionService.getSearchProductCorrections(params, 0, 1).size());
		// Car model 99 matches both corrections: (0, 1) caps the result at one and (1, 10) skips
		// one.
		assertEquals(1, correctionService.getSearchProductCorrections(params, 1, 10).size());
	}
}
