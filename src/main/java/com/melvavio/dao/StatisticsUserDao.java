/*
 * StatisticsUser rows per day and city: get, add, list over a day range, and int counts, some
 * taking one day and the Total ones an end day.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsUser;

import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface StatisticsUserDao {

    public StatisticsUser get(Date day, int cityId);

    public void add(StatisticsUser statisticsUser);

    public List<StatisticsUser> getStatisticsUsers(Date startDay, Date endDay, int cityId);

    public int statisticsTotalOldBackCount(Date endDay, int cityId);

    public int statisticsTotalNewTransCount(Date endDay, int cityId);

    public int statisticsTotalOldTransCount(Date endDay, int cityId);

    public int statisticsTotalNewBackCount(Date endDay, int cityId);

    public int statisticsTotalFinishCount(Date endDay, int cityId);

    public int statisticsNewCount(Date day, int cityId);

    public int statisticsOldBackCount(Date day, int cityId);

    public int statisticsNewTransCount(Date day, int cityId);

    public int statisticsOldTransCount(Date day, int cityId);

    public int statisticsNewBackCount(Date day, int cityId);

    public int statisticsTotalTwiceUseCount(Date endDay, int cityId);
}
