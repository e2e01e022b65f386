/*
 * Monthly StatisticsKpiProgress rows with an exists check, add, update, and two int counts per
 * month.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsKpiProgress;

import java.util.Date;

@MyBatisRepository
public interface StatisticsKpiProgressDao {

    public StatisticsKpiProgress getByMonth(Date month);

    public boolean exists(Date month);

    public void update(StatisticsKpiProgress progress);

    public void add(StatisticsKpiProgress statisticsKpi);

    public int statisticsOrderCount(Date month);

    public int statisticsBaoyangOrderCount(Date month);

}
