/*
 * Thin service over the out-of-storehouse DAO that stamps the creation time on insert and the
 * update time on update; reads and deletes pass straight through.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.OutStorehouseDao;
import com.melvavio.model.stock.OutStorehouse;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OutStorehouseService {
  @Autowired
  private OutStorehouseDao outStorehouseDao;

  public void addOutStorehouse(OutStorehouse outStorehouse) {
    // Overwrites any creation time the caller set with the current time.
    outStorehouse.setCreateTime(new Date());
    outStorehouseDao.addOutStorehouse(outStorehouse);
  }

  public OutStorehouse getOutStorehouse(int id) {
    return outStorehouseDao.getOutStorehouse(id);
  }

  public void updateOutStorehouse(OutStorehouse outStorehouse) {
    outStorehouse.setUpdateTime(new Date());
    outStorehouseDao.updateOutStorehouse(outStorehouse);
  }

  public void deleteOutStorehouse(int id) {
    outStorehouseDao.deleteOutStorehouse(id);
  }

}
