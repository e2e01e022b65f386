/*
 * Holds the shared fixtures for the dispatch tests: each helper inserts one row with fixed
 * defaults and, where it returns an int, passes back the generated id from insert. at() builds
 * times on the calendar day that DAY spells, so orders, assignments and service times line up.
 * Coordinates are stored as strings.
 */
package com.melvavio.dispatch;

import com.melvavio.ContextTest;

import java.util.Date;
import java.util.GregorianCalendar;


/**
 * 派单测试的公共数据：服务日 2025-07-07 为星期一，北京(52)尾号 5、0 限行
 */
public abstract class DispatchTest extends ContextTest {

	/**
	 * Compact year-month-day text used as serve_day and service_time_day.
	 */
	protected static final String DAY = "20250707";

	/** 地区 id 由调用方给出，北京为 52 */
	protected void region(int id, int parentId, String name, int type) {
		db.update("insert into eby_region (id, parent_id, region_name, region_type, status) values (?, ?, ?, ?, 1)", id, parentId, name, type);
	}

	protected int station(int cityId, String name, double lat, double lon) {
		// lat and lon are turned into text by concatenation, and can_assign is always 1.
		return insert("insert into eby_station (name, city_id, lat, lon, can_assign) values (?, ?, ?, ?, 1)", name, cityId, "" + lat, "" + lon);
	}

	protected int car(int regionId, int stationId, String plate, int status) {
		// number and maintain_type are fixed at 1.
		return insert("insert into eby_service_car (region_id, station_id, car_plate_number, number, status, maintain_type) values (?, ?, ?, 1, ?, 1)",
				regionId, stationId, plate, status);
	}

	/** 已审核、待处理配件的北京订单 */
	protected int order(double lat, double lon) {
		// The status, pick status, maintenance type, city 52 and warehouse 0 are hard-coded, and
		// service_time_day is always DAY.
		return insert("insert into eby_order (status, pick_status, maintance_type, customer_city_id, service_time_day, latitude, longitude, warehouse_id)"
				+ " values (2, -1, 1, 52, ?, ?, ?, 0)", DAY, "" + lat, "" + lon);
	}

	protected int assign(int carId, int orderId, double lat, double lon, int fromHour, int toHour) {
		// begin_time and end_time fall on whole hours of DAY.
		return insert("insert into eby_order_assign (serve_day, lat, lon, service_car_id, order_id, begin_time, end_time) values (?, ?, ?, ?, ?, ?, ?)",
				DAY, "" + lat, "" + lon, carId, orderId, at(fromHour, 0), at(toHour, 0));
	}

	/** 服务日当天的时刻 */
	protected static Date at(int hour, int minute) {
		// GregorianCalendar months start at zero, so 6 is the seventh month, which matches DAY.
		// The result uses the default time zone.
		return new GregorianCalendar(2025, 6, 7, hour, minute).getTime();
	}
}
