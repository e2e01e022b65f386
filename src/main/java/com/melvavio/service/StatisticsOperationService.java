/*
 * Passes operation-statistics queries (one day, a date range, or the children of a parent group)
 * and their reason lookups straight to two DAOs, adding logic only in getReasons.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsOperationDao;
import com.melvavio.dao.StatisticsOperationReasonDao;
import com.melvavio.model.StatisticsOperation;
import com.melvavio.model.StatisticsOperationReason;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsOperationService {

    @Autowired
    StatisticsOperationDao statisticsOperationDao;

    @Autowired
    StatisticsOperationReasonDao statisticsOperationReasonDao;

    public List<StatisticsOperation> getOperations(Date day, int maintanceType, int cityId, int ssGroupId, int status){
        return statisticsOperationDao.get(day, maintanceType, cityId, ssGroupId, status);
    }

    public List<StatisticsOperation> getOperationsByDayArea(Date startDay, Date endDay, int maintanceType, int cityId, int ssGroupId) {
        return statisticsOperationDao.getByDayArea(startDay, endDay, maintanceType, cityId, ssGroupId);
    }

    public List<StatisticsOperation> getSubOperations(Date day, int maintanceType, int cityId, int ssGroupParentId) {
        return statisticsOperationDao.getSub(day, maintanceType, cityId, ssGroupParentId);
    }

    /**
     * An empty id list returns an immutable empty list without calling the reason DAO, so callers
     * must not add to the result; a null list throws when isEmpty is called.
     */
    public List<StatisticsOperationReason> getReasons(List<Integer> statisticsOperationIds){
        if(statisticsOperationIds.isEmpty()){
            return Collections.emptyList();
        }
        return statisticsOperationReasonDao.getReasons(statisticsOperationIds);
    }
}
