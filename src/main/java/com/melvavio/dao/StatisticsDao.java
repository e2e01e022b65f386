/*
 * MyBatis mapper for Statistics rows: add, get, update and delete by id, full and valid listings,
 * a paged filtered list with its count, and getMaxStatisticsLessId.
 */
package com.melvavio.dao;

import com.melvavio.model.Statistics;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface StatisticsDao {

    public void addStatistics(Statistics statistics);

    public Statistics getStatistics(int id);

    public int getMaxStatisticsLessId(int id);

    public void updateStatistics(Statistics statistics);

    public void deleteStatistics(int id);

    public List<Statistics> selectStatistics();

    public List<Statistics> getStatisticsList(@Param(value = "id") int id,
            @Param(value = "description") String description, @Param(value = "deprecated") int deprecated,
            @Param(value = "type") int statisticType, @Param(value = "cityId") int city_id,
            @Param(value = "start") int start, @Param(value = "limit") int limit);

    /**
     * Same five filters as the list, with no paging arguments.
     */
    public int getStatisticsCount(@Param(value = "id") int id, @Param(value = "description") String description,
            @Param(value = "deprecated") int deprecated, @Param(value = "type") int statisticType,
            @Param(value = "cityId") int city_id);

    public List<Statistics> selectValidStatistics();

}
