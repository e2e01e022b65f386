/*
 * Adds StatisticsOperationReason rows and reads them for a list of operation ids.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticsOperationReason;

import java.util.List;

@MyBatisRepository
public interface StatisticsOperationReasonDao {

    public List<StatisticsOperationReason> getReasons(List<Integer> operationIds);

    public void add(StatisticsOperationReason statisticsOperationReason);

}
