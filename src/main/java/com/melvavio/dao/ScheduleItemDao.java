/*
 * MyBatis mapper for ScheduleItem rows, read by id, by order ids or by order and category, with
 * separate updates for the whole row, its status and its product info.
 */
package com.melvavio.dao;

import com.melvavio.model.stock.ScheduleItem;

import java.util.List;

@MyBatisRepository
public interface ScheduleItemDao {

    public void addScheduleItem(ScheduleItem scheduleItem);

    public ScheduleItem getScheduleItem(int id);
    
    public List<ScheduleItem> getScheduleItemByDeliveryStatus(int id);
    
    public List<ScheduleItem> getScheduleItemByOrderIds(List<Integer> ids);
    
    public List<ScheduleItem> getScheduleItemByOrderAndCate(int orderId, int cateId);
    
    public List<ScheduleItem> getScheduleItemByOrderId(int orderId);

    public void updateScheduleItem(ScheduleItem scheduleItem);
    
    public void updateScheduleItemStatus(ScheduleItem scheduleItem);
    
    /**
     * Unlike the other updates it returns an int, which MyBatis fills with the affected row count.
     */
    public int updateScheduleItemProductInfo(ScheduleItem scheduleItem);

    public void deleteScheduleItem(int id);

}
