/*
 * Reads daily user statistics for one city, either a single day or a date range, through
 * StatisticsUserDao.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsUserDao;
import com.melvavio.model.StatisticsUser;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsUserService {

    @Autowired
    StatisticsUserDao statisticsUserDao;

    public StatisticsUser get(Date day, int cityId){
        return statisticsUserDao.get(day, cityId);
    }

    /**
     * This overload returns a list for a date range; the two-argument form returns one day's
     * record.
     */
    public List<StatisticsUser> get(Date startDay, Date endDay, int cityId){
        return statisticsUserDao.getStatisticsUsers(startDay, endDay,cityId);
    }
}
