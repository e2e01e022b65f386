/*
 * Calls the Baidu Map geocoder service over HTTP. One method turns an address within a city into
 * latitude and longitude; the other turns a location string into the business text of the
 * response. Both build a GET URL from the base URL and access key in BaiduMapUtil and create a
 * fresh client per call, shutting its connections down in finally. They read only the first line
 * of the body as JSON. They return null on a non-200 status, on a status field of 1, or on any
 * exception, which is printed.
 */
package com.melvavio.utils.geo.geocoding;

import com.melvavio.utils.BaiduMapUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import net.sf.json.JSONObject;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * @className GeoCoding.java
 * @description 调用百度地图的地址编码服务
 *
 */
public class GeoCoding {

	public PlacePoint fetchPlacePoint(String placeName, String city) throws ClientProtocolException, IOException {
		HttpClient client = new DefaultHttpClient();
		try {
			// Address and city are URL-encoded as UTF-8 so spaces and Chinese text survive the
			// query string; a null address or city throws and ends in the null return.
			HttpGet search = new HttpGet(BaiduMapUtil.BAIDU_MAP_URL + "/geocoder/v2/?address=" + URLEncoder.encode(placeName, "UTF-8")
					+ "&output=json&city=" + URLEncoder.encode(city, "UTF-8") + "&ak=" + BaiduMapUtil.BAIDU_MAP_AK);

			// 发送请求
			HttpResponse response = client.execute(search);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)// 如果状态码不为200
																				// ,则失败
				return null;

			// 取出应答字符串
			HttpEntity entity = response.getEntity();
			BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
			String line = reader.readLine();

			JSONObject jsonObject = JSONObject.fromObject(line);
			int status = jsonObject.getInt("status");
			if (status == 1)
				return null;
			JSONObject resultJSONObject = jsonObject.getJSONObject("result").getJSONObject("location");
			double lng = resultJSONObject.getDouble("lng");
			double lat = resultJSONObject.getDouble("lat");
			PlacePoint placePoint = new PlacePoint();
			placePoint.setLatitude(lat);
			placePoint.setLongitude(lng);
			System.out.println(placePoint.toString());

			return placePoint;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return null;

	}

	public String fetchPlacePoint(String location) {
		HttpClient client = new DefaultHttpClient();
		try {
			// The location text goes into the query without encoding, so it must already be valid
			// in a query string.
			HttpGet search = new HttpGet(BaiduMapUtil.BAIDU_MAP_URL + "/geocoder/v2/?location=" + location
					+ "&output=json&pois=1&ak=" + BaiduMapUtil.BAIDU_MAP_AK);

			// 发送请求
			HttpResponse response = client.execute(search);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)// 如果状态码不为200
				return null;
			// 取出应答字符串
			HttpEntity entity = response.getEntity();
			BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"));
			String line = reader.readLine();

			JSONObject jsonObject = JSONObject.fromObject(line);
			int status = jsonObject.getInt("status");
			if (status == 1)
				return null;
			JSONObject resultJSONObject = jsonObject.getJSONObject("result");
			String business = resultJSONObject.getString("business");
			System.out.println(business);

			return business;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return null;

	}
}
