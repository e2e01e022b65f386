/*
 * Exposes driving time and straight-line distance between two points by delegating to
 * BaiduMapUtil.
 */
package com.melvavio.utils;

/**
 * 两点间的行车时间与直线距离
 */
public class DistanceUtil {

	/**
	 * 驾车时间(秒)，由百度地图路线服务算出
	 */
	public static int getDurtion(String lat1, String lon1, String lat2, String lon2) {
		// One HTTP call per use; a service error surfaces as BaiduMapUtil's IllegalStateException.
		return BaiduMapUtil.distanceBetween2(lat1, lon1, lat2, lon2).getDuration();
	}

	/**
	 * 直线距离(米)
	 */
	public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
		return BaiduMapUtil.simapleDistance(lat1, lon1, lat2, lon2);
	}
}
