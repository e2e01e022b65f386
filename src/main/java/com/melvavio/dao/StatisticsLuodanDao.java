/*
 * Reads and adds StatisticsLuodan rows, either under a parent ss group for one day or for one ss
 * group across a day range.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsLuodan;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface StatisticsLuodanDao {

    public List<StatisticsLuodan> getSub(@Param("day") Date day,
            @Param("maintanceType") int maintanceType, @Param("cityId") int cityId,
            @Param("ssGroupParentId") int ssGroupParentId);

    public List<StatisticsLuodan> getByDayArea(@Param("startDay") Date startDay, @Param("endDay") Date endDay,
            @Param("maintanceType") int maintanceType, @Param("cityId") int cityId,
            @Param("ssGroupId") int ssGroupId);

    public void add(StatisticsLuodan statisticsLuodan);

}
