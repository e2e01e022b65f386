package com.melvavio.dao;

import com.melvavio.model.orderassign.DailyServiceCar;

import java.util.List;

@MyBatisRepository
public interface DailyServiceCarDao {

    void addDailyServiceCar(DailyServiceCar dailyServiceCar);

    DailyServiceCar getDailyServiceCar(int id);

    /**
     * Single result keyed by city, day and car. More than one matching row makes MyBatis throw
     * rather than pick one.
     */
    DailyServiceCar getDailyServiceCarByCarId(int cityId, String day, int carId);

    List<DailyServiceCar> getDailyServiceCars(int cityId, String day);

    void updateDailyServiceCar(DailyServiceCar dailyServiceCar);

    void deleteDailyServiceCar(int id);

    void deleteDailyServiceCarByDay(int cityId, String day);

}
