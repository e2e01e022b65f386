/*
 * Holds one geohash cell of the city grid: its fixed cell, a position number used for sorting, the
 * orders that fell inside it, and a place label.
 */
package com.melvavio.utils.geo.intelligentdistribute;

import ch.hsr.geohash.GeoHash;

import java.util.ArrayList;
import java.util.List;

/**
 * @className DistributeUnit.java
 * @description geoHash单元
 *
 */
public class DistributeUnit<T> {
	private int num=0;
	/**
	 * Starts empty, so callers append orders through the getter; setOrderIds swaps in another
	 * list.
	 */
	private List<T> orderIds=new ArrayList<T>();
	private GeoHash geoHash;
	private String place;
	private int stationId;
	private List<Integer> serviceCarIdList;
	private int crowdingLevel;
	
	public DistributeUnit(GeoHash geoHash) {
		super();
		this.geoHash = geoHash;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public List<T> getOrderIds() {
		return orderIds;
	}

	public void setOrderIds(List<T> orderIds) {
		this.orderIds = orderIds;
	}

	public GeoHash getGeoHash() {
		return geoHash;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	
}
