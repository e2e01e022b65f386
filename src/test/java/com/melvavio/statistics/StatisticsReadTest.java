/*
 * Reads back seeded statistics tables through the statistics services and checks their filters by
 * day or month range, city, channel group, parent group, maintenance type and status. Each block
 * first reseeds one table with rows() and then queries it, so every expected size is the count of
 * seeded rows that match. The ratio getters are checked with worked numbers, and with zero
 * denominators, where they must give exactly 0.
 */
package com.melvavio.statistics;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.StatisticsBaoyangTrans;
import com.melvavio.model.StatisticsLuodan;
import com.melvavio.model.StatisticsSs;
import com.melvavio.model.StatisticsUser;
import com.melvavio.model.StatisticsUserMonth;
import com.melvavio.service.StatisticsBaoyangTransService;
import com.melvavio.service.StatisticsKpiService;
import com.melvavio.service.StatisticsLuodanAbortService;
import com.melvavio.service.StatisticsLuodanService;
import com.melvavio.service.StatisticsOperationService;
import com.melvavio.service.StatisticsSsService;
import com.melvavio.service.StatisticsUserMonthService;
import com.melvavio.service.StatisticsUserService;
import com.melvavio.utils.DateUtil;

/**
 * 各项统计结果的读取 (日期区间含首尾) 及其比率
 */
public class StatisticsReadTest extends ContextTest {
	@Autowired
	StatisticsLuodanService luodanService;
	@Autowired
	StatisticsLuodanAbortService abortService;
	@Autowired
	StatisticsOperationService operationService;
	@Autowired
	StatisticsSsService ssService;
	@Autowired
	StatisticsUserService userService;
	@Autowired
	StatisticsUserMonthService userMonthService;
	@Autowired
	StatisticsBaoyangTransService baoyangService;
	@Autowired
	StatisticsKpiService kpiService;

	/**
	 * The pattern is picked by length, so strings longer than ten characters carry a time of day,
	 * which lets the calls show that day queries ignore it.
	 */
	static Date d(String s) {
		return DateUtil.parse(s, new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));
	}

	/**
	 * The table is emptied first, so each call replaces its whole content, and each value string
	 * is pasted into the SQL as one row literal.
	 */
	private void rows(String table, String columns, String... values) {
		clean(table);
		for (String v : values)
			db.update("insert into " + table + " (" + columns + ") values (" + v + ")");
	}

	@Test
	public void groupStatistics() {
		rows("eby_statistics_luodan", "day, city_id, ss_group_id, ss_group_parent_id, maintance_type, luodan_count",
				"'2015-03-01',1,11,1,0,5", "'2015-03-02',1,11,1,0,4", "'2015-03-03',1,11,1,0,3",
				"'2015-03-02',1,12,1,0,2", "'2015-03-02',2,11,1,0,9", "'2015-03-02',1,11,1,2,9");
		// Only the two 03-02 rows of city 1, parent group 1 and maintenance type 0 match (groups
		// 11 and 12). The city-2 row and the type-2 row drop out, and the 15:30 time does not
		// exclude the day.
		assertEquals(2, luodanService.getSub(d("2015-03-02 15:30"), 0, 1, 1).size());
		List<StatisticsLuodan> luodans = luodanService.getByDayArea(d("2015-03-01"), d("2015-03-02"), 0, 1, 11);
		assertEquals(2, luodans.size());
		// Both range ends are included and rows come back by ascending day, so index 1 is the
		// 03-02 row with count 4.
		assertEquals(4, luodans.get(1).getLuodanCount());

		rows("eby_statistics_luodan_abort", "day, city_id, ss_group_id, maintance_type, count",
				"'2015-03-02',1,11,0,3", "'2015-03-02',1,12,0,1");
		assertEquals(3, abortService.get(d("2015-03-02"), 0, 1, 11).get(0).getCount());

		rows("eby_statistics_operation", "id, day, count, status_o, status_n, city_id, ss_group_id, ss_group_parent_id, maintance_type",
				"1,'2015-03-02',5,3,4,1,11,1,0", "2,'2015-03-02',2,4,6,1,11,1,0", "3,'2015-03-03',1,3,4,1,11,1,0",
				"4,'2015-03-02',7,3,4,1,12,1,0");
		// Operation 1 (3→4) is returned and operation 2 (4→6) is not, although both touch status
		// 4, so the last argument filters on status_n.
		assertEquals(5, operationService.getOperations(d("2015-03-02"), 0, 1, 11, 4).get(0).getCount());
		assertEquals(1, operationService.getOperations(d("2015-03-02"), 0, 1, 11, 4).size());
		assertEquals(3, operationService.getOperationsByDayArea(d("2015-03-02"), d("2015-03-03"), 0, 1, 11).size());
		// Operations 1, 2 and 4 are all on 03-02 under city 1 and parent group 1, while operation
		// 3 is the next day.
		assertEquals(3, operationService.getSubOperations(d("2015-03-02"), 0, 1, 1).size());
		rows("eby_statistics_operation_reason", "operation_id, reason, count", "1,'联系不上',2", "1,'改期',3", "2,'其他',1");
		// Both reasons of operation 1 come back; operation 4 has none, and operation 2 was not
		// asked for.
		assertEquals(2, operationService.getReasons(Arrays.asList(1, 4)).size());
		assertTrue(operationService.getReasons(Collections.<Integer>emptyList()).isEmpty());

		rows("eby_statistics_ss", "day, city_id, ss_group_id, ss_group_parent_id, maintance_type, order_count",
				"'2015-03-02',1,11,1,0,20", "'2015-03-02',1,12,1,0,30", "'2015-03-04',1,11,1,0,1");
		StatisticsSs ss = new StatisticsSs();
		ss.setDay(d("2015-03-03 08:00"));
		ss.setCityId(1);
		ss.setSsGroupId(11);
		ss.setOrderCount(6);
		// The added row carries a time of 08:00, yet getByDayArea counts it inside the range
		// ending 03-03. This gives the 03-02 row plus this one.
		ssService.add(ss);
		assertEquals(2, ssService.getSub(d("2015-03-02"), 0, 1, 1).size());
		assertEquals(2, ssService.getByDayArea(d("2015-03-01"), d("2015-03-03"), 0, 1, 11).size());
		// All four rows of groups 11 and 12 lie in 03-01 to 03-04, including the added row and the
		// 03-04 row.
		assertEquals(4, ssService.getByDayAreaAndSsGroupIds(d("2015-03-01"), d("2015-03-04"), Arrays.asList(11, 12)).size());
		assertTrue(ssService.getByDayAreaAndSsGroupIds(d("2015-03-01"), d("2015-03-04"), Collections.<Integer>emptyList()).isEmpty());
	}

	@Test
	public void userStatisticsAndRatios() {
		rows("eby_statistics_user", "day, city_id, total_finish_count, total_old_back_count, total_twice_use_count",
				"'2015-03-01',1,0,4,1", "'2015-03-02',1,12,3,6", "'2015-03-02',2,5,5,5");
		StatisticsUser user = userService.get(d("2015-03-02"), 1);
		// For city 1 on 03-02, 3 / 12 = 0.25 and 6 / 12 = 0.5, both taken over total_finish_count.
		assertEquals(0.25f, user.getTotalOldBackRatio(), 1e-6);
		assertEquals(0.5f, user.getTotalTwiceUseRatio(), 1e-6);
		List<StatisticsUser> users = userService.get(d("2015-03-01"), d("2015-03-02"), 1);
		assertEquals(2, users.size());
		// The 03-01 row has total_finish_count 0, and its ratio must be exactly 0, not NaN.
		assertEquals(0f, users.get(0).getTotalOldBackRatio(), 0);

		rows("eby_statistics_user_month", "month, city_id, finish_count, back_count, trans_count",
				"'2015-03-01',1,20,5,2", "'2015-04-01',1,0,3,3", "'2015-05-01',1,1,1,1", "'2015-03-01',2,1,1,1");
		// Any day inside March selects the 2015-03-01 month row, giving back 5 / 20 = 0.25 and
		// trans 2 / 20 = 0.1.
		StatisticsUserMonth month = userMonthService.get(d("2015-03-15"), 1);
		assertEquals(0.25f, month.getBackRatio(), 1e-6);
		assertEquals(0.1f, month.getTransRatio(), 1e-6);
		// March and April fall in the range, but May and city 2 do not. April's finish_count of 0
		// must give ratios of exactly 0.
		List<StatisticsUserMonth> months = userMonthService.getByMonthArea(d("2015-03-10"), d("2015-04-10"), 1);
		assertEquals(2, months.size());
		assertEquals(0f, months.get(1).getBackRatio(), 0);
		assertEquals(0f, months.get(1).getTransRatio(), 0);
	}

	@Test
	public void baoyangTransAndKpi() {
		clean("eby_statistics_baoyang_trans");
		// Each row gives the city, the source count and then the one- to five-day transform
		// counts.
		int[][] counts = { { 1, 200, 5, 4, 3, 2, 1, 0, 0 }, { 2, 0, 1, 0, 0, 0, 0, 0, 0 } };
		for (int[] c : counts) {
			StatisticsBaoyangTrans t = new StatisticsBaoyangTrans();
			t.setDay(d("2015-03-02"));
			t.setCityId(c[0]);
			t.setSourceCount(c[1]);
			t.setTransformOneDay(c[2]);
			t.setTransformTwoDay(c[3]);
			t.setTransformThreeDay(c[4]);
			t.setTransformFourDay(c[5]);
			t.setTransformFiveDay(c[6]);
			baoyangService.add(t);
		}
		List<StatisticsBaoyangTrans> trans = baoyangService.getByDay(d("2015-03-02"));
		assertEquals(2, trans.size());
		// trans7day gives 15, the sum 5 + 4 + 3 + 2 + 1 of the set day counts, and 15 / 200 =
		// 0.075. City 2 has source count 0 and must give 0.
		assertEquals(15, trans.get(0).trans7day());
		assertEquals(0.075f, trans.get(0).ratio7day(), 1e-6);
		assertEquals(0f, trans.get(1).ratio7day(), 0);
		// Deleting by day and city 1 leaves city 2's row for the same day.
		baoyangService.deleteByDayCity(d("2015-03-02"), 1);
		trans = baoyangService.getByDay(d("2015-03-02"));
		assertEquals(1, trans.size());
		assertEquals(2, trans.get(0).getCityId());

		rows("eby_statistics_kpi", "month, order_count, baoyang_order_count", "'2015-03-01',1000,600");
		rows("eby_statistics_kpi_progress", "month, order_count, baoyang_order_count", "'2015-03-01',400,300");
		// A date matches the month that contains it, so 03-20 finds the 2015-03-01 row, while
		// April has no row and gives null.
		assertEquals(1000, kpiService.getKpiByMonth(d("2015-03-20")).getOrderCount());
		assertEquals(300, kpiService.getKpiProgressByMonth(d("2015-03-20")).getBaoyangOrderCount());
		assertNull(kpiService.getKpiByMonth(d("2015-04-01")));
	}
}
