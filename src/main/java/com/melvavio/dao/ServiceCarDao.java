/*
 * MyBatis mapper for ServiceCar rows: add, get, update and delete by id, lists by region, station,
 * status or id list, and two lookups by plate number.
 */
package com.melvavio.dao;

import com.melvavio.model.ServiceCar;

import java.util.List;

import org.apache.ibatis.annotations.Select;

@MyBatisRepository
public interface ServiceCarDao {

    public void add(ServiceCar serviceCar);

    public ServiceCar get(int id);

    public List<ServiceCar> getAllCars(int regionId);

    public List<ServiceCar> getCarsByStationId(int stationId);

    public List<ServiceCar> getDefaultCarByStationId(int stationId);

    /**
     * Unannotated: regionId binds as param1, status as param2.
     */
    public List<ServiceCar> getCarsByStatus(int regionId, int status);

    public List<ServiceCar> getCars(List<Integer> ids);

    public ServiceCar getServiceCarByPlateNumber(String plateNumber);

    public List<ServiceCar> searchServiceCar(ServiceCar serviceCar);

    public void update(ServiceCar serviceCar);

    public void delete(int id);

    /**
     * Positional binding: cityId is param1, stationId is param2.
     */
    public List<ServiceCar> selectVirtualServiceCarsByStationId(int cityId, int stationId);

    /**
     * The only inline SQL here; #{param1} is MyBatis's positional name for the single argument,
     * and a single-object return makes MyBatis throw if several rows share the plate.
     */
    @Select("select * from eby_service_car where car_plate_number=#{param1}")
    public ServiceCar getByCarPlateNumber(String plateNum);

}
