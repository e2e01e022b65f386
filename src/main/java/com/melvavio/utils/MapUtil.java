/*
 * Geocodes an order's address, or a given address, into a Location. The address loses its spaces
 * and is cut at the first number followed by 单元. BaiduMapUtil is tried first. If it gives null,
 * the district name may be put in front of the address and SogouMapUtil is asked for a point,
 * which BaiduMapUtil then converts. Any exception gives null.
 */
package com.melvavio.utils;

import com.melvavio.model.Order;
import com.melvavio.model.Region;
import com.melvavio.model.orderassign.Location;
import com.melvavio.model.orderassign.Point;
import com.melvavio.service.RegionService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MapUtil {
  
  @Autowired 
  RegionService regionService;
  
  //定位地址
  public Location findedLocation(Order order){
    return findedLocation(order.getCustomerAddress(), order.getCustomerCityId(), order.getCustomerDistrictId());
  }
  
  //首先百度api解析，解析不到则用搜狗api，在根据上下文补充解析地区。
  public Location findedLocation(String address,int cityId,int districtId){
    Location location = null;
    try{
    	address=address.replaceAll(" ", "");
    	Pattern pattern = Pattern.compile("\\d+单元");  
    	
    	Matcher matcher = pattern.matcher(address);
    	if (matcher.find()) {
    		// matcher.start() is where the digits begin, so the number is dropped along with
    		// everything after it; for example "某路1号2单元301" becomes "某路1号".
    		address=address.substring(0, matcher.start());
    	}
    	
      Region cityRegion  =regionService.getRegion(cityId);
      
      location = BaiduMapUtil.parseLocation(cityRegion, address);
      if(location == null){
        // The district is added only for the Sogou attempt, since Baidu has already been called
        // with the unprefixed address. It is skipped when districtId is zero or negative, or when
        // the name already appears in the address.
        if(districtId > 0){
          Region districtRegion  =regionService.getRegion(districtId);
          String district = districtRegion.getRegionName();
          if(address.indexOf(district) == -1)
            address = district + address;
        }
        Point point = SogouMapUtil.parseLocation(cityRegion, address);
        // When Sogou finds nothing, location stays null from the failed Baidu attempt, so null is
        // returned.
        if(point!=null)
        location = BaiduMapUtil.parseSogouCoords(point);
      }
    }catch(Exception e){
      e.printStackTrace();
      return null;
    }
    return location;
  }
  public static void main(String[] args) {
    
  }
}
