/*
 * Passes statistics queries to StatisticsSsDao by day, date range, parent group or a list of group
 * ids, and also stores new records.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsSsDao;
import com.melvavio.model.StatisticsSs;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsSsService {

    @Autowired
    StatisticsSsDao statisticsSsDao;

    public List<StatisticsSs> getSub(Date day, int maintanceType, int cityId, int ssGroupParentId) {
        return statisticsSsDao.getSub(day, maintanceType, cityId, ssGroupParentId);
    }

    public List<StatisticsSs> getByDayArea(Date startDay, Date endDay, int maintanceType, int cityId, int ssGroupId){
        return statisticsSsDao.getByDayArea(startDay, endDay, maintanceType, cityId, ssGroupId);
    }

    /**
     * An empty group id list returns an immutable empty list without querying the DAO; a null list
     * throws at isEmpty.
     */
    public List<StatisticsSs> getByDayAreaAndSsGroupIds(Date startDay, Date endDay, List<Integer> ssGroupIds) {
        if(ssGroupIds.isEmpty()){
            return Collections.emptyList();
        }
        return statisticsSsDao.getByDayAreaAndSsGroupIds(startDay, endDay, ssGroupIds);
    }

    public void add(StatisticsSs statisticsSs) {
        statisticsSsDao.add(statisticsSs);
    }
}
