/*
 * Reads monthly user statistics for one city, either a single month or a range of months, through
 * StatisticsUserMonthDao.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsUserMonthDao;
import com.melvavio.model.StatisticsUserMonth;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsUserMonthService {

    @Autowired
    StatisticsUserMonthDao statisticsUserMonthDao;

    /**
     * Returns one record for the given month and city.
     */
    public StatisticsUserMonth get(Date month, int cityId){
        return statisticsUserMonthDao.get(month, cityId);
    }

    public List<StatisticsUserMonth> getByMonthArea(Date startMonth, Date endMonth, int cityId){
        return statisticsUserMonthDao.getByMonthArea(startMonth, endMonth, cityId);
    }
}
