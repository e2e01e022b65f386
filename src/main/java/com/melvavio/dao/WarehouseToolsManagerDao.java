/*
 * MyBatis mapper for tool manager records: get, add and update by id, and a search that takes a
 * WarehouseToolsManager as filter, paged by start and limit, with searchCount giving the total.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseToolsManager;

import java.util.List;

@MyBatisRepository
public interface WarehouseToolsManagerDao {

    public List<WarehouseToolsManager> getAllWarehouseToolsManagers();

    public WarehouseToolsManager getWarehouseToolsManager(int id);

    public void updateWarehouseToolsManager(WarehouseToolsManager item);

    public void addWarehouseToolsManager(WarehouseToolsManager item);

    public int searchCount(WarehouseToolsManager params);

    public List<WarehouseToolsManager> searchPageByParams(WarehouseToolsManager params, int start, int limit);

}
