/*
 * Declares add, get, update and delete by id for outbound stock records.
 */
package com.melvavio.dao;

import com.melvavio.model.stock.OutStorehouse;

/**
 * 出库表
 */
@MyBatisRepository
public interface OutStorehouseDao {

    void addOutStorehouse(OutStorehouse outStorehouse);

    OutStorehouse getOutStorehouse(int id);

    void updateOutStorehouse(OutStorehouse outStorehouse);

    void deleteOutStorehouse(int id);
}
