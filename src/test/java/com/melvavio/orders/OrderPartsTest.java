/*
 * Covers the order-side services against the eby_order tables and related ones: quote items, stock
 * checks, attributes and logs, cancellations, distribution counts, electronic work sheets, product
 * statistics, system params and shop orders. The order helper inserts a row from a raw SET clause
 * and returns the newest id. setUp clears orders, items and details, and each test clears the
 * extra tables it uses. Most tests seed rows with db.update and then check a service's reads
 * against them.
 */
package com.melvavio.orders;

import static org.junit.Assert.*;

import com.melvavio.ContextTest;
import com.melvavio.model.ChangeCount;
import com.melvavio.model.MaintainRecord;
import com.melvavio.model.Order;
import com.melvavio.model.OrderCancelRecord;
import com.melvavio.model.OrderDistribution;
import com.melvavio.model.OrderElectronicWork;
import com.melvavio.model.OrderItem;
import com.melvavio.model.OrderProductStatistic;
import com.melvavio.model.Params;
import com.melvavio.model.User;
import com.melvavio.model.c.ServiceProductItem;
import com.melvavio.model.c.ServiceProductShow;
import com.melvavio.model.stock.BarCode;
import com.melvavio.service.*;
import com.melvavio.service.shop.ServiceItemCategoryService;
import com.melvavio.service.shop.ShopDistributeService;
import com.melvavio.service.shop.ShopOrderService;
import com.melvavio.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 订单商品、属性与日志、取消与原因、分布、电子工单、商品统计、维养记录、系统参数、商铺
 */
public class OrderPartsTest extends ContextTest {
	@Autowired OrderService orderService;
	@Autowired OrderItemService itemService;
	@Autowired OrderAttrService attrService;
	@Autowired OrderLogsService logsService;
	@Autowired OrderOperationService operationService;
	@Autowired OrderPickStatusLogService pickLogService;
	@Autowired OrderCancelRecordService cancelService;
	@Autowired OrderReasonService reasonService;
	@Autowired OrderDistributionService distributionService;
	@Autowired OrderElectronicWorkService workService;
	@Autowired OrderElectronicWorkItemService workItemService;
	@Autowired OrderProductStatisticService productStatisticService;
	@Autowired MaintainRecordService maintainRecordService;
	@Autowired ParamsService paramsService;
	@Autowired ShopOrderService shopOrderService;
	@Autowired ShopDistributeService shopDistributeService;
	@Autowired ServiceItemCategoryService itemCategoryService;

	@Before
	public void setUp() {
		clean("eby_order", "eby_order_item", "eby_order_details");
	}

	int order(String sets) {
		// sets is a raw column assignment list placed straight into the SQL. The returned id is
		// max(id), which is the row just inserted.
		db.update("insert into eby_order set " + sets);
		return db.queryForObject("select max(id) from eby_order", Integer.class);
	}

	static ServiceProductItem quoteItem(int productId, int cate, int count, double total) {
		ServiceProductItem i = new ServiceProductItem();
		i.setProduct_id(productId);
		i.setProduct_cate(cate);
		i.setCount(count);
		i.setTotal_price(total);
		// The product name is built from the id, because the tests check only ids and prices.
		i.setProduct_name("商品" + productId);
		return i;
	}

	/** 报价存为商品项 (先服务后配件，合计不丢小数)；条码覆盖检查按商品累计数量 */
	@Test
	public void itemsFromQuoteAndBarcodeCoverage() {
		int id = order("status = 4");
		ServiceProductShow show = ServiceProductShow.parseServiceProductShow(0,
				Arrays.asList(quoteItem(1510, 1, 1, 45.5), quoteItem(1600, 12, 1, 50), quoteItem(1511, 5, 2, 60.25)));
		// 45.5 + 60.25 = 105.75 leaves out the cate-12 item (50), so cate 12 is not counted as
		// material.
		assertEquals(105.75, show.getMaterials().getTotal_price(), 1e-9);
		itemService.addServiceItems(show, id);
		List<OrderItem> items = itemService.getByOrderId(id);
		// The cate-12 item is stored first, then the others in quote order.
		assertEquals(Arrays.asList(1600, 1510, 1511), Arrays.asList(items.get(0).getProductId(), items.get(1).getProductId(), items.get(2).getProductId()));
		assertEquals(60.25, items.get(2).getTotalPrice(), 1e-9);
		assertEquals(1, itemService.getByOrderIdCateId(id, 12).size());
		// Re-adding the third item duplicates its row, which doubles that product's count to four,
		// and the cate-12 row is removed.
		itemService.addOrderItem(items.get(2));
		itemService.deleteOrderItem(items.get(0).getId());
		BarCode a = new BarCode("10215010110050001511");
		// Coverage is counted per product, so the repeated code needs one more copy before the
		// check passes.
		assertFalse(itemService.checkIntegrity(id, Arrays.asList(a, a, a, new BarCode("10215010110010001510"))));
		assertTrue(itemService.checkIntegrity(id, Arrays.asList(a, a, a, a, new BarCode("10215010110010001510"))));
		itemService.deleteByOrderId(id);
		// After deleting by order id, the map for that id is empty.
		assertTrue(itemService.getOrderItemMap(Arrays.asList(id)).isEmpty());
	}

	/** 自动流转：非服务项须全为可信度 5 且预计库存够；可信度低或库存不够都拒绝 */
	@Test
	public void creditAndStockCheckRefusesLowCredibility() {
		clean("eby_car_product_relation", "eby_stock", "eby_will_stock");
		int id = order("car_model_id = 88, warehouse_id = 102, service_begin_time = '2015-05-13 10:00'");
		// Product 1510 needs 2 units. The cate-12 row 1600 has no relation or stock row, yet the
		// check still passes.
		db.update("insert into eby_order_item(order_id, product_id, count, product_cate) values (?, 1510, 2, 1), (?, 1600, 1, 12)", id, id);
		db.update("insert into eby_stock(product_id, ware_house_id, number) values (1510, 102, 2)");
		db.update("insert into eby_car_product_relation(car_model_id, product_id, credibility) values (88, 1510, 5)");
		Order o = orderService.getOrder(id);
		// Stock of 2 meets the need of 2, and credibility is 5.
		assertTrue(itemService.checkCreditAndStock(o, false));
		db.update("update eby_stock set number = 1");
		// With stock 1, the check fails with false and passes with true.
		assertFalse(itemService.checkStock(o, false));
		assertTrue(itemService.checkStock(o, true));
		db.update("update eby_car_product_relation set credibility = 3");
		// Credibility 3 fails even with the flag true.
		assertFalse(itemService.checkCreditAndStock(o, true));
	}

	/** 优惠券码一单一行 (有则改)；状态日志；操作记录按天计数与按状态拆分；拣货日志 */
	@Test
	public void attrsLogsAndOperations() {
		clean("eby_order_attr", "eby_order_logs", "eby_order_operation", "eby_order_pick_status_log");
		User u = new User();
		u.setId(3);
		u.setUsername("op");
		attrService.setOrderCoupon(11, "C1");
		// The second call overwrites the first, so order 11 keeps one row with C2.
		attrService.setOrderCoupon(11, "C2");
		assertEquals("C2", attrService.getByOrderId(11).getCouponCode());
		// Order 12 has no attribute row, so only one comes back.
		assertEquals(1, attrService.getAttrsByOrderIds(Arrays.asList(11, 12)).size());
		logsService.addLog(11, u, 4, "派车");
		assertEquals("op", logsService.getOrderLogsByOrderIds(Arrays.asList(11)).get(0).getUsername());
		// An empty id list yields an empty result.
		assertTrue(logsService.getOrderLogsByOrderIds(new ArrayList<Integer>()).isEmpty());
		operationService.addStatus(11, "", 2, 4, u);
		operationService.addStatus(12, "", 2, 4, u);
		operationService.addStatus(13, "", 3, 4, u);
		operationService.addPickStatus(11, "", 0, 1, u);
		// Today's changes to status 4 are grouped by previous status: two from 2 and one from 3.
		// The group order is not fixed, so the index is chosen by statusO.
		List<ChangeCount> counts = operationService.getCountByStatusAndDay(4, DateUtil.defaultDate(new Date()));
		assertEquals(2, counts.size());
		assertEquals(2, counts.get(counts.get(0).getStatusO() == 2 ? 0 : 1).getCount());
		// addPickStatus records statusType 1, which is what this lookup reads.
		assertEquals(1, operationService.getByOrderidAndStatus(11, 1).getStatusType());
		// Order 11 has two records (status and pick), and order 13 has one.
		assertEquals(3, operationService.getOperations(Arrays.asList(11, 13)).size());
		Order done = new Order(), other = new Order();
		done.setStatus((short) 6);
		other.setStatus((short) 3);
		Map<Integer, List<Order>> split = operationService.getOrderNumGroupByStatus(Arrays.asList(done, other));
		assertEquals(1, split.get(6).size());
		// Status 6 stays under key 6, while status 3 is grouped under 100.
		assertEquals(1, split.get(100).size());
		pickLogService.addOrderPickStatusLog(11, 1, "拣货", null);
		// A null user is stored and read back as an empty string.
		assertEquals("", pickLogService.getAllOrderPickStatusLogs(11).get(0).getUser());
		assertTrue(pickLogService.getAllOrderPickStatusLogs(12).isEmpty());
	}

	/** 取消原因与记录：按订单改状态、搜索；订单原因按新状态与类型 */
	@Test
	public void cancelRecordsAndReasons() {
		clean("eby_order_cancel_reason", "eby_order_cancel_record", "eby_order_reason");
		db.update("insert into eby_order_cancel_reason(id, reason) values (1, '不需要了'), (2, '太贵')");
		// Reasons 5 and 6 share status_n 7 with type 0, while 8 has type 1.
		db.update("insert into eby_order_reason(id, reason, status_n, status_type) values (5, '联系不上', 7, 0), (6, '改期', 7, 0), (8, '缺货', 7, 1)");
		OrderCancelRecord r = new OrderCancelRecord();
		r.setOrderId(21);
		r.setReasonId(2);
		cancelService.addOrderCancelRecord(r);
		User u = new User();
		u.setId(3);
		u.setRealname("审核员");
		// Updating by order id sets the status and records the updater's real name.
		cancelService.updateOrderCancelRecordStatus(21, 2, u);
		OrderCancelRecord got = cancelService.getCancelRecordByOrderId(21L);
		assertEquals(2, got.getStatus().intValue());
		assertEquals("审核员", got.getUpdateByName());
		OrderCancelRecord q = new OrderCancelRecord();
		q.setStatus(0);
		// Search filters by status: the record has status 2, not 0.
		assertTrue(cancelService.search(q).isEmpty());
		q.setStatus(2);
		assertEquals(1, cancelService.search(q).size());
		assertEquals(2, cancelService.listAllCancelReasons().size());
		assertEquals("太贵", cancelService.getCancelReasonById(2).getReason());
		// Reason 8 is left out because its type is 1.
		assertEquals("[5, 6]", reasonService.getReasonMapByStatusN(7, 0).keySet().toString());
		assertEquals("缺货", reasonService.getReasonMap(Arrays.asList(8)).get(8));
	}

	/** 订单分布按 geohash 计数；维养记录增改删 */
	@Test
	public void distributionAndMaintainRecords() {
		clean("eby_order_distribution", "eby_maintain_record");
		// Sums below cover the range from this day to the next.
		Date day = DateUtil.parse("2015-05-13");
		for (String geo : new String[] { "wx4g0", "wx4g0", "wx4g1" }) {
			OrderDistribution d = new OrderDistribution();
			d.setGeoCode(geo);
			d.setCityId(52);
			d.setDate(day);
			// Each of the three rows has count 2, and two share a geo code.
			d.setCount(2);
			distributionService.addOrderDistribution(d);
		}
		OrderDistribution d = distributionService.getOrderDistributionByGeoCode(52, "wx4g1", day);
		// Setting wx4g1 to 5 gives sums of 4 (2 + 2) and 5.
		distributionService.updateCount(d.getId(), 5);
		Map<String, Integer> sums = new java.util.HashMap<>();
		for (OrderDistribution sum : distributionService.sumByCityIdGroupByGeoCode(52, day, DateUtil.parse("2015-05-14")))
			sums.put(sum.getGeoCode(), sum.getCount());
		// A TreeMap fixes the key order so the string comparison is stable.
		assertEquals("{wx4g0=4, wx4g1=5}", new java.util.TreeMap<>(sums).toString());
		MaintainRecord m = new MaintainRecord();
		m.setConsumerId(9);
		m.setCarMileage(12000);
		// Adding is expected to set m's id, which the later calls use.
		maintainRecordService.addMaintainRecord(m);
		m.setCarMileage(15000);
		maintainRecordService.updateMaintainRecord(m);
		assertEquals(15000, maintainRecordService.getMaintainRecord(m.getId()).getCarMileage(), 0);
		maintainRecordService.deleteMaintainRecord(m.getId());
		assertNull(maintainRecordService.getMaintainRecord(m.getId()));
	}

	/** 电子工单：已使用的出库明细与服务项成为工单项；客户凭手机号取工单；按服务人员/日/站筛选 */
	@Test
	public void electronicWorkSheet() {
		clean("eby_order_electronic_work", "eby_order_electronic_work_item");
		int id = order("customer_phone = '13800000001', service_user_id = 7, station_id = 31, service_time_day = '2015-05-13'");
		// Only BC1 has used_status 1. The items are a cate-12 service and product 1510.
		db.update("insert into eby_order_details(order_id, product_id, count, bar_code, used_status, total_price) values (?, 1510, 1, 'BC1', 1, 120), (?, 1511, 1, 'BC2', 0, 30)", id, id);
		db.update("insert into eby_order_item(order_id, product_id, count, product_cate, total_price) values (?, 1600, 1, 12, 50), (?, 1510, 1, 1, 120)", id, id);
		OrderElectronicWork w = new OrderElectronicWork();
		w.setOrderId(id);
		workService.addOrderElectronicWork(w);
		Date date = DateUtil.parse("2015-05-13");
		// The work items are the used detail BC1 plus the service item with a null code, while
		// unused BC2 is left out. Each item gets the passed date as its create time.
		workItemService.addOrderElecWorkItem(id, w, date);
		assertEquals("[BC1, null]", workItemService.getElectronicWorkItems(w.getId()).stream().map(i -> i.getBarCode()).collect(java.util.stream.Collectors.toList()).toString());
		assertEquals(date, workItemService.getElectronicWorkItems(w.getId()).get(1).getCreateTime());
		assertEquals(w.getId(), workService.getConsumerElectronicWork(id, "13800000001").getId());
		// A phone that differs from the order's customer_phone gets null.
		assertNull(workService.getConsumerElectronicWork(id, "13900000000"));
		assertEquals(1, workService.getElectronicWorkList(7, "2015-05-13", null).size());
		// Null filters are skipped, and station 32 has no sheet.
		assertEquals(0, workService.getElectronicWorkList(null, null, 32).size());
		workItemService.deleteElecWorkItemByWorkId(w.getId());
		assertTrue(workItemService.getElectronicWorkItems(w.getId()).isEmpty());
	}

	/** 商品统计：时段内的单，按商品汇总数量与金额，分页与总数 */
	@Test
	public void productStatistics() {
		int a = order("customer_city_id = 52, warehouse_id = 102, service_begin_time = '2015-05-13 10:00'");
		int b = order("customer_city_id = 52, warehouse_id = 102, service_begin_time = '2015-05-13 11:00'");
		// The third order has status 7 and is left out of the ids.
		order("customer_city_id = 52, warehouse_id = 102, service_begin_time = '2015-05-13 12:00', status = 7");
		db.update("insert into eby_order_item(order_id, product_id, count, total_price) values (?, 1510, 2, 240), (?, 1510, 1, 120), (?, 1511, 1, 30)", a, b, b);
		List<Integer> ids = productStatisticService.searchOrderIds(52, 102, DateUtil.parse("2015-05-13"), DateUtil.parse("2015-05-14"));
		assertEquals(Arrays.asList(a, b), ids);
		// Page numbers start at 1: page 1 of size 1 sums 1510 across a and b to count 3 and total
		// 360.
		List<OrderProductStatistic> page = productStatisticService.searchProducts(ids, 1, 1);
		assertEquals(1510, page.get(0).getProductId());
		assertEquals(3, page.get(0).getCount());
		assertEquals(360, page.get(0).getTotalPrice(), 0);
		assertEquals(1511, productStatisticService.searchProducts(ids, 2, 1).get(0).getProductId());
		assertEquals(2, productStatisticService.searchProductsCount(ids));
		// An empty id list counts as 0.
		assertEquals(0, productStatisticService.searchProductsCount(new ArrayList<Integer>()));
	}

	/** 系统参数：取、设、加减、分组与附加信息 */
	@Test
	public void paramsIncrement() {
		clean("eby_params");
		Params p = new Params();
		p.setKy(ParamsService.COUPON_HALF);
		p.setVal("5");
		p.setGroups("coupon");
		p.setCreateTime(new Date());
		paramsService.addParams(p);
		// The increment returns the new value, 5 − 2 = 3, and stores it as text.
		assertEquals(3, paramsService.incrIntValue(ParamsService.COUPON_HALF, -2));
		assertEquals("3", paramsService.getValue(ParamsService.COUPON_HALF));
		// A missing key starts from 0, so incrementing by 1 returns 1.
		assertEquals(1, paramsService.incrIntValue("missing", 1));
		// Reading a missing key gives 0.
		assertEquals(0, paramsService.getIntValue("none"));
		paramsService.setParamsExtInfo(ParamsService.COUPON_HALF, "半价", "coupon,sms");
		// A group filter matches the name inside the comma-separated groups.
		assertEquals("半价", paramsService.getAllParamsList("sms").get(0).getRemark());
		// A blank group still returns the one row.
		assertEquals(1, paramsService.getAllParamsList(" ").size());
		assertTrue(paramsService.getAllGroups().contains("coupon,sms"));
	}

	/** 商铺：店长等角色看所属店铺当天全部单，其他角色只看分给自己的；提货单绑定待拣货的单；服务项分类 */
	@Test
	public void shopOrdersPickupAndItemCategories() {
		clean("eby_shop_user", "eby_shop_place_assign", "eby_user", "eby_warehouse_picking_list", "eby_warehouse_picking_list_order", "eby_service_item_category");
		// a is pick_status 0 in shop 61. The others differ by shop, day or type 0.
		int a = order("type = 1, shop_id = 61, service_time_day = '2015-05-13', pick_status = 0");
		int b = order("type = 1, shop_id = 62, service_time_day = '2015-05-13'");
		order("type = 1, shop_id = 61, service_time_day = '2015-05-14'");
		order("type = 0, shop_id = 61, service_time_day = '2015-05-13'");
		db.update("insert into eby_shop_user(user_id, shop_id) values (5, 61), (5, 62), (6, 61)");
		// User 5 belongs to shops 61 and 62, and user 6 to 61. b, in shop 62, is assigned to user
		// 6.
		db.update("insert into eby_shop_place_assign(order_id, user_id) values (?, 6)", b);
		Date day = DateUtil.parse("2015-05-13");
		User u = new User();
		u.setId(5);
		u.setRoleId(20);
		// Role 20 sees every type-1 order of its shops on the day: a and b.
		assertEquals(2, shopOrderService.getDailyOrders(u, day).size());
		u.setId(6);
		u.setRoleId(3);
		List<Order> mine = shopOrderService.getDailyOrders(u, day);
		assertEquals(1, mine.size());
		// Role 3 sees only b, which is assigned to it, and not a, even though it belongs to shop
		// 61.
		assertEquals(b, mine.get(0).getId());

		// This user row must exist before pickup runs.
		db.update("insert into eby_user(id, username) values (6, 'shop')");
		List<OrderItem> items = Arrays.asList(new OrderItem());
		shopDistributeService.pickup(a, 6, 102, items);
		shopDistributeService.pickup(b, 6, 102, items);
		assertEquals(2, db.queryForObject("select count(*) from eby_warehouse_picking_list where user_id = 6 and warehouse_id = 102", Integer.class).intValue());
		// Each pickup creates a picking list, but only a, whose pick_status is 0, is bound to one.
		assertEquals(Arrays.asList(a), db.queryForList("select order_id from eby_warehouse_picking_list_order", Integer.class));

		db.update("insert into eby_service_item_category(item_id, cate_id, seletable) values (1600, 1, 1), (1600, 2, 0)");
		// Both category rows for item 1600 come back, and the second is not selectable.
		assertEquals(Arrays.asList(1, 2), itemCategoryService.getCateIdByItem(1600));
		assertEquals(0, itemCategoryService.getServiceItemCategoryByItem(1600).get(1).getSeletable());
	}
}
