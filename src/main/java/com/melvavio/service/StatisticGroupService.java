/*
 * Passes statistic group operations through to StatisticGroupDao. Groups form a tree through their
 * parent id, and the service offers queries by id, id list, parent, and name within a parent.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticGroupDao;
import com.melvavio.model.StatisticGroup;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticGroupService {
	@Autowired
	private StatisticGroupDao statisticGroupDao;

	public void addStatisticGroup(StatisticGroup statisticGroup) {
		statisticGroupDao.addStatisticGroup(statisticGroup);
	}

	public StatisticGroup getStatisticGroup(int id) {
		return statisticGroupDao.getStatisticGroup(id);
	}

	public List<StatisticGroup> getAllStatisticGroups() {
		return statisticGroupDao.getAllStatisticGroups();
	}

	public List<StatisticGroup> getFirstClassStatisticGroups() {
		// Top-level groups are those with parent id 0; this is the parentId 0 case of
		// getStatisticGroupsByParentId.
		return statisticGroupDao.getStatisticGroupsByParentId(0);
	}
	public List<StatisticGroup> getStatisticGroupsByParentId(int groupId) {
		return statisticGroupDao.getStatisticGroupsByParentId(groupId);
	}

	public List<StatisticGroup> getStatisticGroups(List<Integer> ids) {
		// A null or empty id list returns a new empty list without querying the DAO.
		if(ids!=null && !ids.isEmpty()){
			return statisticGroupDao.getStatisticGroups(ids);
		}
		return new ArrayList<StatisticGroup>();
	}

	public void updateStatisticGroup(StatisticGroup statisticGroup) {
		statisticGroupDao.updateStatisticGroup(statisticGroup);
	}

	public void deleteStatisticGroup(int id) {
		statisticGroupDao.deleteStatisticGroup(id);
	}
	/**
	 * StatisticGroupDetailService calls this with parentId 1 to resolve a derived group name;
	 * groupName may be null there.
	 */
	public StatisticGroup getStatisticGroupByNameParentId(String groupName,int parentId)
	{
		return statisticGroupDao.getStatisticGroupByNameParentId(groupName, parentId);
	}
}
