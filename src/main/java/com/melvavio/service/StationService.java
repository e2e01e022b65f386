/*
 * Manages stations through StationDao and decides which stations a user may manage, using
 * StationUserService for the user-to-station links. It also builds lookup maps keyed by station
 * name and by id, and ranks a city's assignable stations by distance from a given point.
 */
package com.melvavio.service;

import com.melvavio.dao.StationDao;
import com.melvavio.model.StationUser;
import com.melvavio.model.User;
import com.melvavio.model.conste.UserRoleEnum;
import com.melvavio.model.orderassign.Station;
import com.melvavio.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StationService {
	@Autowired
	private StationDao stationDao;

	@Autowired
	private StationUserService stationUserService;
	
	public void addStation(Station station) {
		stationDao.addStation(station);
	}

	public Station getStation(int id) {
		return stationDao.getStation(id);
	}

	public List<Station> getAllStation() {
		return stationDao.getAllStation();
	}

	public List<Station> getCityStation(int cityId) {
		return stationDao.getCityStation(cityId);
	}
	
	public List<Station> getCityCanAssignStation(int cityId) {
		return stationDao.getCityCanAssignStation(cityId);
	}

	// 获取用户可管理的所有站点
	public List<Station> getAllStation(User user, boolean strict) {
		// A null user gets an empty list rather than every station.
		if(user!=null)
		{
			// Administrators get every station, whether or not strict is set.
			if(user.getRoleId()==UserRoleEnum.ADMINISTRATOR.getId()){
				//是管理员没有站点限制
				return getAllStation();
			}else if(strict || user.getRoleId() == UserRoleEnum.ARTIFICER_LEADER.getId()){
				// Only strict mode or the artificer-leader role restricts the result to linked
				// stations; every other role falls through to all stations. Each link costs one
				// getStation lookup, and the result keeps the link order.
				List<StationUser> stationUsers = stationUserService.getStationUsersByUserId(user.getId());
				if(stationUsers!=null && !stationUsers.isEmpty()){
					List<Station> stationList = new ArrayList<Station>();
					for(StationUser stationUser : stationUsers)
					{
						int stationId = stationUser.getStationId();
						Station station = getStation(stationId);
						stationList.add(station);
					}
					return stationList;
				}else{
					return new ArrayList<Station>();
				}
			}else{
				return getAllStation();
			}
		}
		return new ArrayList<Station>();
	}

	public List<Station> getAllStation(User user){
		return getAllStation(user,false);
	}
	
	public Map<String,Station> getNameStationMap() {
		Map<String,Station> map=new HashMap<String,Station>();
		List<Station> allStations=getAllStation();
		for(Station station:allStations){
			// If two stations share a name, the one later in the list replaces the earlier.
			map.put(station.getName(), station);
		}
		return map;
	}
	
	public Map<Integer,Station> getStationMap() {
		Map<Integer,Station> map=new HashMap<Integer,Station>();
		List<Station> allStations=getAllStation();
		for(Station station:allStations){
			map.put(station.getId(), station);
		}
		return map;
	}

	public void updateStation(Station station) {
		stationDao.updateStation(station);
	}

	public void deleteStation(int id) {
		stationDao.deleteStation(id);
	}
	
	public List<Station> getNearestStation(int cityId,double latitude, double longitude)
	{
		// The list from the DAO is sorted in place and returned, with the nearest station first.
		List<Station> cityStations = getCityCanAssignStation(cityId);
		final Map<Integer,Double> distanceMap = new HashMap<Integer,Double>();
		for(Station station:cityStations)
		{
			// Stations missing coordinates, or with coordinates that fail to parse, keep
			// Double.MAX_VALUE and so sort after every located station.
			double distance = Double.MAX_VALUE;
			try {
				if(station.getLat()!=null && station.getLon()!=null)
					distance = DistanceUtil.getDistance(latitude, longitude, Double.parseDouble(station.getLat()), Double.parseDouble(station.getLon()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			distanceMap.put(station.getId(), distance);
		}
		
		  Collections.sort(cityStations, new Comparator<Station>() {
	            @Override
	            public int compare(Station o1, Station o2) {
	                return  Double.compare(distanceMap.get(o1.getId()), distanceMap.get(o2.getId()));
	            }

	        });
		return cityStations;
	}
}
