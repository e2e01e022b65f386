/*
 * MyBatis mapper for outbound lists: add, update and delete by id, and single-list reads by id or
 * through getWarehouseOutListByPickingId.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseOutList;

@MyBatisRepository
public interface WarehouseOutListDao {

    public void addWarehouseOutList(WarehouseOutList item);

    public WarehouseOutList getWarehouseOutList(int id);

    public WarehouseOutList getWarehouseOutListByPickingId(int id);

    public void updateWarehouseOutList(WarehouseOutList item);

    public void deleteWarehouseOutList(int id);


}
