/*
 * Builds daily statistics on order assignment for one region. geneDistanceInfo takes the day's
 * assignments grouped by car id and keeps only the cars listed for the region. It sorts each car's
 * assignments by begin time and stores the Baidu distance and duration between each consecutive
 * pair as OrderAssignDistance rows. geneOrderAssignReport counts cars and orders, then reads those
 * rows for the day and region. It calls geneDistanceInfo first when no rows exist, puts the
 * distances into ranges and saves one OrderAssignReport. OrderAssignInfo is a separate holder of
 * summary counts.
 */
package com.melvavio.utils;

import com.melvavio.dao.OrderAssignDistanceDao;
import com.melvavio.dao.OrderAssignReportDao;
import com.melvavio.model.Order;
import com.melvavio.model.Region;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.conste.ServiceCarStatusEnum;
import com.melvavio.model.orderassign.Distance;
import com.melvavio.model.orderassign.OrderAssign;
import com.melvavio.model.orderassign.OrderAssignDistance;
import com.melvavio.model.orderassign.OrderAssignReport;
import com.melvavio.service.OrderAssignService;
import com.melvavio.service.OrderService;
import com.melvavio.service.RedisService;
import com.melvavio.service.RegionService;
import com.melvavio.service.ServiceCarService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OrderAssignUtil {
  public static final Log logger = LogFactory.getLog(OrderAssignUtil.class);
  @Autowired
  private OrderAssignService orderAssignService;
 
  @Autowired 
  private OrderService orderService;
 
  @Autowired
  private OrderAssignReportDao orderAssignReportDao;
  
  @Autowired
  private ServiceCarService serviceCarService;
  
  @Autowired
  private OrderAssignDistanceDao orderAssignDistanceDao;
 
  
  @Autowired
  private RedisService redisService;
  
  @Autowired
  private RegionService regionService;
  
  /**
   * For each kept car with n assignments, up to n-1 rows are written, one per consecutive pair in
   * time order. A pair whose lookup or insert fails is logged and skipped, not retried.
   */
  public void geneDistanceInfo(String serveDay,int regionId){
	  Map<Integer, List<OrderAssign>> carAssignMap = orderAssignService.getCarAssignMapByDay(serveDay);
		Set<Map.Entry<Integer, List<OrderAssign>>> entries = carAssignMap.entrySet();
		
		//根据城市地图过滤一些异常车erro car
		List<ServiceCar> serviceCars = this.serviceCarService.getAllServiceCars(regionId);
		// The set lets each map entry be checked against the region's cars without scanning the
		// list.
		Set<Integer> serviceCarIdSet = new HashSet<Integer>();
		for(ServiceCar car : serviceCars){
			serviceCarIdSet.add(car.getId());
		}
		int maxDistance = 0;
		int sumDistance = 0;
		int minDistance = Integer.MAX_VALUE;
		int distanceCount = 0;
		int assignCount = 0;
		
		List<Integer> orderIdList = new ArrayList<Integer>();
		List<Integer> carIdList = new ArrayList<Integer>();
		
		for(Map.Entry<Integer, List<OrderAssign>> entry : entries){
			int carId = entry.getKey();
			// Cars missing from getAllServiceCars(regionId) are skipped, so assignments of cars
			// outside the region produce no rows.
			if(!serviceCarIdSet.contains(carId)){
				continue;
			}
			carIdList.add(carId);
			
			List<OrderAssign> orderAssigns = entry.getValue();
			assignCount+= orderAssigns.size();
			//按时间排序
			Collections.sort(orderAssigns,new Comparator<OrderAssign>() {
				public int compare(OrderAssign o1, OrderAssign o2) {
					if(o1.getBeginTime().before(o2.getBeginTime())){
						return -1;
					}else if(o1.getBeginTime().after(o2.getBeginTime())){
						return 1;
					}
					return 0;
				}
			});
		
			for(OrderAssign orderAssign :orderAssigns){
				orderIdList.add(orderAssign.getOrderId());
			}
			 //记录距离信息
			 for(int i =0;i<orderAssigns.size()-1;i++){
				 // The try wraps each pair, so one failed distance lookup or insert does not stop
				 // the remaining pairs or cars.
				 try{
					 OrderAssign assign1 = orderAssigns.get(i);
					 OrderAssign assign2 = orderAssigns.get(i+1);
					 // Distance and duration are stored exactly as BaiduMapUtil returns them. The
					 // report's range limits below are applied to these same values.
					 Distance baiduDistance = BaiduMapUtil.distanceBetween2(assign1.getLat(), assign1.getLon(), assign2.getLat(), assign2.getLon());
					 int duration = baiduDistance.getDuration();
					 int distance = baiduDistance.getDistance();
					 
					 OrderAssignDistance assignDistance = new OrderAssignDistance();
					 assignDistance.setDuration(duration);
					 assignDistance.setDistance(distance);
					 assignDistance.setServeDay(serveDay);
					 assignDistance.setServiceCarId(carId);
					 assignDistance.setFirstOrderId(assign1.getOrderId());
					 assignDistance.setSecondOrderId(assign2.getOrderId());
					 assignDistance.setRegionId(regionId);
					 orderAssignDistanceDao.addOrderAssignDistance(assignDistance);
				 }catch(Exception e){
					 this.logger.error("compute distance error! "+orderAssigns.get(i).getOrderId()+"\t"+orderAssigns.get(i+1).getOrderId());
					 this.logger.error(e.getMessage(),e);
				 }
			 }
		}
  }
  /**
   * Saves a report that combines car counts, order counts and statistics over the stored distances
   * for serveDay and regionId. The distance rows are generated on demand if none are stored yet.
   */
  public void geneOrderAssignReport(String serveDay,int regionId){
    OrderAssignReport report = new OrderAssignReport();
	 
	 List<ServiceCar> noLimitCars = this.serviceCarService.getCarsNolimitFromDB(serveDay, regionId);
	 List<ServiceCar> baoyangCars = this.serviceCarService.getMaintainOnlyCarsFromDB(serveDay, regionId);
	 List<ServiceCar> allCars = this.serviceCarService.getAllServiceCars(regionId);
	 Iterator<ServiceCar> iterator = allCars.iterator();
	 // Cars whose status is neither AVAIL nor UNAVAIL are removed from allCars, so every count
	 // below covers only those two statuses.
	 while(iterator.hasNext()){
		 ServiceCar serviceCar = iterator.next();
		 if(serviceCar.getStatus() != ServiceCarStatusEnum.AVAIL.getStatus() &&
	     serviceCar.getStatus() != ServiceCarStatusEnum.UNAVAIL.getStatus()){
			 iterator.remove();
	     }
	 }
	 
	 int errorCount = 0;
	 int limitCount = 0;
	 for(ServiceCar serviceCar : allCars){
		 // After that filter, every car that is not AVAIL is UNAVAIL, and each one counts as an
		 // error car.
		 if(serviceCar.getStatus() != ServiceCarStatusEnum.AVAIL.getStatus()){
			 errorCount++;
		 }
		 if(this.serviceCarService.isLimitNo(serviceCar, serveDay, regionId)){
			 limitCount++;
		 }
	 }
	 
	 // limitCount, counted by isLimitNo, goes into the no-limit car count. The size of the
	 // getCarsNolimitFromDB list goes into the pm25 car count.
	 report.setNoLimitCarCount(limitCount);
	 report.setBaoyangCarCount(baoyangCars.size());
	 report.setPm25CarCount(noLimitCars.size());
	 report.setAllCarCount(allCars.size());
	 report.setErrorCarCount(errorCount);
	 
	 List<Order> orders = this.orderService.getOrdersByCityDay(regionId, serveDay);
	 List<Integer> orderIds = new ArrayList<Integer>(orders.size());
	 for(int i = 0;i<orders.size();i++){
		 orderIds.add(orders.get(i).getId());
	 }
	 int ordercount = orders.size();
	 int pmcount = 0;
	 int baoyangCount = 0;
	 for(Order order : orders){
		 // Each order falls into exactly one of the two counts, so pmcount + baoyangCount equals
		 // ordercount.
		 if(order.isPM25()){
			 pmcount++;
		 }else {
			 baoyangCount++;
		 }
	 }
	 
	 report.setAllOrderCount(ordercount);
	 report.setBaoyangOrderCount(baoyangCount);
	 report.setPm25OrderCount(pmcount);
	 
	 
		int maxDistance = 0;
		int minDistance = Integer.MAX_VALUE;
		
		int count010 = 0;
		int count1020 = 0;
		int count2030 = 0;
		int count30 = 0;
		int sum = 0;
		int distanceCount = 0;
	 List<OrderAssignDistance> distances = this.orderAssignDistanceDao.getByServeDay(serveDay, regionId);
	 System.out.println(regionId +" first get distances "+distances.size());
	 // Distances are computed only when none are stored for this day and region. Existing rows are
	 // reused as they are, and the second read picks up any rows just written.
	 if(distances.size()==0){
		 geneDistanceInfo(serveDay, regionId);
	 }
	 distances = this.orderAssignDistanceDao.getByServeDay(serveDay, regionId);
	 System.out.println(regionId +" second get distances "+distances.size());
	 for(OrderAssignDistance orderAssignDistance : distances){
		 distanceCount++;
		 int distance = orderAssignDistance.getDistance();
		 sum+= distance;
		 if(distance > maxDistance){
			 maxDistance = distance;
		 }
		 if(distance < minDistance){
			 minDistance = distance;
		 }
		 // The ranges are: under 10000, 10000 to 19999, 20000 to 29999, and 30000 or more. For
		 // example, 15000 falls in count1020 and 30000 falls in count30.
		 if(distance < 10000){
			 count010++;
		 }else if(distance <20000){
			 count1020++;
		 }else if( distance <30000){
			 count2030++;
		 }else{
			 count30++;
		 }
	 }
		report.setMaxDistance(maxDistance);
		// With no distance rows, minDistance stays Integer.MAX_VALUE and maxDistance stays 0.
		report.setMinDistance(minDistance);
		// This guard avoids dividing by zero. The division is integer division, so a sum of 25001
		// over 2 rows gives 12500.
		if(distanceCount!=0){
			report.setPerDistance(sum/distanceCount);
		}
		
		report.setOrderCount010(count010);
		report.setOrderCount1020(count1020);
		report.setOrderCount2030(count2030);
		report.setOrderCount30More(count30);
		
        Region region = this.regionService.getRegion(regionId);
       
       report.setRegionId(regionId);
       report.setRegionName(region.getRegionName());
       report.setServeDay(serveDay);
     orderAssignReportDao.addOrderAssignReport(report);
  }

  
  /**
   * A plain holder of assignment summary counts with getters and setters. Nothing in this class
   * fills it.
   */
  public static class OrderAssignInfo{
	//每个订单之间距离
	int maxDistance;
	int minDistance;
	int perDistance;
	
	//一共有多少个预约的单
	int assignCount;
	
	int pm25Count;
	int baoyangCount;
	
	//未处理的保养单
	int remainBaoyangCount;
	int remainPm25Count;
	
	//总共多少个预约车
	int assignCarCount;
	
	//可预约pm25车多少个
	int availPm25CarCount;
	
	//可预约保养车多少个
	int availBaoyangCarCout;
	
	//总车辆
	int allCarCount;
	 //不限号车辆
	int nolimitCarCount;
	
	public  int getMaxDistance() {
		return maxDistance;
	}
  
  public int getAssignCount() {
		return assignCount;
	}
  
  public int getAllCarCount() {
		return allCarCount;
	}

	public void setAllCarCount(int allCarCount) {
		this.allCarCount = allCarCount;
	}
	
   

public int getNolimitCarCount() {
		return nolimitCarCount;
	}

	public void setNolimitCarCount(int nolimitCarCount) {
		this.nolimitCarCount = nolimitCarCount;
	}

public int getRemainBaoyangCount() {
	return remainBaoyangCount;
}

public void setRemainBaoyangCount(int remainBaoyangCount) {
	this.remainBaoyangCount = remainBaoyangCount;
}

public int getRemainPm25Count() {
	return remainPm25Count;
}

public int getAssignCarCount() {
	return assignCarCount;
}

public void setAssignCarCount(int assignCarCount) {
	this.assignCarCount = assignCarCount;
}

public int getAvailPm25CarCount() {
	return availPm25CarCount;
}

public void setAvailPm25CarCount(int availPm25CarCount) {
	this.availPm25CarCount = availPm25CarCount;
}

public int getAvailBaoyangCarCout() {
	return availBaoyangCarCout;
}

public void setAvailBaoyangCarCout(int availBaoyangCarCout) {
	this.availBaoyangCarCout = availBaoyangCarCout;
}

public void setRemainPm25Count(int remainPm25Count) {
	this.remainPm25Count = remainPm25Count;
}

public void setAssignCount(int assignCount) {
	this.assignCount = assignCount;
}

		public void setMaxDistance(int maxDistance) {
			this.maxDistance = maxDistance;
		}
		public int getMinDistance() {
			return minDistance;
		}
		public int getPm25Count() {
			return pm25Count;
		}
		public void setPm25Count(int pm25Count) {
			this.pm25Count = pm25Count;
		}
		public int getBaoyangCount() {
			return baoyangCount;
		}
		public void setBaoyangCount(int baoyangCount) {
			this.baoyangCount = baoyangCount;
		}
		public void setMinDistance(int minDistance) {
			this.minDistance = minDistance;
		}
	  public int getPerDistance() {
		return perDistance;
	  }
	  public void setPerDistance(int perDistance) {
		this.perDistance = perDistance;
	  }
	
	  @Override
	  public String toString() {
		// The output is tab-separated in this order: max, min and average distance, then
		// assignCount, pm25Count and baoyangCount. The other fields are left out.
		return  maxDistance+"\t"+minDistance+"\t"+perDistance+"\t"+assignCount+"\t"+pm25Count+"\t"+baoyangCount;
	  }
  }
  
}
