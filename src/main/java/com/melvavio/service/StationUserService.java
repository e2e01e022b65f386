/*
 * Passes user-to-station link operations through to StationUserDao. It adds a single-link
 * convenience lookup and guards the id-list query against empty input.
 */
package com.melvavio.service;

import com.melvavio.dao.StationUserDao;
import com.melvavio.model.StationUser;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StationUserService {
	@Autowired
	private StationUserDao stationUserDao;

	public void addStationUser(StationUser stationUser) {
		stationUserDao.addStationUser(stationUser);
	}

	public StationUser getStationUser(int id) {
		return stationUserDao.getStationUser(id);
	}
	
	public StationUser getStationUserByUserId(int userId)
	{
		List<StationUser> stationUsers = stationUserDao.getStationUserByUserId(userId);
		if(stationUsers!=null && !stationUsers.isEmpty())
		{
			// Returns only the first link, so for a user linked to several stations the one chosen
			// depends on the DAO's order; returns null when there are none.
			return stationUsers.get(0);
		}
		return null;
	}
	
	public List<StationUser> getStationUsersByUserId(int userId)
	{
		return stationUserDao.getStationUserByUserId(userId);
	}

	public List<StationUser> getAllStationUsers() {
		return stationUserDao.getAllStationUsers();
	}

	public List<StationUser> getStationUsers(List<Integer> ids) {
		// A null or empty id list returns a new empty list without querying the DAO.
		if(ids!=null && !ids.isEmpty()){
			return stationUserDao.getStationUsers(ids);
		}
		return new ArrayList<StationUser>();
	}

	public void updateStationUser(StationUser stationUser) {
		stationUserDao.updateStationUser(stationUser);
	}

	public void deleteStationUser(int id) {
		stationUserDao.deleteStationUser(id);
	}
}
