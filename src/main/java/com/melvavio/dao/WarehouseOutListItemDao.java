/*
 * MyBatis mapper for outbound list items: add, get, update and delete by item id, plus
 * getItemsByOutId, which returns a list of items for one int key.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseOutListItem;

import java.util.List;

@MyBatisRepository
public interface WarehouseOutListItemDao {

    public void addWarehouseOutListItem(WarehouseOutListItem item);

    public WarehouseOutListItem getWarehouseOutListItem(int id);

    public void updateWarehouseOutListItem(WarehouseOutListItem item);

    public void deleteWarehouseOutListItem(int id);

    public List<WarehouseOutListItem> getItemsByOutId(int id);


}
