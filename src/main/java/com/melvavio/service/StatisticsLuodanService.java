/*
 * Reads StatisticsLuodan results through the DAO, either for the sub-groups under a parent group
 * on one day or for one group over a date range. Both queries also filter by maintanceType and
 * city.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsLuodanDao;
import com.melvavio.model.StatisticsLuodan;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsLuodanService {
	@Autowired
	StatisticsLuodanDao statisticsLuodanDao;

	/**
	 * 获取下一级
	 */
	public List<StatisticsLuodan> getSub(Date day, int maintanceType,
			int cityId, int ssGroupParentId) {
		return statisticsLuodanDao.getSub(day, maintanceType, cityId, ssGroupParentId);
	}

	/**
	 * 获取一段日期统计结果
	 */
	public List<StatisticsLuodan> getByDayArea(Date startDay, Date endDay,
			int maintanceType, int cityId, int ssGroupId) {
		return statisticsLuodanDao.getByDayArea(startDay, endDay, maintanceType, cityId, ssGroupId);
	}

}
