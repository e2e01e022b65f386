/*
 * geneOrderAssignReport stores, for one day and region, the distance between each car's
 * consecutive assigned orders in eby_order_assign_distance. It then writes a summary into the
 * statistics database (dbStat), which getOrderAssignReportByDay reads back. The test seeds cars
 * with mixed statuses and four orders, runs generation twice and checks counts, distance buckets
 * and that nothing is duplicated.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.orderassign.OrderAssignReport;
import com.melvavio.service.OrderAssignReportService;
import com.melvavio.utils.OrderAssignUtil;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 每日派单报告：车辆、订单与相邻两单的距离，存入统计库
 */
public class ReportTest extends DispatchTest {

	@Autowired
	OrderAssignUtil orderAssignUtil;
	@Autowired
	OrderAssignReportService orderAssignReportService;

	@Test
	public void dailyReportCountsCarsOrdersAndDistances() {
		// Both databases are cleared, since the report rows live in dbStat.
		clean("eby_region", "eby_service_car", "eby_unable_service_car", "eby_order", "eby_order_assign", "eby_order_assign_distance");
		dbStat.update("delete from order_assign_report");
		region(52, 2, "北京", 2);
		int car = car(52, 1, "京A00001", 1);
		// Of the four cars in region 52, the report counts three, with one each in the error and
		// Baoyang car counts.
		car(52, 1, "京A00005", 1);
		car(52, 1, "京A00002", 0);
		car(52, 1, "京A00003", 3);
		int other = car(77, 1, "粤B00001", 1);
		// 天安门 -> 国贸 -> 首都机场
		int o1 = order(39.915119, 116.403963), o2 = order(39.915346, 116.466782), o3 = order(40.057148, 116.619507);
		// o3 becomes maintenance type 3. The report expects one order in getPm25OrderCount and
		// three in getBaoyangOrderCount.
		db.update("update eby_order set maintance_type = 3 where id = ?", o3);
		// The assignments are inserted out of time order, yet the distance row pairs o1 before o2,
		// so pairs follow begin time.
		assign(car, o2, 39.915346, 116.466782, 11, 12);
		assign(car, o1, 39.915119, 116.403963, 9, 10);
		assign(car, o3, 40.057148, 116.619507, 14, 15);
		// order() always sets city 52, so this order counts among the four even though its car is
		// in region 77.
		assign(other, order(22.6, 114.0), 22.6, 114.0, 9, 10);

		orderAssignUtil.geneOrderAssignReport(DAY, 52);
		assertEquals(2, db.queryForObject("select count(*) from eby_order_assign_distance where serve_day = ? and region_id = 52 and service_car_id = ?",
				Integer.class, DAY, car).intValue());
		assertEquals(o1, db.queryForObject("select first_order_id from eby_order_assign_distance where second_order_id = ?", Integer.class, o2).intValue());
		OrderAssignReport report = orderAssignReportService.getOrderAssignReportByDay(52, DAY);
		assertEquals("北京", report.getRegionName());
		assertEquals(3, report.getAllCarCount());
		assertEquals(1, report.getErrorCarCount());
		assertEquals(1, report.getBaoyangCarCount());
		assertEquals(4, report.getAllOrderCount());
		assertEquals(1, report.getPm25OrderCount());
		assertEquals(3, report.getBaoyangOrderCount());
		// 约 7 公里与约 27 公里
		assertEquals(1, report.getOrderCount010());
		assertEquals(1, report.getOrderCount2030());
		assertTrue(report.getMinDistance() > 5000 && report.getMaxDistance() > 20000);
		// With two distances, the per-distance value equals the mean of min and max.
		assertEquals((report.getMinDistance() + report.getMaxDistance()) / 2, report.getPerDistance());

		// 再次生成：距离不重算，报告仍是一条
		orderAssignUtil.geneOrderAssignReport(DAY, 52);
		// The repeat run adds no distance rows and replaces rather than appends the report.
		assertEquals(2, db.queryForObject("select count(*) from eby_order_assign_distance", Integer.class).intValue());
		assertEquals(1, dbStat.queryForObject("select count(*) from order_assign_report", Integer.class).intValue());
		assertEquals(4, orderAssignReportService.getAllCityReport(DAY).getAllOrderCount());
	}
}
