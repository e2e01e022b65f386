/*
 * Manages schedule items and moves them out of the storehouse. outStorehouseScheduleItem stores a
 * new out-storehouse record, then a link record built from the item and that record. It then marks
 * the item's delivery status 1 and saves that status. Attach status is set to 1 on a manual add
 * and to 2 when product info is updated. Order-id lookups short-circuit null or empty lists, and
 * getScheduleItemMap groups items by order id.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.ScheduleItemDao;
import com.melvavio.model.stock.OutStorehouse;
import com.melvavio.model.stock.ScheduleItem;
import com.melvavio.model.stock.ScheduleOutStorehouse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScheduleItemService {
  public static final Log logger = LogFactory.getLog(ScheduleItemService.class);
  @Autowired
  private ScheduleItemDao scheduleItemDao;
  @Autowired
  private ScheduleOutStorehouseService scheduleOutStorehouseService;
  @Autowired
  private OutStorehouseService outStorehouseService;

  public void outStorehouseScheduleItem(ScheduleItem scheduleItem) {
    // already out of storehouse
    if (scheduleItem.getDeliveryStatus() >= 1) {
      return;
    }
    //出库信息
    OutStorehouse outStorehouse = new OutStorehouse(scheduleItem);
    outStorehouse.setStatus(0);
    outStorehouse.setUpdateTime(new Date());
    outStorehouseService.addOutStorehouse(outStorehouse);

    // Built only after the out-storehouse record has been stored, because the link is constructed
    // from both objects.
    ScheduleOutStorehouse scheduleOutStorehouse = new ScheduleOutStorehouse(scheduleItem, outStorehouse);
    scheduleOutStorehouse.setStatus(0);
    scheduleOutStorehouse.setUpdateTime(new Date());
    scheduleOutStorehouseService.addScheduleOutStorehouse(scheduleOutStorehouse);

    // Set in memory first; updateScheduleItemStatus persists it and stamps the update time.
    scheduleItem.setDeliveryStatus(1);

    updateScheduleItemStatus(scheduleItem);
    logger.info("out storehouse schedule item: " + scheduleItem);
  }

  public void manualAddScheduleItem(ScheduleItem scheduleItem) {
    // Marks the item as manually attached; unlike addScheduleItem, no creation time is set here.
    scheduleItem.setAttachStatus(1);
    scheduleItemDao.addScheduleItem(scheduleItem);
  }

  public void addScheduleItem(ScheduleItem scheduleItem) {
    scheduleItem.setCreateTime(new Date());
    scheduleItemDao.addScheduleItem(scheduleItem);
    logger.info("add schedule item: " + scheduleItem);
  }

  public ScheduleItem getScheduleItem(int id) {
    return scheduleItemDao.getScheduleItem(id);
  }

  public List<ScheduleItem> getScheduleItemByDeliveryStatus(int deliveryStatus) {
    return scheduleItemDao.getScheduleItemByDeliveryStatus(deliveryStatus);
  }

  public List<ScheduleItem> getScheduleItemByOrderIds(List<Integer> orderIds) {
    // A null or empty id list returns an empty list without a DAO call.
    if(orderIds == null || orderIds.size() == 0) return new ArrayList<ScheduleItem>();
    return scheduleItemDao.getScheduleItemByOrderIds(orderIds);
  }

  public List<ScheduleItem> getScheduleItemByOrderAndCate(int orderId, int cateId) {
    return scheduleItemDao.getScheduleItemByOrderAndCate(orderId, cateId);
  }
  public List<ScheduleItem> getScheduleItemByOrderId(int orderId) {
    return scheduleItemDao.getScheduleItemByOrderId(orderId);
  }

  public Map<Integer,List<ScheduleItem>> getScheduleItemMap(List<Integer> orderIds) {
    // Groups items by order id, keeping the DAO's order; orders with no items get no key.
    Map<Integer,List<ScheduleItem>> map = new HashMap<>();
    List<ScheduleItem> scheduleItems = getScheduleItemByOrderIds(orderIds);
    for (ScheduleItem scheduleItem : scheduleItems) {
      List<ScheduleItem> list = map.get(scheduleItem.getOrderId());
      if (list == null) {
        list = new ArrayList<>();
        map.put(scheduleItem.getOrderId(), list);
      }
      list.add(scheduleItem);
    }
    return  map;
  }

  public void updateScheduleItem(ScheduleItem scheduleItem) {
    scheduleItemDao.updateScheduleItem(scheduleItem);
  }

  public void updateScheduleItemStatus(ScheduleItem scheduleItem) {
    scheduleItem.setUpdateTime(new Date());
    scheduleItemDao.updateScheduleItemStatus(scheduleItem);
    logger.info("update schedule item status: " + scheduleItem.getDeliveryStatus());
  }

  /**
   * Stamps the update time and sets attach status 2 before the write, then returns the DAO's
   * result.
   */
  public int updateScheduleItemProductInfo(ScheduleItem scheduleItem) {
    scheduleItem.setUpdateTime(new Date());
    scheduleItem.setAttachStatus(2);
    logger.info("update schedule itme product info: " + scheduleItem);

    return scheduleItemDao.updateScheduleItemProductInfo(scheduleItem);
  }

  public void deleteScheduleItem(int id) {
    scheduleItemDao.deleteScheduleItem(id);
    logger.info("detete schedule item, id: " + id);
  }

}
