package com.melvavio.dao;

import com.melvavio.model.orderassign.DailyServiceCar;

import java.util.List;

@MyBatisRepository
public interface DailyServiceCarDao {

    void addDailyServiceCar(DailyServiceCar dailyServiceCar);

    DailyServiceCar getDailyServiceCar(int id);

    /**
     * Single result keyed by car, day and city. More than one matching row makes MyBatis throw
     * rather than pick one.
     */
    DailyServiceCar getDailyServiceCarByCarId(int carId, String day, int cityId);

    List<DailyServiceCar> getDailyServiceCars(int carId, String day);

    void updateDailyServiceCar(DailyServiceCar dailyServiceCar);

    void deleteDailyServiceCar(int id);

    void deleteDailyServiceCarByDay(int cityId, String day);

}
