/*
 * Holds a latitude and longitude pair as strings, plus a static table of region centres keyed by
 * region id, the same ids OrderAssignReport uses for regions.
 */
package com.melvavio.model.orderassign;

import java.util.HashMap;
import java.util.Map;

/**
 * 商圈中心地址
 */
public class Location {
	
	/**
	 * Public and mutable; the static block fills it once with five entries.
	 */
	public static Map<Integer, Location> regionCenterMap = new HashMap<Integer, Location>();
	static{
		//北京
		regionCenterMap.put(52, new Location("39.912093958503", "116.40393612824"));
		//广州
		regionCenterMap.put(321, new Location("23.147692562875", "113.35091078818"));
		//深圳
		regionCenterMap.put(77, new Location("22.539741118941", "114.12416446818"));
		//广州
		regionCenterMap.put(76, new Location("23.111710647259", "113.33043303847"));
		//杭州
		regionCenterMap.put(383, new Location("30.249556634929", "120.18718562591"));
	}
	
	String longitude;
	String latitude;
	
	public Location(){}
	
	public Location(String lat, String lon){
		this.latitude = lat;
		this.longitude = lon;
	}
	
	public Location(double lat, double lon){
		this.latitude = String.valueOf(lat);
		this.longitude = String.valueOf(lon);
	}
	
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		// Compares the stored strings, not their numeric values, so "39.9" and "39.90" are
		// different locations. The double constructor produces its strings with String.valueOf
		// formatting.
		if(!(obj instanceof Location))
			return false;
		Location l = (Location)obj;
		if(l.getLatitude().equals(this.latitude) && l.getLongitude().equals(this.longitude) )
			return true;
		return false;
	}
	
	@Override
	public int hashCode() {
		// Built from the same two strings that equals compares, so equal locations hash alike.
		String hash = latitude + longitude;
		return hash.hashCode();
	}
}
