package com.melvavio.dao;

import com.melvavio.model.c.DailyServiceCarNew;

import java.util.List;

@MyBatisRepository
public interface DailyServiceCarNewDao {

    void addDailyServiceCarNew(DailyServiceCarNew dailyServiceCarNew);

    DailyServiceCarNew getDailyServiceCarNew(int id);

    List<DailyServiceCarNew> getDailyServiceCarNewByDay(int cityId, String day);

    List<DailyServiceCarNew> getDailyServiceCarNewByCar(int carId, String day);

    List<DailyServiceCarNew> getDailyServiceCarNewByServiceCarId(int carId, String day, int serviceCarId);

    /**
     * Single result for uid and carId. Several matching rows make MyBatis throw
     * TooManyResultsException.
     */
    DailyServiceCarNew getDailyServiceCarNewByUid(String uid, int carId);

    void updateDailyServiceCarNew(DailyServiceCarNew dailyServiceCarNew);

    /**
     * Here carId is the third argument, after city and day. In the lookups it comes first.
     */
    void updateStationByDay(int cityId, String day, int carId);

    void deleteDailyServiceCarNew(int id);

    void deleteByCarDay(int cityId, String day);

}
