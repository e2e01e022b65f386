/*
 * Reads and adds StatisticsSs rows under a parent ss group for a day, or across a day range for
 * one group or a list of groups.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsSs;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface StatisticsSsDao {

    public List<StatisticsSs> getSub(@Param("day") Date day, @Param("maintanceType") int maintanceType,
            @Param("cityId") int cityId, @Param("ssGroupParentId") int ssGroupParentId);

    /**
     * The Java names start_day and end_day are ignored; the statement sees startDay and endDay.
     */
    public List<StatisticsSs> getByDayArea(@Param("startDay") Date start_day, @Param("endDay") Date end_day,
            @Param("maintanceType") int maintanceType, @Param("cityId") int cityId,
            @Param("ssGroupId") int ssGroupId);

    public List<StatisticsSs> getByDayAreaAndSsGroupIds(@Param("startDay") Date startDay, @Param("endDay") Date endDay,
            @Param("ssGroupIds") List<Integer> ssGroupIds);

    public void add(StatisticsSs statisticsSs);

}
