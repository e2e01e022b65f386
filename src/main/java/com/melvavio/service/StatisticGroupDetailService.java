/*
 * Keeps the rows that place statistics channels (ssId) into statistic groups, on top of
 * pass-through DAO methods. Adding or updating a channel first walks its parent chain to the root
 * channel. A group name is derived from that root, and the group is looked up under parent 1
 * through StatisticGroupService. A row is then inserted or rewritten for the original channel.
 * Id-list queries return empty lists instead of querying with no ids.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticGroupDetailDao;
import com.melvavio.model.StatisticGroup;
import com.melvavio.model.StatisticGroupDetail;
import com.melvavio.model.Statistics;
import com.melvavio.utils.Model2StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticGroupDetailService {
	@Autowired
	private StatisticGroupDetailDao statisticGroupDetailDao;
	
	@Autowired
	private StatisticGroupService statisticGroupService;
	
	@Autowired
	private StatisticsService statisticsService;

	public void addStatisticGroupDetail(StatisticGroupDetail statisticGroupDetail) {
		statisticGroupDetailDao.addStatisticGroupDetail(statisticGroupDetail);
	}

	public StatisticGroupDetail getStatisticGroupDetail(int id) {
		return statisticGroupDetailDao.getStatisticGroupDetail(id);
	}

	public List<StatisticGroupDetail> getAllStatisticGroupDetails() {
		return statisticGroupDetailDao.getAllStatisticGroupDetails();
	}

	public List<StatisticGroupDetail> getAllStatisticGroupDetails(int groupId) {
		return statisticGroupDetailDao.getGroupDetailsByGroupId(groupId);
	}

	public List<StatisticGroupDetail> getStatisticGroupDetails(List<Integer> ids) {
		if(ids!=null && !ids.isEmpty()){
			return statisticGroupDetailDao.getStatisticGroupDetails(ids);
		}
		return new ArrayList<StatisticGroupDetail>();
	}
	
	public List<StatisticGroupDetail> getStatisticGroupDetailsByGroupIds(List<Integer> ids)
	{
		if(ids!=null && !ids.isEmpty()){
			return statisticGroupDetailDao.getStatisticGroupDetailsByGroupIds(ids);
		}
		return new ArrayList<StatisticGroupDetail>();
	}

	public void updateStatisticGroupDetail(StatisticGroupDetail statisticGroupDetail) {
		statisticGroupDetailDao.updateStatisticGroupDetail(statisticGroupDetail);
	}

	public void deleteStatisticGroupDetail(int id) {
		statisticGroupDetailDao.deleteStatisticGroupDetail(id);
	}
	
	public void deleteByGroupIdAndSSId(int groupId, List<Integer> ssIds)
	{
		if(ssIds!=null && !ssIds.isEmpty()){
			statisticGroupDetailDao.deleteByGroupIdAndSSId(groupId, ssIds);
		}
	}
	
	public List<Integer> getGroupIdsBySsIds(List<Integer> ssIds)
	{
		if(ssIds.isEmpty()){
			// This empty list is immutable, unlike the ArrayList returned by the other guards, so
			// callers cannot add to it.
			return Collections.emptyList();
		}
		return statisticGroupDetailDao.getGroupIdsBySsIds(ssIds);
	}

	public List<StatisticGroupDetail> getStatisticGroupDetailsBySSList(
			List<Integer> ssIds) {
		if(ssIds==null || ssIds.size()==0){
			return new ArrayList<StatisticGroupDetail>();
		}
		return statisticGroupDetailDao.getStatisticGroupDetailsBySSList(ssIds);
	}
	
	public void addGroupDetailBySS(Statistics _stat)
	{
		//获取顶级渠道
		Statistics stat = getStatisticsInGroup(_stat);
		if(stat==null)
			return;
		//获取该渠道是否已添加到渠道组
		List<StatisticGroupDetail> details = statisticGroupDetailDao.getStatisticGroupDetailBySS(_stat.getId());
		// The check uses the original channel's id, not the root's; any existing row makes the add
		// a no-op.
		if(details.size()>0)
		{
			System.out.println("渠道组已添加:stat="+Model2StringUtil.transModel2String(_stat));
			return;
		}
		//获取分组
		StatisticGroup group = getGroupBySS(stat);
		// If no group matches the derived name, nothing is inserted.
		if(group!=null)
		{
			StatisticGroupDetail detail = new StatisticGroupDetail();
			detail.setGroupId(group.getId());
			detail.setGroupName(group.getGroupName());
			// The row stores the original channel's id even though the group was chosen from its
			// root.
			detail.setSsId(_stat.getId());
			addStatisticGroupDetail(detail);
		}
	}
	
	private Statistics getStatisticsInGroup(Statistics _stat)
	{
		// A parentId of 0 marks the root; each level above costs one getStatistics lookup.
		if(_stat.getParentId()==0)
		{
			return _stat;
		}
		Statistics stat = statisticsService.getStatistics(_stat.getParentId());
		return getStatisticsInGroup(stat);
	}
	
	private StatisticGroup getGroupBySS(Statistics stat)
	{
		String groupName = null;
		// For type 0, the name must split on "-" into exactly two parts. StringUtils.split merges
		// adjacent separators, so "a--b" still counts as two parts. The first part becomes the
		// group name after the rewrites below.
		if(stat.getType()==0)
		{
			String[] conts = StringUtils.split(stat.getName(), "-");
			if(conts.length!=2)
			{
				System.out.println("添加渠道组失败:stat="+Model2StringUtil.transModel2String(stat));
				return null;
			}
			groupName = conts[0];
			if(groupName.contains("师傅"))
			{
				// Replaces every occurrence, not just the first.
				groupName = groupName.replace("师傅", "技师");
			}
			if(groupName.contains("销售"))
			{
				int st = groupName.indexOf("销售");
				// Cuts the name just after the two-character marker, so "A销售B" becomes "A销售"; the
				// same rule is applied for 其他 below.
				groupName = groupName.substring(0, st+2);
			}
			if(groupName.contains("其他"))
			{
				int st = groupName.indexOf("其他");
				groupName = groupName.substring(0, st+2);
			}
		}
		// Type 1 uses the city name plus a fixed suffix; any other type leaves groupName null for
		// the lookup.
		if(stat.getType()==1){
			//网络投放
			groupName = stat.getCityName()+"活动";
		}
		// Groups are searched only among children of group 1.
		return statisticGroupService.getStatisticGroupByNameParentId(groupName, 1);
	}
	
	// 更新渠道组明细
	public void updateGroupDetailBySS(Statistics _stat)
	{
		//获取顶级渠道
		Statistics stat = getStatisticsInGroup(_stat);
		if(stat==null)
			return ;
		//获取该渠道是否已添加到渠道组
		List<StatisticGroupDetail> details = statisticGroupDetailDao.getStatisticGroupDetailBySS(_stat.getId());
		if(details.size() == 0){
			// After delegating to add, the loop below does nothing, because details is still the
			// empty list fetched above.
			addGroupDetailBySS(_stat);
		}
		for(StatisticGroupDetail detail : details){
			// The group is derived again for each row, and a row is rewritten only when the match
			// sits directly under group 1.
			StatisticGroup group = getGroupBySS(stat);
			if (group != null && group.getParentId() == 1){
				detail.setGroupId(group.getId());
				detail.setGroupName(group.getGroupName());
				detail.setSsId(_stat.getId());
				updateStatisticGroupDetail(detail);
			}
		}
	}
}
