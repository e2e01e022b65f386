/*
 * Reads the StatisticsKpi target and the StatisticsKpiProgress record for a month, each through
 * its own DAO; the service adds no logic of its own.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsKpiDao;
import com.melvavio.dao.StatisticsKpiProgressDao;
import com.melvavio.model.StatisticsKpi;
import com.melvavio.model.StatisticsKpiProgress;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsKpiService {
	@Autowired
	StatisticsKpiProgressDao statisticsKpiProgressDao;
	
	@Autowired
	StatisticsKpiDao statisticsKpiDao;
	
	public StatisticsKpi getKpiByMonth(Date month){
		return statisticsKpiDao.getByMonth(month);
	}
	
	public StatisticsKpiProgress getKpiProgressByMonth(Date month){
		return statisticsKpiProgressDao.getByMonth(month);
	}

}
