/*
 * MyBatis mapper for the order rows of outbound lists: add, get, update and delete by id, and
 * getWarehouseOutListOrderByOutId, which lists the rows for one outId.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseOutListOrder;

import java.util.List;

@MyBatisRepository
public interface WarehouseOutListOrderDao {


    public void addWarehouseOutListOrder(WarehouseOutListOrder item);

    public WarehouseOutListOrder getWarehouseOutListOrder(int id);

    public List<WarehouseOutListOrder> getWarehouseOutListOrderByOutId(int outId);

    public void updateWarehouseOutListOrder(WarehouseOutListOrder item);

    public void deleteWarehouseOutListOrder(int id);


}
