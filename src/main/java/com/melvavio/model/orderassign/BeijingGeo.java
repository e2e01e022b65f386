/*
 * Maps coordinates onto a numbered grid of cells over Beijing and measures distances between
 * cells. A shared GeoHashForCity is built around the city centre and initialised once in the
 * static block. It resolves a 25-bit geohash to its DistributeUnit, whose number names the cell.
 * The neighbour and step methods then work only on those numbers, treating them as cells 1 to 225
 * laid out in rows of LINE_COUNT. meterBetween instead uses the centres of the cells' geohash
 * boxes.
 */
package com.melvavio.model.orderassign;

import ch.hsr.geohash.GeoHash;

import com.melvavio.model.Order;
import com.melvavio.utils.BaiduMapUtil;
import com.melvavio.utils.geo.intelligentdistribute.DistributeUnit;
import com.melvavio.utils.geo.intelligentdistribute.GeoHashForCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 北京的geo，划分成范围，对范围编号。并提供给定当前范围，计算周围范围的方法
 */
public class BeijingGeo {
	
	public final static int NUMBEROFBITS = 25;
	
	public final static int cityLimit = 7;
	public final static int LINE_COUNT = 15;
	public final static double BEIJING_CENTER_LATITUDE = 39.912093958503;
	public final static double BEIJING_CENTER_LONGITUDE = 116.40393612824;
	
	
	private static GeoHashForCity<Order> geoHashForCity = new GeoHashForCity<Order>(BEIJING_CENTER_LATITUDE, BEIJING_CENTER_LONGITUDE);
	static{
		//初始化
		geoHashForCity.initCity();
	}
	
	public static int getOrderGeoNum(Order order){
		// Order coordinates are strings, and Double.parseDouble throws if either one is null or
		// not a number.
		return getPointGeoNum(Double.parseDouble(order.getLatitude()), Double.parseDouble(order.getLongitude()));
	}
	
	/**
	 * 返回点的hash编号
	 * @param latitude
	 * @param longitude
	 * @return
	 */
	public static int getPointGeoNum(double latitude, double longitude){
		// A point with no matching unit in geoHashForCity yields 500, which lies outside the 1 to
		// 225 range that the neighbour and step methods assume.
		GeoHash geoHash = GeoHash.withBitPrecision(latitude, longitude, NUMBEROFBITS);
		DistributeUnit<Order> distributeUnit = geoHashForCity.get(geoHash);
		if (distributeUnit != null) {
			return distributeUnit.getNum();
		}
		return 500;
	}
	
	
	/**
	 * 返回周围单位
	 * @param geoNum
	 * @return
	 */
	public static List<Integer> getAroundGeoNums(int geoNum){
		List<Integer> ret = new ArrayList<Integer>();
		
		// This is the zero-based row of the cell. Each diagonal candidate is kept only when its
		// own row is the one directly above or below, which drops cells that wrap across a row
		// end. For 17 the result is 1, 2, 3, 16, 18, 31, 32, 33; for 16, a row start, it is 1, 2,
		// 17, 31, 32.
		int currentLine = (geoNum -1)/LINE_COUNT;
		
		int leftUp = geoNum - LINE_COUNT -1;
		if(leftUp > 0 && ((leftUp-1)/LINE_COUNT +1)  == currentLine)
			ret.add(leftUp);
		int up = geoNum -LINE_COUNT;
		if(up > 0)
			ret.add(up);
		
		
		
		int rightUp = geoNum - LINE_COUNT + 1;
		if(rightUp > 0 && ((rightUp-1)/LINE_COUNT +1)  == currentLine)
			ret.add(rightUp);
		
		if(geoNum % LINE_COUNT != 1)
			ret.add(geoNum - 1);
		
		if(geoNum % LINE_COUNT != 0)
			ret.add(geoNum + 1);
		
		int leftDown = geoNum + LINE_COUNT - 1;
		if(leftDown < 225 && ((leftDown-1)/LINE_COUNT -1)  == currentLine)
			ret.add(leftDown);
		
		if(geoNum <=  210)
			ret.add(geoNum + LINE_COUNT);
		
		int rightDown = geoNum + LINE_COUNT + 1;
		if(rightDown <= 225 && ((rightDown-1)/LINE_COUNT -1)  == currentLine)
			ret.add(rightDown);
		
		return ret;
	}
	
	public static void divide(int margin){
		
		geoHashForCity.getCityDistributeUnits();
	
	}
	
	/**
	 * 返回两个格子之间的距离
	 * @param distributeUnit1
	 * @param distributeUnit2
	 * @return
	 */
	public static int stepsBetween(DistributeUnit<Order> distributeUnit1, DistributeUnit<Order> distributeUnit2){
		return stepsBetween(distributeUnit1.getNum() , distributeUnit2.getNum());
	}
	
	/**
	 * 返回两个格子之间的距离
	 * @param geoNum1
	 * @param geoNum2
	 * @return
	 */
	public static int stepsBetween(int geoNum1 , int geoNum2){
		int bigger = geoNum1>geoNum2? geoNum1 :geoNum2;
		int smaller = geoNum1<geoNum2?geoNum1:geoNum2;
		
		int line = LINE_COUNT;
		int sbLine = (smaller-1)/line;
		
		int step = 0;
		
		int cursor = bigger;
		while(((cursor-1)/line) >sbLine){
			cursor = cursor - line;
			step ++;
		}
		step += Math.abs(cursor - smaller);
		return step;
	}
	
	
	
	/**
	 * The distance between the centre points of the two cells' geohash boxes, as computed by
	 * BaiduMapUtil.simapleDistance.
	 */
	public static double meterBetween(DistributeUnit<Order> distributeUnit1, DistributeUnit<Order> distributeUnit2){
		double lat1 = distributeUnit1.getGeoHash().getBoundingBoxCenterPoint().getLatitude();
		double lon1 = distributeUnit1.getGeoHash().getBoundingBoxCenterPoint().getLongitude();
		double lat2 = distributeUnit2.getGeoHash().getBoundingBoxCenterPoint().getLatitude();
		double lon2 = distributeUnit2.getGeoHash().getBoundingBoxCenterPoint().getLongitude();
		return  BaiduMapUtil.simapleDistance(lat1, lon1, lat2, lon2);
	}
	
	public static void main(String[] args) {
		// Prints 15, matching the trace given for stepsBetween.
		int ret = stepsBetween(1,30);
		System.out.println(ret);
	}
}
