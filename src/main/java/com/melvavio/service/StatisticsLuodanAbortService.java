/*
 * Passes the day, maintanceType, city and ssGroupId filters straight to the DAO and returns its
 * StatisticsLuodanAbort rows.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsLuodanAbortDao;
import com.melvavio.model.StatisticsLuodanAbort;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsLuodanAbortService {
	@Autowired
	StatisticsLuodanAbortDao statisticsLuodanAbortDao;

	public List<StatisticsLuodanAbort> get(Date day, int maintanceType,
			int cityId, int ssGroupId) {
		return statisticsLuodanAbortDao.get(day, maintanceType, cityId, ssGroupId);
	}

}
