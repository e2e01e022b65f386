/*
 * Spring service over CheckReportDao for check reports: plain create, read, update and delete,
 * plus lookup by order, paging and a total count.
 */
package com.melvavio.service.c.checkreport;

import com.melvavio.dao.CheckReportDao;
import com.melvavio.model.c.checkreport.CheckReport;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckReportService {
	@Autowired
	private CheckReportDao checkReportDao;
	
	public void addCheckReport(CheckReport checkReport){
		checkReportDao.addCheckReport(checkReport);
	}
	
	public CheckReport getCheckReport(int id){
		return checkReportDao.getCheckReport(id);
	}
	
	/**
	 * When the DAO returns several reports for one order, the last one in its list is returned; an
	 * empty list gives null, so callers must handle a missing report.
	 */
	public CheckReport getCheckReportByOrder(int orderId){
		List<CheckReport> reports = checkReportDao.getCheckReportByOrder(orderId);
		if(reports.size() == 0){
			return null;
		}
		return reports.get(reports.size() - 1);
	}
	
	public void updateCheckReport(CheckReport checkReport){
		checkReportDao.updateCheckReport(checkReport);
	}
	
	public void deleteCheckReport(int id){
		checkReportDao.deleteCheckReport(id);
	}

	/**
	 * Pages are 1-based: pageNum 3 with numPerPage 10 asks the DAO for 10 rows from offset 20. A
	 * zero or negative argument returns an immutable empty list without calling the DAO.
	 */
	public List<CheckReport> getByPage(int pageNum, int numPerPage){
		if(pageNum <= 0 || numPerPage <= 0){
			return Collections.emptyList();
		}
		
		int start = (pageNum - 1) * numPerPage;
		return this.checkReportDao.getReports(start, numPerPage);
	}
	
	public int countAll(){
		return this.checkReportDao.countAll();
	}
}
