/*
 * Exercises the order service against a real database: each test seeds rows directly with SQL
 * through the inherited db template, calls service methods, and checks both the returned objects
 * and the table contents. setUp empties the six order tables before every test. Tests that read
 * joined names also clear and reseed their own lookup tables. The order and item helpers insert
 * raw rows so a test can set any column, while user builds the operator passed to methods that
 * write status logs. Later checks in a test often read rows written by earlier steps of the same
 * test, so step order matters.
 */
package com.melvavio.orders;

import static org.junit.Assert.*;

import com.melvavio.ContextTest;
import com.melvavio.model.CouponPackage;
import com.melvavio.model.Order;
import com.melvavio.model.OrderReportRecord;
import com.melvavio.model.User;
import com.melvavio.model.c.OrderSearchParams;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.service.OrderItemService;
import com.melvavio.service.OrderOperationService;
import com.melvavio.service.OrderService;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.OrderUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 订单：增改查与关联名称、搜索、拣货状态迁移、客户订单列表、每日渠道报表、订单链历史、车型看板、优惠券套餐
 */
public class OrderServiceTest extends ContextTest {
	/**
	 * Tables wiped before each test; a new order table that the service writes to belongs here,
	 * since the count assertions below assume these tables start empty.
	 */
	static final String[] TABLES = { "eby_order", "eby_order_item", "eby_order_pick_status_log", "eby_order_operation",
			"eby_order_ss", "eby_order_attr" };

	@Autowired
	OrderService orderService;
	@Autowired
	OrderItemService itemService;
	@Autowired
	OrderOperationService operationService;

	@Before
	public void setUp() {
		// Runs before every test, so max(id) and all counts see only that test's rows.
		clean(TABLES);
	}

	/** 直接插入一张单，sets 为 "列 = 值, ..." */
	int order(String sets) {
		// sets is pasted into the statement as is, so string values must carry their own quotes,
		// as in customer_name = '张三'.
		db.update("insert into eby_order set " + sets);
		// Takes the largest id as the new one; this holds because setUp empties the table and the
		// test inserts one row at a time.
		return db.queryForObject("select max(id) from eby_order", Integer.class);
	}

	/**
	 * Inserts one item at unit price 10 with total 10 times count, named 商品 plus the product id;
	 * count 2 gives total_price 20.
	 */
	void item(int orderId, int productId, int count, int cate) {
		db.update("insert into eby_order_item(order_id, product_id, count, product_cate, product_name, price, total_price) values (?, ?, ?, ?, ?, 10, ?)",
				orderId, productId, count, cate, "商品" + productId, 10 * count);
	}

	/**
	 * Fills only id and username; the username is what the pick status log stores in its user
	 * column, as the 'li' check shows.
	 */
	static User user(int id, String name) {
		User u = new User();
		u.setId(id);
		u.setUsername(name);
		return u;
	}

	/** 下单强制待处理；读出时带服务车、服务站、仓库、服务人员、渠道及上级渠道的名称；各种改与删 */
	@Test
	public void orderRecordsWithJoinedNames() {
		// These lookup tables are not in TABLES, so the test clears them itself before inserting
		// the rows that getOrder joins against.
		clean("eby_station", "eby_ware_house", "eby_service_car", "eby_user", "eby_statistics");
		db.update("insert into eby_station(id, name) values (31, '南站')");
		db.update("insert into eby_ware_house(id, name) values (102, '二号仓')");
		db.update("insert into eby_service_car(id, car_plate_number) values (41, '京A123')");
		db.update("insert into eby_user(id, username, realname) values (7, 'li', '李师傅')");
		// Channel 5 has parent 4, which is how getSsParentName resolves to 上级.
		db.update("insert into eby_statistics(id, name, parent_id) values (4, '上级', 0), (5, '渠道', 4)");
		Order o = new Order();
		o.setCustomerName("王五");
		o.setCustomerPhone("13800000001");
		o.setConsumerId(9);
		o.setSource("wx");
		o.setStatus((short) 4);
		o.setMaintanceType((short) 2);
		o.setStationId(31);
		o.setWarehouseId(102);
		o.setServiceCarId(41);
		o.setServiceUserId(7);
		// Set to 3, yet the read-back expects -1, so addOrder replaces whatever pick status the
		// caller gives.
		o.setPickStatus(3);
		o.setTotalPrice(99.5);
		// addOrder writes the generated id back into o, which the following lines rely on.
		orderService.addOrder(o);
		assertTrue(o.getId() > 0);
		// The channel link lives in its own table and is written after the order exists, so
		// getOrder can join it.
		db.update("insert into eby_order_ss(order_id, ss_id) values (?, 5)", o.getId());

		Order got = orderService.getOrder(o.getId());
		assertEquals(-1, got.getPickStatus());
		assertEquals(99.5, got.getTotalPrice(), 0);
		assertEquals(2, got.getMaintanceType().intValue());
		assertEquals("南站", got.getStationName());
		assertEquals("二号仓", got.getWarehouseName());
		assertEquals("京A123", got.getServiceCarName());
		assertEquals("李师傅", got.getServiceUserName());
		assertEquals(5, got.getSsId());
		assertEquals("渠道", got.getSsName());
		assertEquals("上级", got.getSsParentName());
		assertEquals(1, orderService.getOrdersByMobile("13800000001").size());
		assertEquals(1, orderService.getOrdersByConsumer(9).size());
		assertEquals(1, orderService.getOrdersBySource("wx").size());
		assertEquals(1, orderService.getCountByStatus(4));
		assertTrue(orderService.getOrdersMap(Arrays.asList(o.getId())).containsKey(o.getId()));

		got.setRemark("新备注");
		orderService.updateRemark(got);
		got.setStatus((short) 5);
		got.setServiceBeginTime(DateUtil.parse("2015-05-13"));
		// Persists status and service begin time, and writes one pick status log row whose remark
		// starts with updateAssignInfo to plus the service day and whose user is the operator's
		// username.
		orderService.updateAssignInfo(got, user(7, "li"));
		Order again = orderService.getOrder(o.getId());
		assertEquals("新备注", again.getRemark());
		assertEquals(5, again.getStatus());
		// Counts by status and service day together, so both the new status and the begin date
		// must match.
		assertEquals(1, orderService.getCountByStatusAndServiceDay(5, DateUtil.parse("2015-05-13")));
		assertEquals(1, db.queryForObject("select count(*) from eby_order_pick_status_log where order_id = ? and remark like 'updateAssignInfo to 2015-05-13%' and user = 'li'", Integer.class, o.getId()).intValue());
		orderService.deleteOrder(o.getId());
		// After deleting, getOrder returns null rather than throwing.
		assertNull(orderService.getOrder(o.getId()));
	}

	/** 搜索与计数用同一组条件：0 或空串不过滤；searchOrders1 用第二组服务时间范围；分页 */
	@Test
	public void searchFiltersAndCountAgree() {
		// Four orders: two in city 52 with status 4 on the same day that differ only in pick
		// status, one in city 52 a day later with status 6, and one in another city.
		int a = order("customer_city_id = 52, status = 4, pick_status = 0, maintance_type = 1, warehouse_id = 102, service_begin_time = '2015-05-13 09:00', customer_name = '张三'");
		order("customer_city_id = 52, status = 4, pick_status = 1, maintance_type = 1, warehouse_id = 102, service_begin_time = '2015-05-13 10:00'");
		order("customer_city_id = 52, status = 6, pick_status = 0, warehouse_id = 103, service_begin_time = '2015-05-14 10:00'");
		order("customer_city_id = 76, status = 4, pick_status = 0, service_begin_time = '2015-05-13 10:00'");
		// Empty strings and null do not filter, so only status 4, city 52 and the service day
		// apply, matching the first two orders.
		OrderSearchParams p = new OrderSearchParams(0, 10, "", null, "", "4", "", "", "", "", "", 52, "2015-05-13");
		assertEquals(2, orderService.searchOrders(p, 0, 10).size());
		assertEquals(2, orderService.searchCount(p));
		// The second argument acts as an offset: starting at 1 with limit 10 leaves one of the two
		// matches.
		assertEquals(1, orderService.searchOrders(p, 1, 10).size());
		p.setPickupStatus("0");
		p.setWarehouseId(102);
		List<Order> found = orderService.searchOrders(p, 0, 10);
		assertEquals(1, found.size());
		assertEquals(a, found.get(0).getId());
		// Maintance type 1 is shown as 小保养; consumerOrderList shows type 2 as 大保养.
		assertEquals("小保养", found.get(0).getMaintanceTypeName());
		assertEquals(1, orderService.searchCount(p));
		p = new OrderSearchParams();
		p.setCustomer_name("张");
		// The name filter is a partial match: 张 finds 张三.
		assertEquals(1, orderService.searchCount(p));
		p = new OrderSearchParams();
		p.setBegintime_start1("2015-05-14");
		// begintime_start1 is read only by searchOrders1 and searchCount1, which see just the
		// order served on the later day; searchCount ignores that field and counts all four
		// orders.
		assertEquals(1, orderService.searchOrders1(p, 0, 10).size());
		assertEquals(1, orderService.searchCount1(p));
		assertEquals(4, orderService.searchCount(p));
	}

	/** 旧状态已变的单不改，返回 0；日志每单一条 */
	@Test
	public void staleOldStatusChangesNothing() {
		// One order is waiting and one is already picked up; the update applies only where the old
		// status is WAITING_PICKUP.
		int waiting = order("pick_status = 0"), picked = order("pick_status = 1");
		int n = orderService.updatePickupStatusByOldValue(Arrays.asList(waiting, picked), OrderPickStatusEnum.PICKED_UP,
				OrderPickStatusEnum.WAITING_PICKUP, user(1, "op"));
		// Only the waiting order matched, so 1 comes back, and both rows now hold 1, so PICKED_UP
		// is stored as 1.
		assertEquals(1, n);
		assertEquals(Arrays.asList(1, 1), db.queryForList("select pick_status from eby_order order by id", Integer.class));
		// The order is no longer waiting, so nothing changes and 0 is returned.
		assertEquals(0, orderService.updatePickupStatusByOldValue(Arrays.asList(waiting), OrderPickStatusEnum.LEAVE_STOCK,
				OrderPickStatusEnum.WAITING_PICKUP, user(1, "op")));
		// Three log rows although only one update took effect: two from the first call and one
		// from the second, one per order id passed, whether the row changed or not.
		assertEquals(3, db.queryForObject("select count(*) from eby_order_pick_status_log", Integer.class).intValue());
		orderService.updatePickingBatchId(Arrays.asList(waiting), 7);
		assertEquals(7, orderService.getOrder(waiting).getPickingBatchId());

		item(waiting, 1510, 1, 1);
		int itemId = db.queryForObject("select id from eby_order_item", Integer.class);
		// The same compare-and-set rule holds for items: 0 to 2 succeeds, then a change that
		// expects 0 finds 2, returns 0 and leaves status 2.
		assertEquals(1, itemService.updateStatusByOldValue(itemId, 2, 0));
		assertEquals(0, itemService.updateStatusByOldValue(itemId, 3, 0));
		assertEquals(2, itemService.getOrderItem(itemId).getStatus());
	}

	/** 客户的订单列表：拼好的地址、保养类型名、状态说明、商品 */
	@Test
	public void consumerOrderList() {
		clean("eby_region");
		// Province, city and district rows; the shown address joins their names and
		// customer_address in that order.
		db.update("insert into eby_region(id, parent_id, region_name, region_type) values (9101, 0, '河北省', 1), (9102, 9101, '石家庄市', 2), (9103, 9102, '长安区', 3)");
		int id = order("consumer_id = 77, customer_province_id = 9101, customer_city_id = 9102, customer_district_id = 9103, customer_address = '中山路1号', status = 6, maintance_type = 2");
		item(id, 1510, 2, 1);
		List<Order> orders = orderService.getOrdersByConsumerShow(77);
		assertEquals(1, orders.size());
		assertEquals("河北省石家庄市长安区中山路1号", orders.get(0).getCustomerAddressShow());
		assertEquals("大保养", orders.get(0).getMaintanceTypeName());
		// Status 6 is described as 完成.
		assertEquals("完成", orders.get(0).getStatusDesc());
		assertEquals(2, orders.get(0).getOrderItems().get(0).getCount());
	}

	/** 每日渠道报表：总行、每城的总计与各渠道行按来源计数；师傅子渠道并入 102，无效渠道不计 */
	@Test
	public void dailyChannelReportCountsSourcesPerCity() {
		clean("eby_statistics");
		db.update("insert into eby_statistics(id, name) values (102, '师傅')");
		// The report day is today, matching add_time = now() on the orders below.
		String day = DateUtil.defaultDate(new Date());
		int a = order("customer_city_id = 52, source = '400', maintance_type = 1, add_time = now()");
		int b = order("customer_city_id = 52, source = 'wx', maintance_type = 2, add_time = now()");
		order("customer_city_id = 52, source = 'web', status = 7, add_time = now()");
		order("customer_city_id = 76, source = 'h5', add_time = now()");
		int d = order("customer_city_id = 76, source = 'web', add_time = now()");
		// Added two days ago, so it is left out of today's report but included in
		// getOrderReports(3).
		order("customer_city_id = 52, source = '400', add_time = now() - interval 2 day");
		// Orders a and d get channel ids that roll up into row 102, while b's id lands in the row
		// keyed Integer.MAX_VALUE - 1, as the assertions show.
		db.update("insert into eby_order_ss(order_id, ss_id, create_time) values (?, 1020035, now()), (?, 1070001, now()), (?, 1020002, now())", a, b, d);
		Map<String, OrderReportRecord> rows = new HashMap<>();
		for (OrderReportRecord r : orderService.getOrderSSReports(day, true, false))
			rows.put(r.getCustomerCityId() + "/" + r.getSs(), r);
		// All five of today's orders are counted, including the status 7 one, which is also
		// counted as cancelled.
		assertEquals(5, rows.get("0/0").getOrderCount());
		assertEquals(1, rows.get("0/0").getCancelOrderCount());
		OrderReportRecord city52 = rows.get("52/0"), ss102 = rows.get("52/102"), other52 = rows.get(52 + "/" + (Integer.MAX_VALUE - 1));
		// City 52 has three orders today but counts 2: the web order at status 7 shows up only as
		// cancelled, not under sourceWeb.
		assertEquals(2, city52.getOrderCount());
		assertEquals(1, city52.getSource400());
		assertEquals(0, city52.getSourceWeb());
		assertEquals(1, city52.getCancelOrderCount());
		assertEquals("师傅", ss102.getSsName());
		assertEquals(1, ss102.getSource400());
		// Order a has maintance type 1 and is counted as simple maintenance in channel 102's row.
		assertEquals(1, ss102.getSimpleMaintenance());
		assertEquals(1, other52.getOrderCount());
		assertEquals(1, rows.get("76/102").getSourceWeb());
		assertEquals(1, rows.get(76 + "/" + (Integer.MAX_VALUE - 1)).getSourceH5());
		// Over three days the counts sum to 6, which takes in the order from two days ago.
		assertEquals(6, orderService.getOrderReports(3).stream().mapToLong(OrderReportRecord::getOrderCount).sum());
	}

	/** 订单链历史：根单与子单，各带操作记录、服务车与服务人员 */
	@Test
	public void historyFollowsOrderChain() {
		clean("eby_service_car", "eby_user");
		db.update("insert into eby_service_car(id, car_plate_number) values (41, '京A123')");
		db.update("insert into eby_user(id, username, realname) values (7, 'li', '李师傅')");
		// root carries the car and the user, child points to it through root_id, and the third
		// order is unrelated and must not appear.
		int root = order("service_car_id = 41, service_user_id = 7");
		int child = order("root_id = " + root);
		order("status = 4");
		// Operations are added to the root only, so the child's entry has an empty list.
		operationService.addStatus(root, "派车", 2, 4, user(1, "op"));
		operationService.addStatus(root, "开始", 4, 5, user(1, "op"));
		// Starting from the child, history returns one map per order in the chain, root first,
		// with keys order, operations, serviceUser and serviceCar.
		List<Map<String, Object>> h = orderService.history(orderService.getOrder(child));
		assertEquals(2, h.size());
		assertEquals(root, ((Order) h.get(0).get("order")).getId());
		assertEquals(2, ((List<?>) h.get(0).get("operations")).size());
		assertEquals("李师傅", ((User) h.get(0).get("serviceUser")).getRealname());
		assertNotNull(h.get(0).get("serviceCar"));
		assertEquals(0, ((List<?>) h.get(1).get("operations")).size());
		assertEquals(2, orderService.getByRootId(orderService.getOrder(root)).size());
	}

	/** 车型看板：订单、商品、仓库预计库存与价格；每车每天的单 */
	@Test
	public void carModelBoardAndCarOrders() {
		clean("eby_stock", "eby_product", "eby_will_stock");
		// Price 120 and stock 5 in warehouse 102 feed the price and stock shown for the board's
		// item.
		db.update("insert into eby_product(id, name, price) values (1510, '机油', 120)");
		db.update("insert into eby_stock(product_id, ware_house_id, number) values (1510, 102, 5)");
		int id = order("car_model_id = 88, customer_city_id = 52, status = 4, pick_status = 0, maintance_type = 1, warehouse_id = 102, service_car_id = 41, service_begin_time = '2015-05-13 10:00'");
		// Same model, city and day, but pick status 1, so it drops out of the pick status 0 board.
		order("car_model_id = 88, customer_city_id = 52, status = 4, pick_status = 1, maintance_type = 1, service_begin_time = '2015-05-13 10:00'");
		item(id, 1510, 2, 1);
		Date day = DateUtil.parse("2015-05-13");
		List<Map<String, Object>> board = orderService.getOrdersByCarModel(88, 52, 4, 0, day, DateUtil.parse("2015-05-14"), day, 1);
		assertEquals(1, board.size());
		Map<?, ?> item = (Map<?, ?>) ((List<?>) board.get(0).get("items")).get(0);
		assertEquals(5, item.get("stock"));
		assertEquals(120.0, item.get("price"));
		// Pick status 0 is described as 待拣货.
		assertEquals("待拣货", board.get(0).get("picStatusDesc"));
		// Every requested car id gets an entry, so car 42 maps to an empty list instead of being
		// absent.
		Map<Integer, List<Order>> carOrders = orderService.getCarOrdersMap("2015-05-13", Arrays.asList(41, 42));
		assertEquals(1, carOrders.get(41).size());
		assertTrue(carOrders.get(42).isEmpty());
	}

	/** 订单的优惠券码 -> 券 -> 套餐；按城市和保养类型分组 */
	@Test
	public void couponPackagePerOrderAndGrouping() {
		clean("eby_coupon", "eby_coupon_package");
		// The chain runs from the order attribute's coupon code to the coupon row to its package.
		db.update("insert into eby_coupon_package(id, name) values (9301, '套餐')");
		db.update("insert into eby_coupon(code, package_id) values ('C9301', 9301)");
		int a = order("customer_city_id = 52, maintance_type = 1"), b = order("customer_city_id = 52, maintance_type = 3");
		db.update("insert into eby_order_attr(order_id, coupon_code) values (?, 'C9301')", a);
		Map<Integer, CouponPackage> map = orderService.getOrderCouponPackageMap(Arrays.asList(a, b));
		// Only order a has a coupon code, so b gets no entry.
		assertEquals(1, map.size());
		assertEquals(9301, map.get(a).getId());
		List<Order> orders = orderService.getOrders(Arrays.asList(a, b));
		assertEquals(2, OrderUtil.groupByCityId(orders).get(52).size());
		// The map is keyed by Short, so the lookup boxes a short; an int key would box to Integer
		// and find nothing.
		assertEquals(1, OrderUtil.groupByMaintanceType(orders).get((short) 3).size());
	}
}
