/*
 * Serves warehouse records from the DAO, mapping certain cities onto another city's warehouses and
 * restricting the visible list by the login user's role. The default warehouse for a city is
 * picked from that city's list. The map methods index the same lists by warehouse id.
 */
package com.melvavio.service;

import com.melvavio.dao.WareHouseDao;
import com.melvavio.model.User;
import com.melvavio.model.WareHouse;
import com.melvavio.model.conste.UserRoleEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WareHouseService {
	
	@Autowired
	WareHouseDao wareHouseDao;
	
	public void addWareHouse(WareHouse wareHouse){
		wareHouseDao.addWareHouse(wareHouse);
	}
	
	
	public WareHouse getWareHouse(int id){
		return wareHouseDao.getWareHouse(id);
	}
	
	/**
	 * 根据城市ID获取仓库列表
	 * @param cityId
	 * @return
	 */
	public List<WareHouse> getWareHoseByCityId(int cityId){
		//城市80使用城市76的仓库
		if(cityId==80)
			return getWareHoseByCityId(76);
		//城市383使用城市321的仓库
		if(cityId==383)
			return getWareHoseByCityId(321);
		return wareHouseDao.getWareHouseByCityId(cityId);
	}
	
	/**
	 * 根据城市ID获取默认仓库
	 * @param cityId
	 * @return
	 */
	public WareHouse getDefaultWareHoseByCityId(int cityId){
		//城市80使用城市76的仓库
		if(cityId==80)
			return getDefaultWareHoseByCityId(76);
		//城市383使用城市321的仓库
		if(cityId==383)
			return getDefaultWareHoseByCityId(321);
		// Returns the first level-1 warehouse in DAO order; for levels [2, 1, 1] that is the
		// second entry, and with no level-1 entry the result is null.
		List<WareHouse> list = getWareHoseByCityId(cityId);
		for(WareHouse ware:list){
			if(ware.getLevel() == 1)
				return ware;
		}
		return null;
	}
	
	/**
	 * 获取所有仓库列表，改为根据当前登录人获取仓库列表
	 * @return
	 */
	@Deprecated
	public List<WareHouse> getAllWareHouseList(){
		return wareHouseDao.getAllWareHouse();
	}
	/**
	 * 根据当前登录人获取仓库列表
	 * @return
	 */
	public List<WareHouse> getAllWareHouseList(User loginUser){
		// No login user gives an empty list rather than every warehouse.
		if(loginUser==null)
			return new ArrayList<>();
		// Administrator, stock, accurate and finance roles see every warehouse; any other role id
		// sees only the warehouses whose leader id equals the user's id.
		if(loginUser.getRoleId()!=UserRoleEnum.ADMINISTRATOR.getId()
		&&loginUser.getRoleId()!=UserRoleEnum.STOCK.getId()
		&&loginUser.getRoleId()!=UserRoleEnum.ACCURATE.getId()
		&&loginUser.getRoleId()!=UserRoleEnum.FINANCE.getId())
			return wareHouseDao.getWareHouseByLeaderId(loginUser.getId());
		return wareHouseDao.getAllWareHouse();
	}
	
	public Map<Long,WareHouse> getAllWareHouse(){
		List<WareHouse> allWareHouse = wareHouseDao.getAllWareHouse();
		Map<Long,WareHouse> map=new HashMap<>();
		for(WareHouse wareHouse:allWareHouse){
			map.put(wareHouse.getId(), wareHouse);
		}
		return map;
	}
	/**
	 * 根据当前登录人获取仓库MAP
	 * @param loginUser
	 * @return
	 */
	public Map<Long,WareHouse> getAllWareHouseMap(User loginUser){
		// Reuses the role filter above, so a null user gives an empty map.
		List<WareHouse> allWareHouse = getAllWareHouseList(loginUser);
		Map<Long,WareHouse> map=new HashMap<>();
		for(WareHouse wareHouse:allWareHouse){
			map.put(wareHouse.getId(), wareHouse);
		}
		return map;
	}
	public void updateWareHouse(WareHouse wareHouse){
		wareHouseDao.updateWareHouse(wareHouse);
	}
}
