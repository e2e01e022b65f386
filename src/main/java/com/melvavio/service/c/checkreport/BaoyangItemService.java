/*
 * Spring service that passes create, read, update and delete of BaoyangItem records straight to
 * the injected BaoyangItemDao, adding no checks or logic of its own. Besides lookup by its own id,
 * getBaoyangItemByCheBao fetches one item by cb_id, exactly as the DAO returns it.
 */
package com.melvavio.service.c.checkreport;

import com.melvavio.dao.BaoyangItemDao;
import com.melvavio.model.c.checkreport.BaoyangItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BaoyangItemService {
	@Autowired
	private BaoyangItemDao baoyangItemDao;
	
	public void addBaoyangItem(BaoyangItem baoyangItem){
		baoyangItemDao.addBaoyangItem(baoyangItem);
	}
	
	public BaoyangItem getBaoyangItem(int id){
		return baoyangItemDao.getBaoyangItem(id);
	}
	public BaoyangItem getBaoyangItemByCheBao(int cb_id){
		return baoyangItemDao.getBaoyangItemByCheBao(cb_id);
	}
	public void updateBaoyangItem(BaoyangItem baoyangItem){
		baoyangItemDao.updateBaoyangItem(baoyangItem);
	}
	
	public void deleteBaoyangItem(int id){
		baoyangItemDao.deleteBaoyangItem(id);
	}


}
