/*
 * MyBatis mapper for StatisticGroup rows linked by parent id, with lookups by id, id list, parent,
 * or name within a parent.
 */
package com.melvavio.dao;

import com.melvavio.model.StatisticGroup;

import java.util.List;

@MyBatisRepository
public interface StatisticGroupDao {

    public void addStatisticGroup(StatisticGroup statisticGroup);

    public StatisticGroup getStatisticGroup(int id);

    public List<StatisticGroup> getAllStatisticGroups();

    public List<StatisticGroup> getStatisticGroupsByParentId(int parentId);

    public List<StatisticGroup> getStatisticGroups(List<Integer> ids);

    public void updateStatisticGroup(StatisticGroup statisticGroup);

    public void deleteStatisticGroup(int id);

    /**
     * Unannotated: name binds as param1, parentId as param2.
     */
    public StatisticGroup getStatisticGroupByNameParentId(String name, int parentId);

}
