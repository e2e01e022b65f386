/*
 * Tests service-car rules in region 52: which cars are usable on a day after plate limits, pauses
 * and status; how cars are numbered per station and moved between stations; reuse of a station's
 * virtual car; import from an xls sheet; tool-kit readiness against templates and special outbound
 * lists; and per-day assignment status. setUp empties the tables involved and creates the region
 * and one station, and each test adds its own cars.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.ServiceCar;
import com.melvavio.service.ServiceCarPresentService;
import com.melvavio.service.ServiceCarService;
import com.melvavio.service.orderassign.AssignStatusService;
import com.melvavio.service.orderassign.ServiceCarAssignService;
import com.melvavio.service.orderassign.ServiceCarProductService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CarTest extends DispatchTest {

	@Autowired
	ServiceCarService serviceCarService;
	@Autowired
	ServiceCarPresentService serviceCarPresentService;
	@Autowired
	ServiceCarProductService serviceCarProductService;
	@Autowired
	ServiceCarAssignService serviceCarAssignService;
	@Autowired
	AssignStatusService assignStatusService;

	int station;

	@Before
	public void setUp() {
		clean("eby_region", "eby_station", "eby_service_car", "eby_unable_service_car", "eby_service_car_present", "eby_daily_service_car_new",
				"eby_service_car_product", "eby_service_car_product_templet", "eby_product", "eby_warehouse_special_out_list",
				"eby_warehouse_special_out_list_item", "eby_service_car_assign", "eby_assign_status");
		region(52, 1, "北京", 2);
		station = station(52, "西站", 39.90, 116.32);
	}

	/**
	 * Reduces cars to their plate numbers so results compare as sets, ignoring order.
	 */
	private Set<String> plates(List<ServiceCar> cars) {
		return cars.stream().map(ServiceCar::getCarPlateNumber).collect(Collectors.toSet());
	}

	@Test
	public void plateLimitOfWeekdayKeepsRightCars() {
		// Six cars end in 5, 0, 1, 2, 3 and 4: 5 and 0 are limited on DAY, 2 has status 0, 3 is
		// paused over a span ending on DAY, and 4 has maintain type 2.
		car(52, station, "京A12345", 1);
		car(52, station, "京A12340", 1);
		int ok = car(52, station, "京A12341", 1);
		car(52, station, "京A12342", 0);
		int unable = car(52, station, "京A12343", 1);
		int maintain2 = car(52, station, "京A12344", 1);
		db.update("update eby_service_car set maintain_type = 2 where id = ?", maintain2);
		db.update("insert into eby_unable_service_car (service_car_id, `from`, `to`) values (?, '20250701', ?)", unable, DAY);

		// 星期一尾号 5、0 限行，状态 0 和暂停派单的车不算
		assertEquals(Set.of("京A12341", "京A12344"), plates(serviceCarService.getCarsNolimitFromDB(DAY, 52)));
		// The maintenance-only list drops the maintain type 2 car, leaving only the plate ending
		// 1.
		assertEquals(Set.of("京A12341"), plates(serviceCarService.getMaintainOnlyCarsFromDB(DAY, 52)));
		ServiceCar car = serviceCarService.get(ok);
		// The plate ending 1 is limited on the other test day in region 52 but not in region 77,
		// and a virtual car is not limited.
		assertTrue(serviceCarService.isLimitNo(car, "20250708", 52));
		assertFalse(serviceCarService.isLimitNo(car, "20250708", 77));
		// 2015-07-12 之前星期一为 1、6
		assertTrue(serviceCarService.isLimitNo(car, "20150706", 52));
		car.setVirtual(true);
		assertFalse(serviceCarService.isLimitNo(car, "20250708", 52));

		// 可用车数当天第一次读时记下
		assertEquals(2, serviceCarPresentService.getServiceCarPresent(52, DAY).getCount());
		car(52, station, "京A12346", 1);
		assertEquals(2, serviceCarPresentService.getServiceCarPresent(52, DAY).getCount());
	}

	@Test
	public void registryNumbersCarsPerStationAndMovesTodaysCrew() {
		int other = station(52, "国贸", 39.91, 116.46);
		// The existing car here gets number 5, so the next car at this station must be 6,
		// following the 5 rather than the car count.
		db.update("update eby_service_car set number = 5 where id = ?", car(52, station, "京A00001", 1));
		ServiceCar car = new ServiceCar();
		car.setRegionId(52);
		car.setStationId(station);
		serviceCarService.add(car);
		assertEquals(6, serviceCarService.get(car.getId()).getNumber());
		ServiceCar second = new ServiceCar();
		second.setRegionId(52);
		second.setStationId(other);
		serviceCarService.add(second);
		// The first car at the other station starts at 1, and add writes the number back onto the
		// object passed in.
		assertEquals(1, second.getNumber());

		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// One crew row for today and one for DAY, both at the old station.
		db.update("insert into eby_daily_service_car_new (region_id, serve_day, service_car_id, station_id, user_id) values (52, ?, ?, ?, 7), (52, ?, ?, ?, 7)",
				today, car.getId(), station, DAY, car.getId(), station);
		car.setStationId(other);
		// Moving the car rewrites the station on today's crew row only; the DAY row keeps the old
		// station.
		serviceCarService.update(car);
		assertEquals(other, serviceCarService.get(car.getId()).getStationId());
		assertEquals(other, db.queryForObject("select station_id from eby_daily_service_car_new where serve_day = ?", Integer.class, today).intValue());
		assertEquals(station, db.queryForObject("select station_id from eby_daily_service_car_new where serve_day = ?", Integer.class, DAY).intValue());
		assertEquals(2, serviceCarService.getCarsMap(List.of(car.getId(), second.getId())).size());
		serviceCarService.delete(second.getId());
		assertNull(serviceCarService.get(second.getId()));
	}

	@Test
	public void virtualCarIsReusedAndFreeOnlyOnItsDays() {
		// The virtual plate is the station name, 虚拟车 and the car id.
		ServiceCar first = serviceCarService.getVirtualServiceCar(52, station, DAY);
		assertEquals("西站虚拟车" + first.getId(), serviceCarService.get(first.getId()).getCarPlateNumber());
		// A second request on another day returns the same car instead of creating one.
		ServiceCar again = serviceCarService.getVirtualServiceCar(52, station, "20250710");
		assertEquals(first.getId(), again.getId());
		for (String day : new String[] { DAY, "20250710" })
			assertEquals(Set.of(first.getCarPlateNumber()), plates(serviceCarService.getCarsNolimitFromDB(day, 52)));
		// The virtual car is usable only on the two days it was requested; the nearby days return
		// no cars, since no real cars exist in this test.
		for (String day : new String[] { "20250706", "20250708", "20250711" })
			assertTrue(serviceCarService.getCarsNolimitFromDB(day, 52).isEmpty());
		try {
			// Region 77 has no region row and does not hold the station, and the call must throw
			// IllegalArgumentException.
			serviceCarService.createVirtualServiceCar(77, station, DAY);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void importsCarsFromXlsWithTheirLimitDays() throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		// Row 0 is a header and row 2 is not created, so only the two plates are imported, with
		// zero errors.
		sheet.createRow(0).createCell(0).setCellValue("车牌");
		sheet.createRow(1).createCell(0).setCellValue("京B00005");
		sheet.createRow(3).createCell(0).setCellValue("京B00007");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		String result = serviceCarService.addExcelCars(52, new ByteArrayInputStream(out.toByteArray()));
		assertTrue(result, result.startsWith("成功添加如下车辆：京B00005,京B00007,") && result.endsWith("错误数：0"));

		// The plate is looked up with surrounding spaces and must still be found.
		ServiceCar car = serviceCarService.getServiceCarByPlateNumber(" 京B00005 ");
		assertEquals(0, car.getStatus());
		assertEquals(3, car.getProgress());
		assertEquals(1, car.getMaintainType());
		// Imported cars start with status 0, progress 3, maintain type 1 and the region name as
		// address.
		assertEquals("北京", car.getAddress());
		// 未来 30 天里每个星期一暂停一天
		List<String> days = db.queryForList("select `from` from eby_unable_service_car where service_car_id = ? and `from` = `to`", String.class, car.getId());
		// Any 30 days contain at least four Mondays, and every single-day pause must fall on a
		// Monday.
		assertTrue(days.size() >= 4);
		Calendar calendar = Calendar.getInstance();
		for (String day : days) {
			calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(day));
			assertEquals(Calendar.MONDAY, calendar.get(Calendar.DAY_OF_WEEK));
		}
	}

	@Test
	public void toolKitReadinessAndCarStock() {
		int car = car(52, station, "京A00001", 1);
		int p1 = insert("insert into eby_product (name) values ('扳手')"), p2 = insert("insert into eby_product (name) values ('千斤顶')");
		// Template 1 needs two wrenches and one jack and template 2 needs nine wrenches, so
		// readiness at two wrenches plus a jack matches template 1.
		db.update("insert into eby_service_car_product_templet (templet_id, product_id, count) values (1, ?, 2), (1, ?, 1), (2, ?, 9)", p1, p2, p1);

		// Each add returns 1 when applied; −3 on a stock of 2 would go negative, so it returns 0
		// and the count stays 2.
		assertEquals(1, serviceCarProductService.addServiceCarProductCount(car, p1, 1));
		assertEquals("扳手", serviceCarProductService.getServiceCarProductByProduct(car, p1).getProductName());
		assertFalse(serviceCarService.isToolsReadyNow(car));
		assertEquals(1, serviceCarProductService.addServiceCarProductCount(car, p1, 1));
		assertEquals(0, serviceCarProductService.addServiceCarProductCount(car, p1, -3));
		assertEquals(2, serviceCarProductService.getServiceCarProductByProduct(car, p1).getCount());
		assertEquals(1, serviceCarProductService.getServiceCarProducts(car).size());
		serviceCarProductService.addServiceCarProductCount(car, p2, 1);
		// With two wrenches and one jack the kit is ready, and progress becomes 6.
		assertTrue(serviceCarService.isToolsReadyNow(car));
		assertEquals(6, serviceCarService.get(car).getProgress());

		// 特殊出库单上已出库的件抵掉模板数量
		int out = insert("insert into eby_warehouse_special_out_list (car_number) values ('京A00001')");
		// Two wrench items are processed and one jack item is not, which moves progress to 7; once
		// every item is processed it returns to 6.
		db.update("insert into eby_warehouse_special_out_list_item (special_out_id, product_id, process_status) values (?, ?, 1), (?, ?, 1), (?, ?, 0)",
				out, p1, out, p1, out, p2);
		serviceCarService.outWarehouseOccur("京A00001");
		assertEquals(7, serviceCarService.get(car).getProgress());
		db.update("update eby_warehouse_special_out_list_item set process_status = 1");
		serviceCarService.outWarehouseOccur("京A00001");
		assertEquals(6, serviceCarService.get(car).getProgress());
	}

	@Test
	public void dayStatusAndHalfDayFullness() {
		// Status is kept per region and day; setting 1 and then 2 reuses one row, as the count at
		// the end checks.
		assertFalse(assignStatusService.hasUploadWorker(52, DAY));
		assignStatusService.setStatus(52, DAY, 1);
		assertTrue(assignStatusService.hasUploadWorker(52, DAY));
		assertFalse(assignStatusService.hasReassignUploaded(52, DAY));
		assignStatusService.setStatus(52, DAY, 2);
		assertTrue(assignStatusService.hasReassignUploaded(52, DAY));
		assertFalse(assignStatusService.hasUploadWorker(77, DAY));
		assertEquals(1, db.queryForObject("select count(*) from eby_assign_status", Integer.class).intValue());

		// The first call creates the half-day record for car 9 on DAY, and later calls return the
		// same id, with the forenoon not full.
		int id = serviceCarAssignService.getServiceCarAssignByCar(DAY, 9).getId();
		assertEquals(id, serviceCarAssignService.getServiceCarAssignByCar(DAY, 9).getId());
		assertEquals(0, serviceCarAssignService.getServiceCarAssignByCar(DAY, 9).getIsForenoonFull());
	}
}
