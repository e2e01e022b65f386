/*
 * Checks the channel order daily report against six fixed orders, grouped once by open city and
 * once by channel group. Mode 1 counts all orders, while mode 2 finds only the two that have a
 * service begin time. setUp rebuilds the region and order rows before each test. reportsByGroup
 * adds its own group, group-detail and order-channel rows on top, and byName turns a report list
 * into a map keyed by row name.
 */
package com.melvavio.statistics;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.OrderSSReportRecord;
import com.melvavio.service.stock.OrderSsService;

/**
 * 渠道订单日报：按开通城市、按渠道组，按下单时间或服务时间
 */
public class OrderSsReportTest extends ContextTest {
	@Autowired
	OrderSsService orderSsService;

	@Before
	public void setUp() {
		clean("eby_order", "eby_region", "eby_order_ss", "eby_statistic_group", "eby_statistic_group_detail");
		// Region 9203 has status 0, and its order 5 is expected in no report, which is why
		// reportsByCity gets two rows from three regions.
		db.update("insert into eby_region (id, region_name, region_type, status) values (9201, '北京', 2, 1), (9202, '上海', 2, 1), (9203, '广州', 2, 0)");
		// id, 城市, 状态, 保养类型 (0 只计入订单数), 服务开始时间
		Object[][] orders = { { 1, 9201, 2, 2, null }, { 2, 9201, 6, 1, "2015-03-02 09:00" }, { 3, 9201, 7, 1, null },
				{ 4, 9201, 2, 0, null }, { 5, 9203, 2, 1, null }, { 6, 9202, 6, 3, "2015-03-02 10:00" } };
		for (Object[] o : orders)
			db.update("insert into eby_order (id, customer_city_id, status, maintance_type, service_begin_time, add_time) values (?, ?, ?, ?, ?, '2015-03-02 08:00')", o);
	}

	/**
	 * The size check fails the test if two rows share a name, since one would otherwise overwrite
	 * the other in the map.
	 */
	private static Map<String, OrderSSReportRecord> byName(List<OrderSSReportRecord> records) {
		Map<String, OrderSSReportRecord> map = new HashMap<>();
		for (OrderSSReportRecord r : records)
			map.put(r.getSsName(), r);
		assertEquals(records.size(), map.size());
		return map;
	}

	@Test
	public void reportsByCity() {
		List<OrderSSReportRecord> sales = orderSsService.getStatisticOrderReportsByCity("2015-03-02", 1);
		assertEquals(2, sales.size());
		assertEquals("北京", sales.get(0).getSsName());
		// Beijing has four orders but three are counted, and only one simple maintenance although
		// orders 2 and 3 are both type 1. So order 3 (status 7) is left out, while order 4 (type
		// 0) adds to this count only.
		assertEquals(3, sales.get(0).getOrderCount());
		assertEquals(1, sales.get(0).getFullMaintenance());
		assertEquals(1, sales.get(0).getSimpleMaintenance());
		assertEquals(1, sales.get(1).getPm25());

		// In mode 2 only orders 2 and 6 have a service begin time, so Beijing gets order 2 alone
		// and Shanghai order 6.
		Map<String, OrderSSReportRecord> service = byName(orderSsService.getStatisticOrderReportsByCity("2015-03-02", 2));
		assertEquals(1, service.get("北京").getOrderCount());
		assertEquals(1, service.get("北京").getSimpleMaintenance());
		assertEquals(1, service.get("上海").getPm25());
	}

	@Test
	public void reportsByGroup() {
		db.update("insert into eby_statistic_group (id, group_name, parent_id, show_other) values (1, '渠道', 0, 1), (21, 'A', 1, 0), (22, 'B', 1, 0)");
		db.update("insert into eby_statistic_group_detail (group_id, ss_id) values (21, 11), (22, 12)");
		// Order 1 goes to channel 11 in group A, order 6 to 12 in group B, and order 2 to 13,
		// which is in no group; Beijing orders 3 and 4 have no channel row.
		db.update("insert into eby_order_ss (order_id, ss_id) values (1, 11), (2, 13), (6, 12)");

		// 未分组渠道与无渠道来源两个临时组 id 同为 0，须各成一条
		Map<String, OrderSSReportRecord> records = byName(orderSsService.getStatisticOrderReports(9201, "2015-03-02", 1));
		assertEquals(3, records.size());
		assertEquals(1, records.get("A").getFullMaintenance());
		assertEquals(1, records.get("未分组渠道").getSimpleMaintenance());
		assertEquals(1, records.get("无渠道来源").getOrderCount());

		// With show_other cleared on parent group 1, the ungrouped-channel row is dropped but the
		// no-source row stays.
		db.update("update eby_statistic_group set show_other = 0 where id = 1");
		records = byName(orderSsService.getStatisticOrderReports(9202, "2015-03-02", 2));
		assertEquals(1, records.size());
		assertEquals(1, records.get("B").getPm25());
		records = byName(orderSsService.getStatisticOrderReports(9201, "2015-03-02", 1));
		assertTrue(records.containsKey("无渠道来源"));
		assertFalse(records.containsKey("未分组渠道"));
	}
}
