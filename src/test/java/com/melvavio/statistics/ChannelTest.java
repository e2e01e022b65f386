/*
 * Tests channels (Statistics rows with a parent, type, city and deprecated flag), links between
 * orders and channels, channel names filled onto orders, and the orders a channel referred. The
 * static channel helper is shared with ChannelGroupTest; it inserts with an explicit id, or lets
 * the service pick one when the id is 0. Order links live in eby_order_ss, and when an order has
 * several links the single-order lookup returns the newest.
 */
package com.melvavio.statistics;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.Order;
import com.melvavio.model.OrderSS;
import com.melvavio.model.Statistics;
import com.melvavio.service.StatisticsService;
import com.melvavio.service.stock.OrderSsService;

/**
 * 渠道、订单渠道关联、订单上的渠道名、渠道推荐的订单
 */
public class ChannelTest extends ContextTest {
	@Autowired
	StatisticsService statisticsService;
	@Autowired
	OrderSsService orderSsService;

	@Before
	public void setUp() {
		clean("eby_statistics", "eby_order_ss");
	}

	/**
	 * Static and package-private so other tests can create channels through their own service
	 * instance; the description is the name plus 说明.
	 */
	static Statistics channel(StatisticsService service, int id, String name, int parentId, int type, int cityId) {
		Statistics s = new Statistics();
		s.setId(id);
		s.setName(name);
		s.setParentId(parentId);
		s.setType(type);
		s.setCityId(cityId);
		s.setDescription(name + "说明");
		service.addStatistics(s);
		return s;
	}

	private OrderSS link(int orderId, int ssId) {
		OrderSS os = new OrderSS();
		os.setOrderId(orderId);
		os.setSsId(ssId);
		statisticsService.addOrderSS(os);
		return os;
	}

	@Test
	public void channels() {
		channel(statisticsService, 102, "北京销售-A", 0, 0, 1);
		channel(statisticsService, 1020001, "A1", 102, 0, 1);
		// A2 is type 1 in city 2 and marked deprecated, so selectValidStatistics leaves it out (3
		// of 4).
		Statistics old = channel(statisticsService, 1020002, "A2", 102, 1, 2);
		old.setDeprecated(1);
		statisticsService.updateStatistics(old);

		assertEquals("北京销售-A", statisticsService.getStatistics(1020001).getParentName());
		// Returns the largest existing id below the bound: below 1030000 that is 1020002; below
		// 102 there is none, so 0 comes back.
		assertEquals(1020002, statisticsService.getMaxStatisticsLessId(1030000));
		assertEquals(0, statisticsService.getMaxStatisticsLessId(102));
		// With id 0 the service assigns an id, which lands above the existing largest, 1020002.
		assertTrue(channel(statisticsService, 0, "新渠道", 0, 0, 1).getId() > 1020002);
		assertEquals(4, statisticsService.selectStatistics().size());
		assertEquals(3, statisticsService.selectValidStatistics().size());

		// 负数与 0 表示不按该项过滤
		assertEquals(4, statisticsService.getStatisticsCount(0, null, -1, -1, 0));
		// For example, name A with city 1 leaves 北京销售-A and A1, and type 1 with city 2 leaves only
		// A2.
		assertEquals(2, statisticsService.getStatisticsCount(0, "A", -1, 0, 1));
		assertEquals(1, statisticsService.getStatisticsCount(0, "", 1, -1, 2));
		// City 0 means no city filter, so three channels match A, and this page holds the second
		// of them, 1020001.
		List<Statistics> page = statisticsService.getStatisticsList(0, "A", -1, -1, 0, 1, 1);
		assertEquals(1, page.size());
		assertEquals(1020001, page.get(0).getId());

		statisticsService.deleteStatistics(1020002);
		assertNull(statisticsService.getStatistics(1020002));
	}

	@Test
	public void orderLinks() {
		channel(statisticsService, 102, "北京销售-A", 0, 0, 1);
		link(5, 102);
		// Order 5 gets a second, later link to 103, which has no channel row.
		OrderSS latest = link(5, 103);
		link(6, 102);
		// Backdates order 6's link so the by-day query at the end finds it under 2015-03-01.
		db.update("update eby_order_ss set create_time = '2015-03-01 10:00:00' where order_id = 6");

		// 一单多条关联时取最新的一条
		assertEquals(103, statisticsService.getOrderSSByOrderId(5).getSsId());
		assertEquals(102, statisticsService.getOrderSSByOrderIdSS(5, 102).getSsId());
		// The pair lookup needs both ids to match, and order 6 is linked only to 102.
		assertNull(statisticsService.getOrderSSByOrderIdSS(6, 103));
		// Returns every link, both of order 5's included; order 7 has none, and an empty id list
		// gives an empty result.
		assertEquals(3, statisticsService.getOrderSSByOrderIdList(Arrays.asList(5, 6, 7)).size());
		assertTrue(orderSsService.getOrderSSByOrderIdList(Collections.<Integer>emptyList()).isEmpty());
		assertEquals(3, orderSsService.getOrderId2ssGroupIdMap(Arrays.asList(5, 6, 7)).size());

		latest.setSsId(102);
		statisticsService.updateOrderSS(latest);
		assertEquals(102, orderSsService.getOrderSS(latest.getId()).getSsId());
		orderSsService.deleteOrderSS(latest.getId());
		assertNull(orderSsService.getOrderSS(latest.getId()));

		List<OrderSS> day = orderSsService.getOrderSSByCreateTime("2015-03-01");
		assertEquals(1, day.size());
		// The by-day query fills in the channel name from the channel row.
		assertEquals("北京销售-A", day.get(0).getSsName());
	}

	@Test
	public void introOrders() {
		// Orders are inserted with fixed ids, so the order table is emptied first.
		clean("eby_order");
		// id, 下单时间, 服务开始时间, 状态, 保养类型, 手机
		Object[][] orders = { { 1, "2015-03-01 10:00", "2015-03-05 09:00", 6, 1, "13800000001" },
				{ 2, "2015-03-02 23:00", null, 2, 2, "13800000002" }, { 3, "2015-03-03 08:00", "2015-03-04 09:00", 6, 1, "13800000003" },
				{ 4, "2015-03-02 08:00", null, 2, 1, "13800000004" } };
		for (Object[] o : orders)
			db.update("insert into eby_order (id, add_time, service_begin_time, status, maintance_type, customer_phone) values (?, ?, ?, ?, ?, ?)", o);
		link(1, 102);
		link(2, 102);
		link(3, 102);
		link(4, 103);

		// Empty strings and zeros apply no filter: channel 102 has orders 1, 2 and 3.
		assertEquals(3, statisticsService.getMyIntroOrderCount(102, "", "", null, null, 0, 0, ""));
		// Order dates 2015-03-01 to 2015-03-02 keep orders 1 and 2 (order 3 is dated 03-03), and
		// order 2 comes first, so results run newest first.
		List<Map<Object, Object>> page = statisticsService.getMyIntroOrder(102, "2015-03-01", "2015-03-02", null, null, 0, 0, null, 0, 10);
		assertEquals(2, page.size());
		assertEquals(2, ((Number) page.get(0).get("id")).intValue());
		// Service dates 2015-03-04 to 2015-03-05 with status 6 and type 1 match orders 1 and 3; on
		// the next line the phone 13800000003 narrows this to order 3.
		assertEquals(2, statisticsService.getMyIntroOrderCount(102, "", "", "2015-03-04", "2015-03-05", 6, 1, ""));
		assertEquals(1, statisticsService.getMyIntroOrderCount(102, "", "", null, null, 0, 1, "13800000003"));
		// Offset 1, size 1 over orders 3, 2, 1 returns order 2.
		page = statisticsService.getMyIntroOrder(102, null, null, null, null, 0, 0, null, 1, 1);
		assertEquals(1, page.size());
		assertEquals(2, ((Number) page.get(0).get("id")).intValue());
	}

	@Test
	public void fillOrderSSInfo() {
		channel(statisticsService, 102, "北京销售-A", 0, 0, 1);
		channel(statisticsService, 1020001, "A1", 102, 0, 1);
		channel(statisticsService, 107, "网络", 0, 1, 1);
		// Order 1 links to a child channel, 2 to a top channel, 3 to type 1 channel 107, 4 to an
		// id with no channel row, and 5 has no link.
		link(1, 1020001);
		link(2, 102);
		link(3, 107);
		link(4, 999);
		Order[] orders = new Order[5];
		for (int i = 0; i < 5; i++) {
			orders[i] = new Order();
			orders[i].setId(i + 1);
		}
		statisticsService.fillOrderSSInfo(Arrays.asList(orders));

		assertEquals(1020001, orders[0].getSsId());
		assertEquals("A1", orders[0].getSsName());
		// A child channel gets its parent's name; top channel 102 reports its own name as parent,
		// while type 1 channel 107 reports null.
		assertEquals("北京销售-A", orders[0].getSsParentName());
		assertEquals("北京销售-A", orders[1].getSsParentName());
		assertEquals("网络", orders[2].getSsName());
		assertNull(orders[2].getSsParentName());
		// Both an unknown channel and a missing link leave ssId at 0.
		assertEquals(0, orders[3].getSsId());
		assertEquals(0, orders[4].getSsId());

		Map<Integer, OrderSS> map = statisticsService.getOrderSSMapByOrderIdList(Arrays.asList(1, 4, 5));
		assertEquals("A1", map.get(1).getSsName());
		// In the map, a link to an unknown channel is named -, and an order with no link gets no
		// key.
		assertEquals("-", map.get(4).getSsName());
		assertFalse(map.containsKey(5));
	}
}
