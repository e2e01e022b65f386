/*
 * Converts coordinates to geohash cells at a fixed 25-bit precision and builds the block of
 * neighbouring cells around a point. initCity walks west and then east from the centre cell to
 * form one row, then walks north and south from every cell of that row. The result covers
 * (west+east+1) times (north+south+1) cells, which is 15 times 15 = 225 with the defaults of 7.
 */
package com.melvavio.utils.geo;

import ch.hsr.geohash.GeoHash;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * @className GeoHashUtil.java 
 * @description 经纬度和geoHash的转换工具类(根据geoHash的精度，会产生1m~20000km的误差)
 *
 */
public class GeoHashUtil {
	//精度越集，bit位数越大
	public static final int NUMBER_OF_BITS=25;
	public static final int NEIGHBOUR_SIZE=7;
	
	public static List<GeoHash> initCity(double latitude,double longitude){
		return initCity(latitude,longitude,NEIGHBOUR_SIZE,NEIGHBOUR_SIZE,NEIGHBOUR_SIZE,NEIGHBOUR_SIZE);
	}
	public static List<GeoHash> initCity(double latitude,double longitude,int east,int west,int north,int south){
		List<GeoHash> cityUnits=new ArrayList<GeoHash>();
		GeoHash geoHash = GeoHash.withBitPrecision(latitude,longitude,NUMBER_OF_BITS);
		GeoHash tmp = geoHash;
		cityUnits.add(geoHash);
		for(int i=0;i<west;i++){
			GeoHash western= tmp.getWesternNeighbour();
			cityUnits.add(western);
			tmp=western;
		}
		
		tmp=geoHash;
		for(int i=0;i<east;i++){
			GeoHash eastern= tmp.getEasternNeighbour();
			cityUnits.add(eastern);
			tmp=eastern;
		}
		
		//由中心向四周放射
		for(int i=0;i<west+east+1;i++){
			GeoHash current=cityUnits.get(i);
			tmp=current;
			for(int j=0;j<north;j++){
				GeoHash northern= tmp.getNorthernNeighbour();
				cityUnits.add(northern);
				tmp=northern;
			}
			tmp=current;
			for(int j=0;j<south;j++){
				GeoHash southern= tmp.getSouthernNeighbour();
				cityUnits.add(southern);
				tmp=southern;
			}
		}
		
		return cityUnits;
	}
	
	/**
	 * 根据经纬度，获取geoHash字符串
	 * @param latitude
	 * @param longitude
	 * @return
	 */
	public static String toGeoHashBase32(double latitude,double longitude){
		GeoHash hash= GeoHash.withBitPrecision(latitude,longitude,NUMBER_OF_BITS);
		return hash.toBase32();
	}
	public static String toGeoHashBase32(String latitude,String longitude){
		// Returns null if either string is blank; non-numeric text throws NumberFormatException
		// from Double.parseDouble.
		if(StringUtils.isNotBlank(latitude)&&StringUtils.isNotBlank(longitude)){
			return toGeoHashBase32(Double.parseDouble(latitude),Double.parseDouble(longitude));
		}else
			return null;
	}
	
	public static void main(String[] args) {
		System.out.println(toGeoHashBase32("22.794218","113.919235"));
	}

}
