/*
 * Checks StationService's station lists, which depend on the user's role and station links, and
 * its nearest-station ordering. It also checks RegionService's province-city-district tree cached
 * in Redis, address joining, name-to-id lookup and several region caches. setUp clears stations,
 * station links and regions, and each test seeds its own rows.
 */
package com.melvavio.dispatch;

import static org.junit.Assert.*;

import com.melvavio.model.User;
import com.melvavio.model.orderassign.Station;
import com.melvavio.service.RedisService;
import com.melvavio.service.RegionService;
import com.melvavio.service.StationService;
import com.melvavio.model.conste.CacheConstEnum;

import java.util.List;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StationRegionTest extends DispatchTest {

	@Autowired
	StationService stationService;
	@Autowired
	RegionService regionService;
	@Autowired
	RedisService redisService;

	@Before
	public void setUp() {
		clean("eby_station", "eby_station_user", "eby_region");
	}

	private List<String> names(List<Station> stations) {
		return stations.stream().map(Station::getName).collect(Collectors.toList());
	}

	@Test
	public void stationsByRoleAndNearestFirst() {
		int xz = station(52, "西站", 39.90194, 116.32713);
		int gm = station(52, "国贸", 39.915346, 116.466782);
		station(52, "中关村", 39.983424, 116.322987);
		// 望京 is created and then marked as not assignable. 福田 is in region 77.
		db.update("update eby_station set can_assign = 0 where id = ?", station(52, "望京", 39.996794, 116.487581));
		station(77, "福田", 22.54, 114.05);
		// User 5 is linked only to 西站 and 国贸.
		db.update("insert into eby_station_user (station_id, user_id) values (?, 5), (?, 5)", xz, gm);

		User user = new User();
		user.setId(5);
		user.setRoleId(1);
		// Role 1 sees all five stations, including the other city's and the unassignable one.
		assertEquals(5, stationService.getAllStation(user).size());
		user.setRoleId(5);
		// Role 5 sees only linked stations, in insert order.
		assertEquals(List.of("西站", "国贸"), names(stationService.getAllStation(user)));
		user.setRoleId(2);
		// Role 2 sees everything by default and only its linked stations when the flag is true.
		assertEquals(5, stationService.getAllStation(user).size());
		assertEquals(2, stationService.getAllStation(user, true).size());
		user.setId(6);
		// User 6 has no links, so the flagged list is empty. A null user also gives an empty list.
		assertTrue(stationService.getAllStation(user, true).isEmpty());
		assertTrue(stationService.getAllStation(null).isEmpty());
		assertEquals("国贸", stationService.getStationMap().get(gm).getName());

		// 三元桥附近：望京不可派单
		assertEquals(List.of("国贸", "中关村", "西站"), names(stationService.getNearestStation(52, 39.96, 116.45)));
	}

	@Test
	public void regionsTreeAddressAndIds() {
		// Types run from 0 to 3 down the tree. District 54 is disabled just after it is inserted.
		region(1, 0, "中国", 0);
		region(2, 1, "北京", 1);
		region(52, 2, "北京", 2);
		region(53, 52, "海淀区", 3);
		region(54, 52, "朝阳区", 3);
		region(10, 1, "广东", 1);
		region(76, 10, "广州市", 2);
		db.update("update eby_region set status = 0 where id = 54");

		// Dropping the cache key forces the tree to be built from the database.
		redisService.delete(CacheConstEnum.PART_REGION.getKey());
		JSONArray tree = regionService.getPartRegions();
		// There are two provinces. Under Beijing city only 53 appears as a district, because 54
		// has status 0.
		assertEquals(2, tree.size());
		JSONObject beijing = tree.getJSONObject(0).getJSONArray("cities").getJSONObject(0);
		assertEquals(52, beijing.getInt("id"));
		assertEquals(1, beijing.getJSONArray("districts").size());
		assertEquals("海淀区", beijing.getJSONArray("districts").getJSONObject(0).getString("region_name"));
		// 其后从 Redis 取
		db.update("delete from eby_region where id = 53");
		// Deleting a district row does not change the result, so the tree now comes from Redis,
		// with an expiry set.
		assertEquals(tree.toString(), regionService.getPartRegions().toString());
		assertTrue(redisService.ttl(CacheConstEnum.PART_REGION.getKey()) > 0);
		// The cache is dropped and 53 is restored for the calls below.
		redisService.delete(CacheConstEnum.PART_REGION.getKey());
		region(53, 52, "海淀区", 3);

		// 直辖市只写一次，区名已在地址开头时不重复
		assertEquals("北京海淀区中关村大街1号", regionService.joinAddress(2, 52, 53, "中关村大街1号"));
		assertEquals("北京海淀区上地十街", regionService.joinAddress(2, 52, 53, "海淀区上地十街"));
		// District id 0 and a null street give just the province and city names.
		assertEquals("广东广州市", regionService.joinAddress(10, 76, 0, null));
		// getIds matches names with or without the "市" suffix and returns JSON. An unknown
		// district leaves regionId out.
		assertEquals("{\"cityId\":52,\"regionId\":53}", regionService.getIds("北京市", "海淀区"));
		assertEquals("{\"cityId\":76}", regionService.getIds("广州", "天河区"));
		assertEquals(76, regionService.getCityByName("广州市").getId());
		// Only the type-2 regions count as open cities.
		assertEquals(List.of(52, 76), regionService.getOpenCityMap().keySet().stream().sorted().collect(Collectors.toList()));
		// The disabled district 54 is still counted here.
		assertEquals(2, regionService.getRegionsByTypeParent(3, 52).size());
		assertEquals("海淀区", regionService.getRegionCache(53).getRegionName());
	}
}
