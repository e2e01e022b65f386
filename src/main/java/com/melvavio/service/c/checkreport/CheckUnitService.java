/*
 * Spring service over CheckUnitDao for check units: plain create, read, update and delete,
 * listing, paging and counting. It also offers a field check that callers can run before saving.
 */
package com.melvavio.service.c.checkreport;

import com.melvavio.dao.CheckUnitDao;
import com.melvavio.model.c.checkreport.CheckUnit;
import com.melvavio.utils.CommonConstant;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckUnitService {
	@Autowired
	private CheckUnitDao checkUnitDao;
	
	public void addCheckUnit(CheckUnit checkUnit){
		checkUnitDao.addCheckUnit(checkUnit);
	}
	
	public CheckUnit getCheckUnit(int id){
		return checkUnitDao.getCheckUnit(id);
	}
	
	public List<CheckUnit> getAllCheckUnit(){
		return checkUnitDao.getAllCheckUnit();
	}
	
	public void updateCheckUnit(CheckUnit checkUnit){
		checkUnitDao.updateCheckUnit(checkUnit);
	}
	
	public void deleteCheckUnit(int id){
		checkUnitDao.deleteCheckUnit(id);
	}
	
	/**
	 * Same 1-based paging as elsewhere: page 2 of 25 starts at offset 25. Non-positive input
	 * yields an immutable empty list.
	 */
	public List<CheckUnit> getByPage(int pageNum, int numPerPage){
		if(pageNum <= 0 || numPerPage <= 0){
			return Collections.emptyList();
		}
		
		int start = (pageNum - 1) * numPerPage;
		return this.checkUnitDao.getUnits(start, numPerPage);
	}
	
	public int countAll(){
		return this.checkUnitDao.countAll();
	}
	
	/**
	 * Returns true only if every test passes, stopping at the first one that fails: a non-null
	 * unit, a non-empty name, a select type equal to one of the two select-type constants, a
	 * non-empty span, and a unit type equal to one of the two unit-type constants. For example, a
	 * unit with a name but an empty span returns false.
	 */
	public boolean check(CheckUnit checkUnit){
		if(checkUnit == null){
			return false;
		}
		if(StringUtils.isEmpty(checkUnit.getCheckItemUnitName())){
			return false;
		}
		// select type must be 1 or 2
		if(checkUnit.getCheckItemUnitSelectType() != CommonConstant.CHECK_ITEM_UNIT_SELECT_TYPE_MULTI &&
				checkUnit.getCheckItemUnitSelectType() != CommonConstant.CHECK_ITEM_UNIT_SELECT_TYPE_SINGLE){
			return false;
		}
		if(StringUtils.isEmpty(checkUnit.getCheckItemUnitSpan())){
			return false;
		}
		// unit type must be 1 or 2
		if(checkUnit.getCheckItemUnitType() != CommonConstant.CHECK_ITEM_UNIT_TYPE_SELECT &&
				checkUnit.getCheckItemUnitType() != CommonConstant.CHECK_ITEM_UNIT_TYPE_TEXT){
			return false;
		}
		return true;
	}
	

}
