/*
 * Exercises two things: fitting a new order into one car's day with addOrder, and choosing a car
 * with recommendCar. fit builds in-memory orders with a point and a window for the begin time,
 * where equal bounds mean a fixed time. addOrder is expected to put the list in time order, set
 * begin and end times inside each window with room for travel, and return false when the order
 * cannot be placed. Travel times between the three points come from the map layer, so most
 * assertions use ranges.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.Order;
import com.melvavio.model.ServiceCar;
import com.melvavio.service.ServiceCarService;
import com.melvavio.service.orderassign.AbstraceServiceCar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 把订单排进一辆车的一天，以及推荐车辆；行车时间来自地图替身
 */
public class FitTest extends DispatchTest {

	// 天安门、西单、国贸
	static final double[] TAM = { 39.915119, 116.403963 }, XD = { 39.916180, 116.380200 }, GM = { 39.915346, 116.466782 };

	@Autowired
	AbstraceServiceCar abstraceServiceCar;
	@Autowired
	ServiceCarService serviceCarService;

	@Before
	public void setUp() {
		// Only recommendsCarWithShortestDetour touches the database, but each test clears these
		// tables.
		clean("eby_maintain_type", "eby_order", "eby_order_assign", "eby_service_car");
	}

	private Order fit(double[] at, Date earliest, Date latest) {
		Order order = new Order();
		order.setLatitude("" + at[0]);
		order.setLongitude("" + at[1]);
		// Every built order uses maintenance type 1. Only its window and position vary.
		order.setMaintanceType((short) 1);
		order.setEarliestServiceBeginTime(earliest);
		order.setLastestServiceBeginTime(latest);
		return order;
	}

	@Test
	public void fitsThirdOrderBetweenTwoFixedOnes() {
		Order first = fit(TAM, at(9, 0), at(9, 0)), second = fit(GM, at(15, 0), at(15, 0)), added = fit(XD, at(10, 0), at(14, 0));
		// The list is passed out of time order and must be mutable, because addOrder inserts into
		// it and reorders it.
		List<Order> orders = new ArrayList<>(Arrays.asList(second, first));
		assertTrue(abstraceServiceCar.addOrder(orders, added));
		assertEquals(Arrays.asList(first, added, second), orders);
		// 第一单 10:00 结束，再开过去几分钟
		assertTrue(added.getServiceBeginTime().after(at(10, 0)) && added.getServiceBeginTime().before(at(10, 15)));
		// The end is the begin plus 3600000 ms, so a service is expected to last one hour.
		assertEquals(added.getServiceBeginTime().getTime() + 3600000, added.getServiceEndTime().getTime());
		// A fixed order keeps its own time after the insertion.
		assertEquals(at(15, 0), second.getServiceBeginTime());
	}

	@Test
	public void refusesOrdersThatCannotFit() {
		// 固定时间与第一单冲突
		List<Order> orders = new ArrayList<>(Arrays.asList(fit(TAM, at(9, 0), at(9, 0)), fit(GM, at(10, 30), at(10, 30))));
		// A fixed start at 9:30 falls inside the first order's 9:00–10:00 hour.
		assertFalse(abstraceServiceCar.addOrder(orders, fit(XD, at(9, 30), at(9, 30))));
		// 只能 9:00-9:30 开始：两单之间、之前、之后都放不下
		orders = new ArrayList<>(Arrays.asList(fit(TAM, at(9, 0), at(9, 0)), fit(GM, at(10, 30), at(10, 30))));
		assertFalse(abstraceServiceCar.addOrder(orders, fit(XD, at(9, 0), at(9, 30))));
		// 能排在第一单之前
		orders = new ArrayList<>(Arrays.asList(fit(TAM, at(11, 0), at(11, 0)), fit(GM, at(12, 30), at(12, 30))));
		Order early = fit(XD, at(8, 0), at(10, 0));
		// early must end at least the travel time before 11:00, so it ends between 10:45 and 11:00
		// even though it could start at 8:00.
		assertTrue(abstraceServiceCar.addOrder(orders, early));
		assertTrue(early.getServiceEndTime().before(at(11, 0)) && early.getServiceEndTime().after(at(10, 45)));
	}

	@Test
	public void chainsFlexibleOrdersOneAfterAnother() {
		Order a = fit(TAM, at(9, 0), at(10, 0)), b = fit(XD, at(9, 30), at(12, 0)), c = fit(GM, at(9, 30), at(18, 0));
		assertTrue(abstraceServiceCar.addOrder(new ArrayList<>(Arrays.asList(a, b)), c));
		// a takes its earliest time, and each later order starts only after the one before it
		// ends.
		assertEquals(at(9, 0), a.getServiceBeginTime());
		assertTrue(b.getServiceBeginTime().after(a.getServiceEndTime()));
		assertTrue(c.getServiceBeginTime().after(b.getServiceEndTime()));
		// 最后一单赶不上最晚开始时间
		a = fit(TAM, at(9, 0), at(10, 0));
		b = fit(XD, at(9, 30), at(12, 0));
		// After a and b, c cannot start by 11:00, so the whole insert is refused.
		assertFalse(abstraceServiceCar.addOrder(new ArrayList<>(Arrays.asList(a, b)), fit(GM, at(9, 30), at(11, 0))));
	}

	@Test
	public void placesOrderAfterTheLastFixedOne() {
		// With a single fixed order, the new one goes after it.
		assertTrue(abstraceServiceCar.addOrder(new ArrayList<>(Arrays.asList(fit(TAM, at(9, 0), at(9, 0)))), fit(XD, at(10, 0), at(12, 0))));
	}

	@Test
	public void keepsFlexibleOrderInsideItsWindow() {
		// 两单之间有空，但要等到 12 点才能开始
		Order added = fit(XD, at(12, 0), at(14, 0));
		assertTrue(abstraceServiceCar.addOrder(new ArrayList<>(Arrays.asList(fit(TAM, at(9, 0), at(9, 0)), fit(GM, at(15, 0), at(15, 0)))), added));
		// The gap opens at 10:00, but the begin time is clamped up to the window's earliest,
		// 12:00.
		assertEquals(at(12, 0), added.getServiceBeginTime());
		// 排在第一单之前时，最晚 8 点开始
		added = fit(XD, at(7, 0), at(8, 0));
		assertTrue(abstraceServiceCar.addOrder(new ArrayList<>(Arrays.asList(fit(TAM, at(11, 0), at(11, 0)), fit(GM, at(12, 30), at(12, 30)))), added));
		// When placed before the first order, the begin time is set to the window's latest, 8:00.
		assertEquals(at(8, 0), added.getServiceBeginTime());
	}

	@Test
	public void recommendsCarWithShortestDetour() {
		// Both cars are in region 52 at station 1. Only busy gets assignments.
		int free = car(52, 1, "京A00001", 1), busy = car(52, 1, "京A00002", 1);
		int o1 = order(TAM[0], TAM[1]), o2 = order(GM[0], GM[1]), added = order(XD[0], XD[1]);
		// Times are written both on the order rows and on eby_order_assign, and the recommendation
		// reads the assignments.
		db.update("update eby_order set service_begin_time = ?, service_end_time = ? where id = ?", at(9, 0), at(10, 0), o1);
		db.update("update eby_order set service_begin_time = ?, service_end_time = ? where id = ?", at(13, 0), at(14, 0), o2);
		assign(busy, o1, TAM[0], TAM[1], 9, 10);
		assign(busy, o2, GM[0], GM[1], 13, 14);
		List<ServiceCar> cars = Arrays.asList(serviceCarService.get(free), serviceCarService.get(busy));

		// 两单之间空 3 小时：从天安门过去不到半小时，按半小时排
		List<Integer> holder = new ArrayList<>();
		// recommendCar returns the proposed begin time and appends the chosen car id to holder.
		assertEquals(at(10, 30), serviceCarService.recommendCar(added, DAY, cars, holder));
		assertEquals(Arrays.asList(busy), holder);

		// 只有空车时，从早上 8 点开始
		holder.clear();
		assertEquals(at(8, 0), serviceCarService.recommendCar(added, DAY, Arrays.asList(serviceCarService.get(free)), holder));
		assertEquals(Arrays.asList(free), holder);
	}
}
