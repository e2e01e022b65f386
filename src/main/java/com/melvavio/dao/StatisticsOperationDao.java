/*
 * Reads and adds StatisticsOperation rows: for one day and ss group with a statusN filter, for one
 * group across a day range, or under a parent group for one day.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsOperation;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface StatisticsOperationDao {

    public void add(StatisticsOperation statisticsOperation);

    /**
     * Only this query takes statusN; the others stop at the group filter.
     */
    public List<StatisticsOperation> get(@Param("day") Date day, @Param("maintanceType") int maintanceType,
            @Param("cityId") int cityId, @Param("ssGroupId") int ssGroupId, @Param("statusN") int statusN);

    public List<StatisticsOperation> getByDayArea(@Param("startDay") Date startDay, @Param("endDay") Date endDay,
            @Param("maintanceType") int maintanceType, @Param("cityId") int cityId,
            @Param("ssGroupId") int ssGroupId);

    public List<StatisticsOperation> getSub(@Param("day") Date day, @Param("maintanceType") int maintanceType,
            @Param("cityId") int cityId, @Param("ssGroupParentId") int ssGroupParentId);

}
