/*
 * Passes StatisticsBaoyangTrans rows through to the DAO: reads them by day, adds them, and deletes
 * one city's rows for a given day.
 */
package com.melvavio.service;

import com.melvavio.dao.StatisticsBaoyangTransDao;
import com.melvavio.model.StatisticsBaoyangTrans;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsBaoyangTransService {
	@Autowired
	StatisticsBaoyangTransDao statisticsBaoyangTransDao;

	public List<StatisticsBaoyangTrans> getByDay(Date date) {
		return statisticsBaoyangTransDao.getByDay(date);
	}

	public void add(StatisticsBaoyangTrans baoyangTrans) {
		statisticsBaoyangTransDao.add(baoyangTrans);
	}

	public void deleteByDayCity(Date day, int cityId) {
		statisticsBaoyangTransDao.deleteByDayCity(day, cityId);
	}

}
