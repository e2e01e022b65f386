/*
 * Geocodes an address within a city. It sends a GET to a URL read from web properties, with the
 * city name and address as parameters, and parses the JSON reply. It returns the minx/miny corner
 * of the first feature's bounds as a Point. Any failure is logged and gives null.
 */
package com.melvavio.utils;

import com.melvavio.model.Region;
import com.melvavio.model.orderassign.Point;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SogouMapUtil {
	
	public final static Log logger = LogFactory.getLog(SogouMapUtil.class);

	/**
	 * The first %s takes the city name and the second takes the address, both inserted as passed.
	 */
	public final static String GOECODER_URL_TEMPLATE = WebPropertiesUtil.getInstance().getValue("sogou.map.url") + "?range=city:%s&what=keyword:%s";

	
	/**
	 * 该方法通过调用搜狗地图服务，实现地址的编码(对应于百度地图服务的geocoder)
	 * 
	 * @param cityRegion
	 * @param address
	 * @return
	 */
	public static Point parseLocation(Region cityRegion,String address) {
		
		try {
			if(address==null)
				return null;
			String getUrl = String.format(GOECODER_URL_TEMPLATE, cityRegion.getRegionName(), address);
			String ret = HttpClientUtil.sendGet(getUrl);
			JSONObject json = JSONObject.fromObject(ret);
			// optString returns an empty string when status is missing, so a missing status fails
			// the same way as any value other than "ok".
			if (!json.optString("status").equals("ok"))
				throw new Exception("call sogou geocoder api error!");
			// optJSONObject and optJSONArray return null for a missing key, so a missing level
			// ends in an exception. The catch below turns that exception into null.
			JSONObject firstFeature = json.optJSONObject("response").optJSONObject("data").optJSONArray("feature").optJSONObject(0);
			JSONObject bounds = firstFeature.optJSONObject("bounds");
			// The point is the minimum corner of the bounds, not their center.
			double x = bounds.optDouble("minx");
			double y = bounds.optDouble("miny");
			return new Point(x,y);
		} catch (Exception e) {
			logger.error(e.getMessage());
			return null;
		}
	}
	
	/**
	 * Runs a sample lookup for one address in one city and discards the result.
	 */
	public static void main(String[] args){
		Region cityRegion = new Region();
		cityRegion.setRegionName("北京市");
		Region district = new Region();
		district.setRegionName("海淀区");
		SogouMapUtil.parseLocation(cityRegion,"汇智大厦");
	}
}
