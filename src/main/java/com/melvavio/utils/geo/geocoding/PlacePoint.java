/*
 * Latitude and longitude pair that holds a geocoding result; it starts at 0.0 for both until set.
 */
package com.melvavio.utils.geo.geocoding;

/**
 * 地址编码得到的经纬度
 */
public class PlacePoint {
	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
