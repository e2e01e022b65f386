/*
 * Spring service that passes create, read, update and delete of CheckItem records straight to the
 * injected CheckItemDao. Besides lookup by id, it lists every item belonging to one check report,
 * with no filtering or checks added here.
 */
package com.melvavio.service.c.checkreport;

import com.melvavio.dao.CheckItemDao;
import com.melvavio.model.c.checkreport.CheckItem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckItemService {
	@Autowired
	private CheckItemDao checkItemDao;
	
	public void addCheckItem(CheckItem checkItem){
		checkItemDao.addCheckItem(checkItem);
	}
	
	public CheckItem getCheckItem(int id){
		return checkItemDao.getCheckItem(id);
	}
	
	/**
	 * The list and its order are exactly what the DAO returns for the given report id.
	 */
	public List<CheckItem> getCheckReportItems(int checkReportId){
		return checkItemDao.getCheckReportItems(checkReportId);
	}
	
	public void updateCheckItem(CheckItem checkItem){
		checkItemDao.updateCheckItem(checkItem);
	}
	
	public void deleteCheckItem(int id){
		checkItemDao.deleteCheckItem(id);
	}


}
