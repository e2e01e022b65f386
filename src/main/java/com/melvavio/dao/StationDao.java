/*
 * MyBatis mapper for Station rows: add, get, update and delete by id, plus all stations, a city's
 * stations and the ones a city can assign.
 */
package com.melvavio.dao;

import com.melvavio.model.orderassign.Station;

import java.util.List;

@MyBatisRepository
public interface StationDao {

    public void addStation(Station station);

    public Station getStation(int id);

    public List<Station> getAllStation();

    public List<Station> getCityStation(int cityId);

    public List<Station> getCityCanAssignStation(int cityId);

    public void updateStation(Station station);

    public void deleteStation(int id);

}
