/*
 * MyBatis mapper for StationUser rows, fetched by id, by user id, all, or by id list;
 * getStationUserByUserId returns a list, so one user may map to several rows.
 */
package com.melvavio.dao;

import com.melvavio.model.StationUser;

import java.util.List;

@MyBatisRepository
public interface StationUserDao {

    public void addStationUser(StationUser stationUser);

    public StationUser getStationUser(int id);

    public List<StationUser> getStationUserByUserId(int userId);

    public List<StationUser> getAllStationUsers();

    public List<StationUser> getStationUsers(List<Integer> ids);

    public void updateStationUser(StationUser stationUser);

    public void deleteStationUser(int id);

}
