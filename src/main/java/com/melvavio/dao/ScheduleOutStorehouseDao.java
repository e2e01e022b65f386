/*
 * MyBatis mapper with plain add, get, update and delete of ScheduleOutStorehouse rows by int id.
 */
package com.melvavio.dao;

import com.melvavio.model.stock.ScheduleOutStorehouse;

@MyBatisRepository
public interface ScheduleOutStorehouseDao {

	public void addScheduleOutStorehouse(ScheduleOutStorehouse scheduleOutStorehouse);

	public ScheduleOutStorehouse getScheduleOutStorehouse(int id);

	public void updateScheduleOutStorehouse(ScheduleOutStorehouse scheduleOutStorehouse);

	public void deleteScheduleOutStorehouse(int id);

}
