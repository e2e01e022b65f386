/*
 * Seeds cars, worker links and users in two regions, then checks that the daily roster service
 * builds one row per assigned worker of a region on the first read and reuses those rows
 * afterwards. setUp wipes the tables before each test, so the row counts read straight from db are
 * exact. The tests read the roster, the per-car leaders and the lookup maps, then edit and delete
 * roster rows. They also read the older daily-car table and search workers by pinyin.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.User;
import com.melvavio.model.c.DailyServiceCarNew;
import com.melvavio.service.ServiceCarWorkerService;
import com.melvavio.service.orderassign.DailyServiceCarNewService;
import com.melvavio.service.orderassign.DailyServiceCarService;
import com.melvavio.service.orderassign.WorkerService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 每日人员：当天第一次读时由车辆与人员关系生成
 */
public class CrewTest extends DispatchTest {

	@Autowired
	DailyServiceCarNewService dailyServiceCarNewService;
	@Autowired
	DailyServiceCarService dailyServiceCarService;
	@Autowired
	ServiceCarWorkerService serviceCarWorkerService;
	@Autowired
	WorkerService workerService;

	/**
	 * Generated car ids shared by the tests: limited gets two workers and free gets one.
	 */
	int limited, free;

	@Before
	public void setUp() {
		clean("eby_service_car", "eby_service_car_worker", "eby_daily_service_car_new", "eby_daily_service_car", "eby_unable_service_car",
				"eby_user", "eby_role_user");
		// The last digit of limited's plate is one of the restricted tail digits named for DAY,
		// and free's is not, so only limited is expected to be paused.
		limited = car(52, 3, "京A12345", 1);
		free = car(52, 4, "京A12341", 1);
		// This car is in region 77 and has no workers, so it shows that reads for region 52 leave
		// it out.
		car(77, 5, "粤B12341", 1);
		// Car ids go in as strings to match the string uid column. leader_status 1 marks uid 8 on
		// limited. free's only worker, uid 9, has status 0, yet the test later expects 9 as free's
		// leader.
		db.update("insert into eby_service_car_worker (service_car_id, uid, user_name, leader_status) values (?, '7', '张三', 0), (?, '8', '李四', 1), (?, '9', '王五', 0)",
				"" + limited, "" + limited, "" + free);
		// Every pinyin starts with "zhang", so searchWorker("zhang") matches all three users and
		// only the role rows decide which ones come back.
		for (int id = 7; id <= 9; id++)
			db.update("insert into eby_user (id, username, pinyin) values (?, ?, ?)", id, "u" + id, "zhang" + id);
		serviceCarWorkerService.cleanServiceCarWorker();
	}

	@Test
	public void rosterIsGeneratedOnceWithLeaders() {
		// The first read generates the roster: three rows, one per worker on a region-52 car, with
		// limited's rows first.
		List<DailyServiceCarNew> roster = dailyServiceCarNewService.getDailyServiceCarNewByDay(52, DAY);
		assertEquals(3, roster.size());
		DailyServiceCarNew row = roster.get(0);
		assertEquals(limited, row.getServiceCarId());
		assertEquals(3, row.getStationId());
		assertEquals("京A12345", row.getCarPlateNumber());
		assertEquals(DAY, row.getServeDay());
		// 限号车当天暂停派单
		assertEquals(1, db.queryForObject("select count(*) from eby_unable_service_car where service_car_id = ? and `from` = ? and `to` = ?",
				Integer.class, limited, DAY, DAY).intValue());

		// Both the roster rows and the single pause row stay at their first-read counts, so the
		// repeat read did not generate again. The following day reports as not generated.
		assertTrue(dailyServiceCarNewService.generatedDailyServiceCar(52, DAY));
		assertFalse(dailyServiceCarNewService.generatedDailyServiceCar(52, "20250708"));
		assertEquals(3, dailyServiceCarNewService.getDailyServiceCarNewByDay(52, DAY).size());
		assertEquals(3, db.queryForObject("select count(*) from eby_daily_service_car_new", Integer.class).intValue());
		assertEquals(1, db.queryForObject("select count(*) from eby_unable_service_car", Integer.class).intValue());

		// With no roster for the given day, the leader lookup returns 0.
		assertEquals(8, dailyServiceCarNewService.getCarDailyLeader(limited, DAY));
		assertEquals(9, dailyServiceCarNewService.getCarDailyLeader(free, DAY));
		assertEquals(0, dailyServiceCarNewService.getCarDailyLeader(free, "20250708"));
		// dailyCarWorkerMap fills the passed leaders map as a side effect. Only limited gets an
		// entry, even though getCarDailyLeader reports 9 for free.
		Map<Integer, Integer> leaders = new HashMap<>();
		Map<Integer, List<User>> workers = dailyServiceCarNewService.dailyCarWorkerMap(52, DAY, leaders);
		// The worker lists resolve uids to eby_user rows, in uid order.
		assertEquals(List.of("u7", "u8"), workers.get(limited).stream().map(User::getUsername).collect(Collectors.toList()));
		assertEquals(Map.of(limited, 8), leaders);
		assertEquals(2, dailyServiceCarNewService.carDailyMap(52, DAY).get(limited).size());
		assertEquals(free, dailyServiceCarNewService.userCarMap(52, DAY).get(9).getServiceCarId());
	}

	@Test
	public void rosterLookupsAndEditsFollowCallers() {
		// This read is needed to generate the roster before the lookups below.
		dailyServiceCarNewService.getDailyServiceCarNewByDay(52, DAY);
		assertEquals(limited, dailyServiceCarNewService.getDailyServiceCarNewByUid(DAY, 8).getServiceCarId());
		assertEquals(2, dailyServiceCarNewService.getDailyServiceCarNewByServiceCarId(52, DAY, limited).size());
		dailyServiceCarNewService.updateStationByDay(limited, DAY, 6);
		// get(1) is the second of limited's two rows, so the station change reaches every row of
		// that car.
		assertEquals(6, dailyServiceCarNewService.getDailyServiceCarNewByCar(limited, DAY).get(1).getStationId());
		dailyServiceCarNewService.deleteByCarDay(limited, DAY);
		assertTrue(dailyServiceCarNewService.getDailyServiceCarNewByCar(limited, DAY).isEmpty());
		// Only free's row remains, and the read does not regenerate the deleted rows.
		assertEquals(1, dailyServiceCarNewService.getDailyServiceCarNewByDay(52, DAY).size());

		// One row per region is inserted into the older table, so the region filter decides that
		// uid 7 maps to free and uid 9's row is ignored.
		db.update("insert into eby_daily_service_car (region_id, serve_day, service_car_id, user_id) values (52, ?, ?, 7), (77, ?, ?, 9)", DAY, free, DAY, free);
		assertEquals(7, dailyServiceCarService.getDailyServiceCarByCarId(52, DAY, free).getUserId());
		assertEquals(free, dailyServiceCarService.userCarMap(52, DAY).get(7).getServiceCarId());
		dailyServiceCarService.deleteDailyServiceCarByDay(52, DAY);
		assertTrue(dailyServiceCarService.getDailyServiceCars(52, DAY).isEmpty());

		// getWorkers reads the car-worker links, not the daily roster that was just deleted.
		assertEquals(2, serviceCarWorkerService.getWorkers(limited).size());
		// uid is stored as a string, hence the parse.
		assertEquals(List.of(9), serviceCarWorkerService.carWorkersMap(List.of(free, limited)).get(free).stream()
				.map(w -> Integer.parseInt(w.getUid())).collect(Collectors.toList()));
	}

	@Test
	public void workerSearchKeepsArtificersAndUsersWithoutRole() {
		// Role 2 for user 7 and role 3 for user 8, while user 9 has no role. The result keeps 7
		// and 9, so role 3 is filtered out.
		db.update("insert into eby_role_user (user_id, role_id) values (7, 2), (8, 3)");
		assertEquals(List.of(7, 9), workerService.searchWorker("zhang").stream().map(User::getId).collect(Collectors.toList()));
		// No seeded pinyin starts with "li".
		assertTrue(workerService.searchWorker("li").isEmpty());
	}
}
