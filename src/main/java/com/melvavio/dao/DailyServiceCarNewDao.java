package com.melvavio.dao;

import com.melvavio.model.c.DailyServiceCarNew;

import java.util.List;

@MyBatisRepository
public interface DailyServiceCarNewDao {

    void addDailyServiceCarNew(DailyServiceCarNew dailyServiceCarNew);

    DailyServiceCarNew getDailyServiceCarNew(int id);

    List<DailyServiceCarNew> getDailyServiceCarNewByDay(int cityId, String day);

    List<DailyServiceCarNew> getDailyServiceCarNewByCar(int carId, String day);

    List<DailyServiceCarNew> getDailyServiceCarNewByServiceCarId(int cityId, String day, int serviceCarId);

    /**
     * Single result for the day and user. Several matching rows make MyBatis throw
     * TooManyResultsException.
     */
    DailyServiceCarNew getDailyServiceCarNewByUid(String day, int userId);

    void updateDailyServiceCarNew(DailyServiceCarNew dailyServiceCarNew);

    /**
     * Moves the car's rows of that day to stationId. carId comes first, as in the lookups.
     */
    void updateStationByDay(int carId, String day, int stationId);

    void deleteDailyServiceCarNew(int id);

    void deleteByCarDay(int carId, String day);

}
