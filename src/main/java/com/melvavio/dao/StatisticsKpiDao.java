/*
 * Fetches the StatisticsKpi row for a month given as a Date.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsKpi;

import java.util.Date;

@MyBatisRepository
public interface StatisticsKpiDao {

    public StatisticsKpi getByMonth(Date month);

}
