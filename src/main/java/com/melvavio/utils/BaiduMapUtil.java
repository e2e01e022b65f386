/*
 * Static helpers around Baidu map web services and a local geodesy calculation. The geocoding,
 * coordinate conversion and route services are HTTP GET calls through HttpClientUtil that build
 * the URL from the configured base URL and ak and parse the JSON reply. The straight-line distance
 * is computed locally and needs no network.
 */
package com.melvavio.utils;

import com.melvavio.model.Order;
import com.melvavio.model.Region;
import com.melvavio.model.orderassign.Distance;
import com.melvavio.model.orderassign.Location;
import com.melvavio.model.orderassign.Point;
import com.melvavio.utils.geo.geocoding.GeoCoding;
import com.melvavio.utils.geo.geocoding.PlacePoint;

import java.io.IOException;

import ch.hsr.geohash.WGS84Point;
import ch.hsr.geohash.util.VincentyGeodesy;

import net.sf.json.JSONObject;

/**
 * 百度地图 web 服务：地址编码、搜狗坐标转换、两点间行车时间与距离，以及直线距离
 * 服务地址与 ak 取自 web.properties 的 baidu.map.url、baidu.map.ak
 */
public class BaiduMapUtil {

	/**
	 * Read once when the class loads; a system property of the same name takes precedence over
	 * web.properties.
	 */
	public final static String BAIDU_MAP_URL = WebPropertiesUtil.getInstance().getValue("baidu.map.url");
	public final static String BAIDU_MAP_AK = WebPropertiesUtil.getInstance().getValue("baidu.map.ak");

	/**
	 * 城市内的地址编码，解析不到为 null
	 */
	public static Location parseLocation(Region cityRegion, String address) throws IOException {
		// The city name narrows the geocoding search to that region.
		PlacePoint placePoint = new GeoCoding().fetchPlacePoint(address, cityRegion.getRegionName());
		return placePoint == null ? null : new Location(placePoint.getLatitude(), placePoint.getLongitude());
	}

	/**
	 * 搜狗地图的米制坐标(x 经向，y 纬向)转为百度经纬度，失败为 null
	 */
	public static Location parseSogouCoords(Point point) {
		// The point's x and y go into the query in that order, and the from and to parameters are
		// fixed.
		JSONObject json = JSONObject.fromObject(HttpClientUtil.sendGet(BAIDU_MAP_URL + "/geoconv/v1/?coords=" + point.x + "," + point.y
				+ "&from=2&to=5&ak=" + BAIDU_MAP_AK));
		// A reply without a status counts as -1, so it is treated as failure like any non-zero
		// status.
		if (json.optInt("status", -1) != 0)
			return null;
		JSONObject coords = json.getJSONArray("result").getJSONObject(0);
		// Only the first converted point is used; the reply's y becomes latitude and x longitude,
		// matching the Location(lat, lon) order used in parseLocation.
		return new Location(coords.getDouble("y"), coords.getDouble("x"));
	}

	public static Distance distanceBetween2(Order from, Order to) {
		// Passes the orders' coordinate strings unchanged, first order as origin.
		return distanceBetween2(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
	}

	/**
	 * 驾车路线的时间(秒)和距离(米)；服务出错时抛出 IllegalStateException
	 */
	public static Distance distanceBetween2(String lat1, String lon1, String lat2, String lon2) {
		// Each point is sent as "lat,lon"; with one origin and one destination the matrix has one
		// element, read below as element 0.
		String ret = HttpClientUtil.sendGet(BAIDU_MAP_URL + "/direction/v1/routematrix?output=json&origins=" + lat1 + "," + lon1
				+ "&destinations=" + lat2 + "," + lon2 + "&ak=" + BAIDU_MAP_AK);
		JSONObject json = JSONObject.fromObject(ret);
		if (json.optInt("status", -1) != 0)
			throw new IllegalStateException("call baidu routematrix api error! " + ret);
		JSONObject element = json.getJSONObject("result").getJSONArray("elements").getJSONObject(0);
		Distance distance = new Distance();
		distance.setDistance(element.getJSONObject("distance").getInt("value"));
		distance.setDuration(element.getJSONObject("duration").getInt("value"));
		return distance;
	}

	/**
	 * 两点间的直线距离(米)
	 */
	public static double simapleDistance(double lat1, double lon1, double lat2, double lon2) {
		// Vincenty formula on the WGS84 ellipsoid: a geodesic distance, not a road distance.
		return VincentyGeodesy.distanceInMeters(new WGS84Point(lat1, lon1), new WGS84Point(lat2, lon2));
	}
}
