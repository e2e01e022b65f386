/*
 * MyBatis mapper for warehouses: add, get, update and delete by warehouse id, and lists by city id
 * or leader id, which come back empty rather than null when nothing matches.
 */
package com.melvavio.dao;

import com.melvavio.model.WareHouse;

import java.util.List;

@MyBatisRepository
public interface WareHouseDao {

    public void addWareHouse(WareHouse wareHouse);

    public WareHouse getWareHouse(int wareHouseId);

    public List<WareHouse> getAllWareHouse();

    public List<WareHouse> getWareHouseByCityId(int cityId);

    public List<WareHouse> getWareHouseByLeaderId(int leaderId);

    public void updateWareHouse(WareHouse wareHouse);

    public void deleteWareHouse(int wareHouseId);
}
