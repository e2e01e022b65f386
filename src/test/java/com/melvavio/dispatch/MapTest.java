/*
 * Checks address geocoding through mapUtil.findedLocation, which takes city and district ids, runs
 * a second keyword search when the first finds nothing, and returns null when both fail. It also
 * checks GeoCoding's place and reverse lookups and that driving duration and road distance grow
 * with the route.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.orderassign.Distance;
import com.melvavio.model.orderassign.Location;
import com.melvavio.utils.BaiduMapUtil;
import com.melvavio.utils.DistanceUtil;
import com.melvavio.utils.MapUtil;
import com.melvavio.utils.geo.geocoding.GeoCoding;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 地址编码与距离，走地图替身 (stubs/places.txt)
 */
public class MapTest extends DispatchTest {

	@Autowired
	MapUtil mapUtil;

	@Test
	public void geocodesAddressWithBaiduThenSogou() throws Exception {
		// findedLocation receives region ids, so regions 52 and 53 are seeded first.
		clean("eby_region");
		region(52, 2, "北京市", 2);
		region(53, 52, "海淀区", 3);
		// 百度：地址里有地名，"2单元"起的部分不参与
		Location location = mapUtil.findedLocation("北京市海淀区上地十街 汇智大厦8号楼2单元301", 52, 53);
		assertEquals(40.050953, Double.parseDouble(location.getLatitude()), 1e-5);
		assertEquals(116.304713, Double.parseDouble(location.getLongitude()), 1e-5);
		// 百度找不到时由搜狗按关键字找，坐标取外框一角并转换
		location = mapUtil.findedLocation("上地十街汇智8号楼", 52, 53);
		// The fallback result is only checked to lie within 0.002 degrees.
		assertEquals(40.050953, Double.parseDouble(location.getLatitude()), 0.002);
		assertEquals(116.304713, Double.parseDouble(location.getLongitude()), 0.002);
		assertNull(mapUtil.findedLocation("不存在的小区", 52, 53));

		GeoCoding geoCoding = new GeoCoding();
		assertEquals(39.915119, geoCoding.fetchPlacePoint("天安门广场", "北京").getLatitude(), 1e-5);
		// The same place name gives null when looked up in the other city.
		assertNull(geoCoding.fetchPlacePoint("天安门广场", "上海"));
		// The reverse lookup takes one "lat,lon" string and returns text.
		assertTrue(geoCoding.fetchPlacePoint("39.99,116.34").contains("五道口"));
	}

	@Test
	public void drivingTimeAndDistanceGrowWithTheWay() {
		// 天安门到西单、到国贸
		int near = DistanceUtil.getDurtion("39.915119", "116.403963", "39.916180", "116.380200");
		int far = DistanceUtil.getDurtion("39.915119", "116.403963", "39.915346", "116.466782");
		// The longer trip must take more than twice as long as the short one.
		assertTrue(near > 60 && far > 2 * near);
		Distance distance = BaiduMapUtil.distanceBetween2("39.915119", "116.403963", "39.915346", "116.466782");
		// Both helpers are expected to return the same duration for the same pair of points.
		assertEquals(far, distance.getDuration());
		double straight = DistanceUtil.getDistance(39.915119, 116.403963, 39.915346, 116.466782);
		// The straight-line distance is in metres: about 5.36 km along the same latitude.
		assertEquals(5360, straight, 50);
		// The road distance must be longer than the straight line.
		assertTrue(distance.getDistance() > straight);
	}
}
