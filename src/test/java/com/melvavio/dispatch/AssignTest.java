/*
 * Tests manual and automatic order assignment, built on DispatchTest's station, car and order
 * helpers. Adding an assignment writes the car, station, lead worker and start time onto the order
 * and logs it; deleting it clears those fields and logs again. Other tests cover lookups by car
 * and day, moving an order to another car, the lock per region and day, and how serving poses set
 * the service end time.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.Order;
import com.melvavio.model.User;
import com.melvavio.model.orderassign.OrderAssign;
import com.melvavio.service.OrderAssignHelper;
import com.melvavio.service.OrderAssignService;
import com.melvavio.service.OrderService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AssignTest extends DispatchTest {

	@Autowired
	OrderAssignService orderAssignService;
	@Autowired
	OrderAssignHelper orderAssignHelper;
	@Autowired
	OrderService orderService;

	/**
	 * Acting user passed to add and delete; its id is set in setUp.
	 */
	User user = new User();
	int station;
	int car;

	@Before
	public void setUp() {
		clean("eby_station", "eby_service_car", "eby_order", "eby_order_assign", "eby_daily_service_car_new", "eby_order_logs",
				"eby_order_operation", "eby_maintain_type");
		user.setId(3);
		station = station(52, "西站", 39.90, 116.32);
		car = car(52, station, "京A1231", 1);
	}

	/**
	 * Builds an assignment for DAY running from fromHour to toHour on the hour, at a point next to
	 * the test orders.
	 */
	private OrderAssign newAssign(int carId, int orderId, int fromHour, int toHour) {
		OrderAssign oa = new OrderAssign();
		oa.setServeDay(DAY);
		oa.setServiceCarId(carId);
		oa.setOrderId(orderId);
		oa.setLat("39.91");
		oa.setLon("116.40");
		oa.setBeginTime(at(fromHour, 0));
		oa.setEndTime(at(toHour, 0));
		return oa;
	}

	/**
	 * Reads the order columns that assignment sets and clears.
	 */
	private Map<String, Object> orderRow(int orderId) {
		return db.queryForMap("select status, service_car_id, station_id, service_user_id, pick_status, service_begin_time from eby_order where id = ?", orderId);
	}

	@Test
	public void assignThenUnassignRestoresOrder() {
		// 当天车上两人，队长为 8
		db.update("insert into eby_daily_service_car_new (region_id, serve_day, service_car_id, user_id, leader_status) values (52, ?, ?, 7, 0), (52, ?, ?, 8, 1)",
				DAY, car, DAY, car);
		int orderId = order(39.91, 116.40);
		Order order = orderService.getOrder(orderId);
		OrderAssign oa = newAssign(car, orderId, 9, 10);
		// A manual add gives the order the car and its station, the day's leader 8 as service
		// user, and the 9 o'clock begin time.
		orderAssignService.addOrderAssign(oa, order, user);

		Map<String, Object> row = orderRow(orderId);
		assertEquals(4, ((Number) row.get("status")).intValue());
		assertEquals(car, ((Number) row.get("service_car_id")).intValue());
		assertEquals(station, ((Number) row.get("station_id")).intValue());
		assertEquals(8, ((Number) row.get("service_user_id")).intValue());
		assertEquals(at(9, 0), row.get("service_begin_time"));
		// 手动派单：车型不存在，配件状态不动
		assertEquals(-1, ((Number) row.get("pick_status")).intValue());
		assertEquals(oa.getId(), orderAssignService.getOrderAssignByOrderId(orderId).getId());

		// Deletion returns the number removed, 1, and the order's car, station and user go back to
		// 0 with no begin time.
		assertEquals(1, orderAssignService.deleteOrderAssignByOrder(orderService.getOrder(orderId), user));
		row = orderRow(orderId);
		assertEquals(2, ((Number) row.get("status")).intValue());
		assertEquals(0, ((Number) row.get("service_car_id")).intValue());
		assertEquals(0, ((Number) row.get("station_id")).intValue());
		assertEquals(0, ((Number) row.get("service_user_id")).intValue());
		assertNull(row.get("service_begin_time"));
		assertNull(orderAssignService.getOrderAssignByOrderId(orderId));
		// Two log rows: one for the assignment and one for its removal.
		assertEquals(2, db.queryForObject("select count(*) from eby_order_logs where order_id = ?", Integer.class, orderId).intValue());
		// 没有分配可删时，订单照样回到审核通过
		assertEquals(0, orderAssignService.deleteOrderAssignByOrder(orderService.getOrder(orderId), user));
	}

	@Test
	public void autoAssignMovesPickStatusAndTakesFirstWorkerWithoutLeader() {
		db.update("insert into eby_daily_service_car_new (region_id, serve_day, service_car_id, user_id, leader_status) values (52, ?, ?, 7, 0), (52, ?, ?, 9, 0)",
				DAY, car, DAY, car);
		int orderId = order(39.91, 116.40);
		// The extra true selects automatic assignment, which moves pick_status to 0; with no
		// leader in the crew, the first worker, 7, becomes service user.
		orderAssignService.addOrderAssign(newAssign(car, orderId, 9, 10), orderService.getOrder(orderId), user, true);
		Map<String, Object> row = orderRow(orderId);
		assertEquals(0, ((Number) row.get("pick_status")).intValue());
		assertEquals(7, ((Number) row.get("service_user_id")).intValue());
	}

	@Test
	public void assignmentQueriesAndCarChange() {
		int car2 = car(52, station, "京A1232", 1);
		int o1 = order(39.91, 116.40), o2 = order(39.92, 116.41), o3 = order(39.93, 116.42);
		// car gets o1 at 13–14 and o2 at 9–10; car2 gets o3 at 9–10.
		assign(car, o1, 39.91, 116.40, 13, 14);
		assign(car, o2, 39.92, 116.41, 9, 10);
		assign(car2, o3, 39.93, 116.42, 9, 10);

		Map<Integer, List<OrderAssign>> map = orderAssignService.getCarAssignMapOfDay(Arrays.asList(car, car2), DAY);
		assertEquals(2, map.get(car).size());
		assertEquals(1, map.get(car2).size());
		// A day with no assignments gives an empty map, not a key holding an empty list.
		assertTrue(orderAssignService.getCarAssignMapOfDay(Arrays.asList(car2), "20250708").isEmpty());
		assertEquals(3, orderAssignService.getCarAssignMapByDay(DAY).values().stream().mapToInt(List::size).sum());

		// 调用方先传订单，后传车
		orderAssignService.updateCarIdByOrder(o1, car2);
		// After o1 moves to car2, car keeps only o2 on DAY.
		assertEquals(car2, orderAssignService.getAssignMap(Arrays.asList(o1, o2)).get(o1).getServiceCarId());
		assertEquals(1, orderAssignService.getOrderAssignsByCar(car, DAY).size());
		assertEquals(o2, orderAssignService.getOrderAssignsByCar(car, DAY).get(0).getOrderId());
	}

	@Test
	public void lockCannotBeTakenTwiceUntilReleased() {
		// Released first so a lock left by an earlier run cannot make the first lockAssign fail;
		// both locks are released at the end for the same reason.
		orderAssignService.releaseAssignLock(52, DAY);
		assertTrue(orderAssignService.lockAssign(52, DAY));
		assertFalse(orderAssignService.lockAssign(52, DAY));
		// 别的城市另有一把锁
		assertTrue(orderAssignService.lockAssign(77, DAY));
		orderAssignService.releaseAssignLock(52, DAY);
		assertTrue(orderAssignService.lockAssign(52, DAY));
		orderAssignService.releaseAssignLock(52, DAY);
		orderAssignService.releaseAssignLock(77, DAY);
	}

	@Test
	public void servingPosesDecideServiceEnd() {
		db.update("insert into eby_maintain_type (id, name, serving_poses) values (1, '保养', 6)");
		Order order = orderService.getOrder(order(39.91, 116.40));
		// Six poses run from 9:00 to 10:30 and the default four end at 10:00, so each pose takes
		// 15 minutes.
		assertEquals(at(10, 30), orderAssignHelper.getServiceEndTime(at(9, 0), order));
		// 未配置的保养类型：默认 4 格，PM2.5 为 2 格
		order.setMaintanceType((short) 2);
		assertEquals(at(10, 0), orderAssignHelper.getServiceEndTime(at(9, 0), order));
		order.setMaintanceType((short) 3);
		assertEquals(2, OrderAssignService.getServingPoses(order));
		// getOrderInfo returns an object whose orderId field equals the order's id.
		assertEquals(orderAssignHelper.getOrderInfo(order.getId()).getInt("orderId"), order.getId());
	}
}
