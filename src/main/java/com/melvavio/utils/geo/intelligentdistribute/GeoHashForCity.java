/*
 * Splits a city into a square of 25-bit geohash cells around a centre point, numbers them row by
 * row, and files each order into the cell holding its coordinates. Every created cell goes both
 * into this map, keyed by GeoHash, and into a list kept in creation order for sorting and
 * printing. initCity must run before addOrder, or else each order lands in a cell created on the
 * fly and numbered from 10000 upward.
 */
package com.melvavio.utils.geo.intelligentdistribute;

import ch.hsr.geohash.GeoHash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @className GeoHashForCity.java
 * @description 城市最初的单元化处理的核心类
 *
 */
public class GeoHashForCity<T> extends HashMap<GeoHash, DistributeUnit<T>> {

	private static final long serialVersionUID = 1L;
	private double initLatitude = 0;
	private double initLongitude = 0;
	/**
	 * Receives every unit created, including out-of-grid ones from addOrder; the map keeps one
	 * unit per GeoHash, while this list keeps every unit added.
	 */
	private DistrubuteUnitList<T> cityDistributeUnits = new DistrubuteUnitList<T>();

	/**
	 * Number of cells reached in each direction from the centre, giving rows and columns of 2 x 7
	 * + 1 = 15 cells.
	 */
	public static final int cityLimit = 7;
	public static final double BEIJING_CENTER_LATITUDE=39.912093958503;
	public static final double BEIJING_CENTER_LONGITUDE=116.40393612824;
	
	/**
	 * 当城市在编码之前，无限递增城市的编号，来组成客单编号队列
	 */
	private int unlimitCityNum = 10000;
	
	private final int NUMBEROFBITS = 25;

	public GeoHashForCity(double latitude, double longitude) {
		this.initLatitude = latitude;
		this.initLongitude = longitude;
	}

	/**
	 * 1.取出初始经纬度 <br/>
	 * 2.向左右方向各扩展预定长度的geoHash <br/>
	 * 3.向上下方向各扩展预定长度的geoHash <br/>
	 * 4.每个geoHash的编号，以中心经纬度编号为基础，从中心点自由发散式增长 <br/>
	 */
	public void initCity() {
		GeoHash geoHash = GeoHash.withBitPrecision(initLatitude, initLongitude, NUMBEROFBITS);
		// With 15 cells per row, 113 puts the centre in the middle of 1..225. The centre row runs
		// 106..120, the top row 1..15 and the bottom row 211..225, each from west to east.
		int initNum = 113;
		DistributeUnit<T> distributeUnit = createAndInitDistributeUnit(geoHash, null, initNum);
		List<DistributeUnit<T>> centerLine = new ArrayList<DistributeUnit<T>>();
		centerLine.add(distributeUnit);
		
		//求中心点左右时
		List<DistributeUnit<T>> leftGeoHash = stepLeft(distributeUnit, cityLimit);
		List<DistributeUnit<T>> rightGeoHash = stepRight(distributeUnit, cityLimit);
		centerLine.addAll(leftGeoHash);
		centerLine.addAll(rightGeoHash);
		
		//求XY轴上各点上下时 
		stepUp(centerLine);
		stepDown(centerLine);
	}
	
	public boolean addOrder(double latitude,double longitude,T order){
		GeoHash geoHash = GeoHash.withBitPrecision(latitude, longitude, NUMBEROFBITS);
		DistributeUnit<T> distributeUnit = this.get(geoHash);
		if(distributeUnit==null){
			// An order outside the grid gets a new cell numbered from the counter, and the method
			// reports false; later orders in that same cell are then found in the map.
			createAndInitDistributeUnit(latitude, longitude, order,unlimitCityNum++);
			return false;
		}
		distributeUnit.getOrderIds().add(order);
		return true;
	}

	public DistrubuteUnitList<T> getCityDistributeUnits(){
		return cityDistributeUnits;
	}
	private List<DistributeUnit<T>> stepDown(List<DistributeUnit<T>> centerLine) {
		List<DistributeUnit<T>> list=new ArrayList<DistributeUnit<T>>();
		for (DistributeUnit<T> distributeUnit : centerLine) {
			GeoHash geoHash = distributeUnit.getGeoHash();
			int num=distributeUnit.getNum();
			for(int i=0;i<cityLimit;i++){
				GeoHash down=geoHash.getSouthernNeighbour();
				// Moving one cell south adds one row of 15 to the number, which keeps the
				// row-by-row numbering; stepUp subtracts 15 the same way.
				num+=15;
				DistributeUnit<T> downUnit=createAndInitDistributeUnit(down,null,num);
				list.add(downUnit);
				geoHash=down;
			}
		}
		return list;
		
	}
	private List<DistributeUnit<T>> stepUp(List<DistributeUnit<T>> centerLine) {
		List<DistributeUnit<T>> list=new ArrayList<DistributeUnit<T>>();
		for (DistributeUnit<T> distributeUnit : centerLine) {
			GeoHash geoHash = distributeUnit.getGeoHash();
			int num=distributeUnit.getNum();
			for(int i=0;i<cityLimit;i++){
				GeoHash up=geoHash.getNorthernNeighbour();
				num-=15;
				DistributeUnit<T> upUnit=createAndInitDistributeUnit(up,null,num);
				list.add(upUnit);
				geoHash=up;
			}
		}
		return list;
	}
	private List<DistributeUnit<T>> stepRight(DistributeUnit<T> distributeUnit,int l) {
		GeoHash geoHash = distributeUnit.getGeoHash();
		int num=distributeUnit.getNum();
		List<DistributeUnit<T>> list=new ArrayList<DistributeUnit<T>>();
		for(int i=0;i<l;i++){
			GeoHash right=geoHash.getEasternNeighbour();
			// East and west neighbours differ by one in number, which stepLeft mirrors by counting
			// down.
			num++;
			DistributeUnit<T> rightUnit=createAndInitDistributeUnit(right,null,num);
			list.add(rightUnit);
			geoHash=right;
		}
		return list;
	}

	
	private List<DistributeUnit<T>> stepLeft(DistributeUnit<T> distributeUnit,int l) {
		GeoHash geoHash = distributeUnit.getGeoHash();
		int num=distributeUnit.getNum();
		List<DistributeUnit<T>> list=new ArrayList<DistributeUnit<T>>();
		for(int i=0;i<l;i++){
			GeoHash left=geoHash.getWesternNeighbour();
			num--;
			DistributeUnit<T> leftUnit=createAndInitDistributeUnit(left,null,num);
			list.add(leftUnit);
			geoHash=left;
		}
		return list;
	}

	private DistributeUnit<T> createAndInitDistributeUnit(double latitude,double longitude,T order,int num){
		GeoHash hash = GeoHash.withBitPrecision(latitude, longitude, NUMBEROFBITS);
		return createAndInitDistributeUnit(hash,order,num);
	}
	private DistributeUnit<T> createAndInitDistributeUnit(GeoHash hash,T order,int num){
		DistributeUnit<T> unit=new DistributeUnit<T>(hash);
		unit.setNum(num);
		if(order!=null)
			unit.getOrderIds().add(order);
		// A repeated GeoHash replaces the earlier unit in the map, while the list below keeps
		// both.
		this.put(hash, unit);
		cityDistributeUnits.add(unit);
		
		return unit;
	}
}
