/*
 * StatisticsUserMonth rows per month and city: get, add, delete, list over a date range, and three
 * int counts.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsUserMonth;

import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface StatisticsUserMonthDao {

    public StatisticsUserMonth get(Date day, int cityId);

    public void add(StatisticsUserMonth statisticsUserMonth);

    public void deleteByMonthCity(Date day, int cityId);

    public List<StatisticsUserMonth> getByMonthArea(Date startDay, Date endDay, int cityId);

    public int statisticsFinishCount(Date day, int cityId);

    /**
     * Four unannotated arguments: month is param1, startDay param2, endDay param3, cityId param4.
     */
    public int statisticsBackCount(Date month, Date startDay, Date endDay, int cityId);

    public int statisticsTransCount(Date month, Date startDay, Date endDay, int cityId);

}
