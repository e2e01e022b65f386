/*
 * Reads and adds StatisticsLuodanAbort rows filtered by day, maintanceType, city and ss group.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsLuodanAbort;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface StatisticsLuodanAbortDao {

    public List<StatisticsLuodanAbort> get(@Param("day") Date day,
                                            @Param("maintanceType") int maintanceType,
                                            @Param("cityId") int cityId, 
                                            @Param("ssGroupId") int ssGroupId);
    
    public void add(StatisticsLuodanAbort statisticsLuodanAbort);

}
