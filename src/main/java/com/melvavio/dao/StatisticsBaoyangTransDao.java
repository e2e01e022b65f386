/*
 * Per-day StatisticsBaoyangTrans rows: read a day, add a row, and delete a day's rows for one
 * city.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsBaoyangTrans;

import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface StatisticsBaoyangTransDao {

    public List<StatisticsBaoyangTrans> getByDay(Date day);

    public void add(StatisticsBaoyangTrans statisticsBaoyangTrans);

    public void deleteByDayCity(Date day, int cityId);

}
