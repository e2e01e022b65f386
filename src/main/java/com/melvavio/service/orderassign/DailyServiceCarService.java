/*
 * Wraps the DAO for daily car rows per region and serve day, with one helper that indexes a day's
 * rows by user id.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.DailyServiceCarDao;
import com.melvavio.model.orderassign.DailyServiceCar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
 * 每日所需要的车辆，存储的是一个车，和一个车的司机
 */
@Service
public class DailyServiceCarService {
	
	@Autowired
	private DailyServiceCarDao dailyServiceCarDao;
	
	
	//1，创建每天所需要的车辆
	public void addDailyServiceCar(DailyServiceCar dailyServiceCar){
		dailyServiceCarDao.addDailyServiceCar(dailyServiceCar);
	}
	
	
	//2，查询每天所需要的车辆
	public DailyServiceCar getDailyServiceCar(int id){
		return dailyServiceCarDao.getDailyServiceCar(id);
	}
	
	
	public DailyServiceCar getDailyServiceCarByCarId(int cityId, String serveDay, int serviceCarId){
		return dailyServiceCarDao.getDailyServiceCarByCarId(cityId, serveDay, serviceCarId);
	}
	
	
	//3，获取某天所需要的车辆
	public List<DailyServiceCar> getDailyServiceCars(int regionId, String serveDay){
		return dailyServiceCarDao.getDailyServiceCars(regionId, serveDay);
	}
	
	public Map<Integer, DailyServiceCar> userCarMap(int regionId, String serveDay){
		Map<Integer, DailyServiceCar> map = new HashMap<Integer, DailyServiceCar>();
		List<DailyServiceCar> serviceCars = getDailyServiceCars(regionId, serveDay);
		for (DailyServiceCar dailyServiceCar : serviceCars) {
			// Each row goes in under its user id; when a user appears twice for the day, the later
			// row in DAO order replaces the earlier one.
			map.put(dailyServiceCar.getUserId(), dailyServiceCar);
		}
		return map;
	}
	
	
	//4，更新每天所需要的车辆
	public void updateDailyServiceCar(DailyServiceCar dailyServiceCar){
		dailyServiceCarDao.updateDailyServiceCar(dailyServiceCar);
	}
	
	
	//5，删除某一天的车辆
	public void deleteDailyServiceCar(int id){
		dailyServiceCarDao.deleteDailyServiceCar(id);
	}
	
	public void deleteDailyServiceCarByDay(int regionId, String serveDay){
		// Removes every row of the region for that day, unlike deleteDailyServiceCar, which
		// removes a single row by id.
		dailyServiceCarDao.deleteDailyServiceCarByDay(regionId, serveDay);
	}
	
}
