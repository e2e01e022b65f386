/*
 * Manages per-day rows that each pair a service car with one of its workers for a city, on top of
 * the DAO. getDailyServiceCarNewByDay returns the stored rows for a city and day. When there are
 * none, it first writes a row for each worker linked to one of the city's cars, and records a
 * one-day pause for each car that isLimitNo flags. dailyCarWorkerMap, userCarMap and carDailyMap
 * all read through it and regroup the rows by car or by user, while getCarDailyLeader picks one
 * user id per car.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.DailyServiceCarNewDao;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.ServiceCarWorker;
import com.melvavio.model.User;
import com.melvavio.model.c.DailyServiceCarNew;
import com.melvavio.model.orderassign.DailyServiceCar;
import com.melvavio.model.orderassign.UnableServiceCar;
import com.melvavio.service.ServiceCarService;
import com.melvavio.service.ServiceCarWorkerService;
import com.melvavio.service.UnableServiceCarService;
import com.melvavio.service.UserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
 * 每日所需要的车辆，存储的是一个车，和一个车的司机
 */
@Service
public class DailyServiceCarNewService {
	
	@Autowired
	private DailyServiceCarNewDao dailyServiceCarNewDao;
	@Autowired
	UserService userService;
	@Autowired
	AssignStatusService assignStatusService;
	@Autowired
	ServiceCarWorkerService serviceCarWorkerService;//查询车和人员的关系表
	@Autowired
	ServiceCarService serviceCarService;
	@Autowired
	UnableServiceCarService unableServiceCarService;
	
	
	//1，直接插入，一个车的一个人，会有两条记录
	public void addDailyServiceCarNew(DailyServiceCarNew dailyServiceCarNew){
		dailyServiceCarNewDao.addDailyServiceCarNew(dailyServiceCarNew);
	}
	
	
	public DailyServiceCarNew getDailyServiceCarNew(int id){
		return dailyServiceCarNewDao.getDailyServiceCarNew(id);
	}
	
	
	public List<DailyServiceCarNew> getDailyServiceCarNewByServiceCarId(int cityId, String serveDay, int serviceCarId){
		return dailyServiceCarNewDao.getDailyServiceCarNewByServiceCarId(cityId, serveDay, serviceCarId);
	}
	
	
	//2，获取某个司机，get方法没有写错；司机在一天内，一定是满了的，只需要获取BeginTime和EndTime
	/**
	 * 一个司机只能开一个车
	 * @param serveDay
	 * @param userId
	 * @return
	 */
	public DailyServiceCarNew getDailyServiceCarNewByUid(String serveDay, int userId){
		return dailyServiceCarNewDao.getDailyServiceCarNewByUid(serveDay, userId);
	}
	
	
	//3，获取某天上传的既存所有车
	/**
	 * 根据当前日期，判断是否已经生成
	 */
	public boolean generatedDailyServiceCar(int cityId, String serveDay){
		// True as soon as any row exists for the city and day; the DAO list is used directly, so
		// it must not be null.
		List<DailyServiceCarNew> carNews = dailyServiceCarNewDao.getDailyServiceCarNewByDay(cityId, serveDay);
		if(carNews.size() > 0){
            return true;
        } else {
            return false;
        }
	}
	

	/**
	 * 1，先判断当前日期的数据，如果存在，则直接取出；2，因为以前没有生成过，那么就生成车辆和工作者表的数据
	 * @param serveDay
	 * @return
	 */
	public List<DailyServiceCarNew> getDailyServiceCarNewByDay(int cityId, String serveDay){
		
		//1，先判断当前日期的数据，如果存在，则直接取出
		List<DailyServiceCarNew> carNews = dailyServiceCarNewDao.getDailyServiceCarNewByDay(cityId, serveDay);
		// Stored rows win, so generation runs only for a day with no rows yet. If generation
		// writes no rows, for example when no worker is linked, the day still reads as empty and a
		// later call generates again, pause records included.
		if(carNews.size() > 0){
			return carNews;
		}
		//2，因为以前没有生成过，那么就生成车辆和工作者表的数据
		//2-1先在車輛表里面，根據給定的日期，找到有哪些限號車輛
		List<Integer> carIds = new ArrayList<Integer>();
		List<ServiceCar> serviceCars = serviceCarService.getAllServiceCars(cityId);
		// Every car of the city goes into the worker lookup, flagged or not; flagged cars also get
		// an UnableServiceCar spanning just serveDay and still get daily rows below.
		for (ServiceCar serviceCar : serviceCars) {
		    carIds.add(serviceCar.getId());
		    
			if(serviceCarService.isLimitNo(serviceCar, serveDay, cityId)) {
				//限号车当天暂停派单
				UnableServiceCar unableServiceCar = new UnableServiceCar();
				unableServiceCar.setFrom(serveDay);
				unableServiceCar.setTo(serveDay);
				unableServiceCar.setServiceCarId(serviceCar.getId());
				unableServiceCar.setRemark("初始化生成dailyServiceCarNew时，默认将限号车设置暂停派单");
				unableServiceCarService.addUnableServiceCar(unableServiceCar);
			}
		}
        //2-2根据车辆的id，到车辆与人员表serviceCarWorkers里面去批量查询到关联的基地司机
		Map<Integer, ServiceCar> carMap = serviceCarService.getCarsMap(carIds);
		// Each worker link yields one daily row, so a car with two linked workers gets two rows.
		List<ServiceCarWorker> carWorkers = serviceCarWorkerService.getCarsWorkers(carIds);
		for (ServiceCarWorker serviceCarWorker : carWorkers) {
			// Car and user ids are parsed from strings on the worker. A worker whose id does not
			// parse, or whose car is not in the map, is skipped, and the remaining workers are still
			// written.
			try {
				//因为可能存在并发查询多个城市，会出现ServiceCarWorker里面有多个城市的情况，也会出现ServiceCar查询不出来的情况
				ServiceCar  serviceCar = carMap.get(Integer.parseInt(serviceCarWorker.getServiceCarId()));
				if(serviceCar == null){
					continue;
				}
				DailyServiceCarNew dailyServiceCarNew = new DailyServiceCarNew();
				dailyServiceCarNew.setCarPlateNumber(serviceCar.getCarPlateNumber());
				dailyServiceCarNew.setCreateTime(new Date());
				dailyServiceCarNew.setRegionId(cityId);
				dailyServiceCarNew.setServeDay(serveDay);
				dailyServiceCarNew.setServiceCarId(serviceCar.getId());
				dailyServiceCarNew.setStationId(serviceCar.getStationId());
				dailyServiceCarNew.setStatus(1);
				dailyServiceCarNew.setUserId(Integer.parseInt(serviceCarWorker.getUid()));
				dailyServiceCarNew.setUserName(serviceCarWorker.getUserName());
				dailyServiceCarNew.setLeaderStatus(serviceCarWorker.getLeaderStatus());
				dailyServiceCarNewDao.addDailyServiceCarNew(dailyServiceCarNew);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
		}
		// The result is read again from the DAO, so the caller gets the stored rows rather than
		// the objects built above.
		return dailyServiceCarNewDao.getDailyServiceCarNewByDay(cityId, serveDay);
	}
	
	public List<DailyServiceCarNew> getDailyServiceCarNewByCar(int serviceCarId, String serveDay){
		return dailyServiceCarNewDao.getDailyServiceCarNewByCar(serviceCarId, serveDay);
	}
	
	public int getCarDailyLeader(int serviceCarId, String serveDay){
		List<DailyServiceCarNew> dailyServiceCarNews = dailyServiceCarNewDao.getDailyServiceCarNewByCar(serviceCarId, serveDay);
		// No rows gives 0. Otherwise the last row with leaderStatus 1 wins, and without any leader
		// the first row's user is returned. For example, users 7 (status 0) and 9 (status 1)
		// return 9, while 7 (0) and 8 (0) return 7.
		if(dailyServiceCarNews.size() == 0){
		    return 0;
		}
		DailyServiceCarNew dailyServiceCarNew = dailyServiceCarNews.get(0);
		//上下班都尽量安排一个人，优先会按照安排一个队长司机，然后是普通司机
		for (DailyServiceCarNew temp : dailyServiceCarNews) {
			if(temp.getLeaderStatus() == 1){
				dailyServiceCarNew = temp;
			}
		}
		return dailyServiceCarNew.getUserId();
	}
	
	/**
     * 获取每辆车当天的工作人员
	 * @param carLeaderMap 存放每辆车的车主leader用户id
     */
	public Map<Integer, List<User>> dailyCarWorkerMap(int cityId, String serveDay, Map<Integer, Integer> carLeaderMap){
		// The caller's carLeaderMap is filled as a side effect, with one entry per car that has a
		// leader row and a later leader row replacing an earlier one. The returned map lists each
		// row's user under its car in DAO order, with one getUser call per row.
		Map<Integer, List<User>> map = new HashMap<Integer, List<User>>();
		//由于班制的设置，不会出现一天的车是login_time和logout_time没有变化的情况，直接查询到的就一定有两个工人
		List<DailyServiceCarNew> serviceCarNews = getDailyServiceCarNewByDay(cityId, serveDay);
		for (DailyServiceCarNew dailyServiceCarNew : serviceCarNews) {
			List<User> userList = map.get(dailyServiceCarNew.getServiceCarId());
			if(userList == null){
				userList = new ArrayList<User>();
				map.put(dailyServiceCarNew.getServiceCarId(), userList);
			}
			userList.add(userService.getUser(dailyServiceCarNew.getUserId()));
			
			//存放每辆车的对应leader用户
			if(dailyServiceCarNew.getLeaderStatus() == 1){//leader状态有两个：0，表示普通人；1表示leader
				carLeaderMap.put(dailyServiceCarNew.getServiceCarId(), dailyServiceCarNew.getUserId());
			}
		}
		return map;
	}
	
	public Map<Integer, DailyServiceCar> userCarMap(int regionId, String serveDay){
		Map<Integer, DailyServiceCar> map = new HashMap<Integer, DailyServiceCar>();
		List<DailyServiceCarNew> serviceCars = getDailyServiceCarNewByDay(regionId, serveDay);
		for (DailyServiceCarNew dailyServiceCar : serviceCars) {
			// Keyed by user id, so if a user has rows for two cars that day, only the later row is
			// kept.
			map.put(dailyServiceCar.getUserId(), dailyServiceCar);
		}
		return map;
	}
	
	//由于上早晚班的原因，一辆车一天会有两个司机
	public Map<Integer, List<DailyServiceCarNew>> carDailyMap(int regionId, String serveDay){
		Map<Integer, List<DailyServiceCarNew>> map = new HashMap<Integer, List<DailyServiceCarNew>>();
		List<DailyServiceCarNew> serviceCars = getDailyServiceCarNewByDay
				(regionId, serveDay);
		for (DailyServiceCarNew dailyServiceCar : serviceCars) {
			List<DailyServiceCarNew> list = map.get(dailyServiceCar.getServiceCarId());
			if(list == null){
				// Lists start with capacity 2, one early and one late driver per car, but grow if
				// a car has more rows.
				list = new ArrayList<DailyServiceCarNew>(2);
				map.put(dailyServiceCar.getServiceCarId(), list);
			}
			list.add(dailyServiceCar);
		}
		return map;
	}
	
	
	
	//4，更新每天所需要的车辆
	public void updateDailyServiceCarNew(DailyServiceCarNew dailyServiceCarNew){
		dailyServiceCarNewDao.updateDailyServiceCarNew(dailyServiceCarNew);
	}
	
	public void updateStationByDay(int serviceCarId, String serveDay, int stationId){
		dailyServiceCarNewDao.updateStationByDay(serviceCarId, serveDay, stationId);
	}
	
	
	
	//5，删除某一天的车辆
	public void deleteDailyServiceCarNew(int id){
		dailyServiceCarNewDao.deleteDailyServiceCarNew(id);
	}
	
	public void deleteByCarDay(int serviceCarId, String serveDay){
		dailyServiceCarNewDao.deleteByCarDay(serviceCarId, serveDay);
	}
	
}
