package com.melvavio.service.c.checkreport;

import com.melvavio.dao.CheckItemDefineDao;
import com.melvavio.model.c.checkreport.CheckItemDefine;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckItemDefineService {
	@Autowired
	private CheckItemDefineDao checkItemDefineDao;
	/**
	 * Filled once with all defines on the first lookup. Add, update and delete go to the DAO only
	 * and never change this map. It is filled aside and only then published, so an unlocked reader
	 * never sees it half filled.
	 */
	volatile Map<Integer, CheckItemDefine> defineMap = new HashMap<Integer, CheckItemDefine>();
	public void addCheckItemDefine(CheckItemDefine checkItemDefine){
		checkItemDefineDao.addCheckItemDefine(checkItemDefine);
	}
	
	/**
	 * The call that fills the map still answers from the DAO. If there are no defines, the map
	 * stays empty and every call goes to the DAO.
	 */
	public CheckItemDefine getCheckItemDefine(int id){
		if(defineMap.size() > 0){
			return defineMap.get(id);
		}else{
			// Checks again under the lock so that only one thread loads all defines.
			synchronized (checkItemDefineDao) {
				if(defineMap.size() > 0){
					return defineMap.get(id);
				}else{
					List<CheckItemDefine> itemDefines = getAllCheckItemDefine();
					Map<Integer, CheckItemDefine> map = new HashMap<Integer, CheckItemDefine>();
					for (CheckItemDefine checkItemDefine : itemDefines) {
						map.put(checkItemDefine.getId(), checkItemDefine);
					}
					defineMap = map;
				}
			}
		}
		return checkItemDefineDao.getCheckItemDefine(id);
	}
	
	public List<CheckItemDefine> getAllCheckItemDefine(){
		return checkItemDefineDao.getAllCheckItemDefine();
	}
	
	public void updateCheckItemDefine(CheckItemDefine checkItemDefine){
		checkItemDefineDao.updateCheckItemDefine(checkItemDefine);
	}
	
	public void deleteCheckItemDefine(int id){
		checkItemDefineDao.deleteCheckItemDefine(id);
	}
	
	public List<CheckItemDefine> getByPage(int pageNum, int numPerPage){
		if(pageNum <= 0 || numPerPage <= 0){
			return Collections.emptyList();
		}
		
		// Pages start at 1, so page 3 with 20 per page starts at row 40.
		int start = (pageNum - 1) * numPerPage;
		return this.checkItemDefineDao.getDefines(start, numPerPage);
	}
	
	public int countAll(){
		return this.checkItemDefineDao.countAll();
	}


}
