/*
 * MyBatis mapper for StatisticGroupDetail rows, queried by detail id, group id or ss id, singly or
 * in lists, with a bulk delete scoped by group.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticGroupDetail;

import java.util.List;

@MyBatisRepository
public interface StatisticGroupDetailDao {

    public void addStatisticGroupDetail(StatisticGroupDetail statisticGroupDetail);

    public StatisticGroupDetail getStatisticGroupDetail(int id);

    public List<StatisticGroupDetail> getAllStatisticGroupDetails();

    public List<StatisticGroupDetail> getGroupDetailsByGroupId(int groupId);

    public List<StatisticGroupDetail> getStatisticGroupDetails(List<Integer> ids);
    
    public List<StatisticGroupDetail> getStatisticGroupDetailsByGroupIds(List<Integer> groupIds);

    public void updateStatisticGroupDetail(StatisticGroupDetail statisticGroupDetail);

    public void deleteStatisticGroupDetail(int id);

    public void deleteByGroupIdAndSSId(int groupId, List<Integer> ids);

    /**
     * Returns bare group ids, not detail rows.
     */
    public List<Integer> getGroupIdsBySsIds(List<Integer> ids);

    /**
     * Takes one ssId, where getStatisticGroupDetailsBySSList takes a list.
     */
    public List<StatisticGroupDetail> getStatisticGroupDetailBySS(int ssId);

    public List<StatisticGroupDetail> getStatisticGroupDetailsBySSList(List<Integer> ids);

}
