/*
 * Stamps schedule-out records with the current time before handing them to the DAO: adds set the
 * creation time and updates set the update time, while reads and deletes pass the id straight
 * through.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.ScheduleOutStorehouseDao;
import com.melvavio.model.stock.ScheduleOutStorehouse;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScheduleOutStorehouseService {
	
	@Autowired
	private ScheduleOutStorehouseDao scheduleOutStorehouseDao;
	
	public void addScheduleOutStorehouse(ScheduleOutStorehouse scheduleOutStorehouse) {
		// The caller's object is changed in place, and any creation time it already carried is
		// overwritten, unlike addWarehousePickingList, which keeps a supplied one.
		scheduleOutStorehouse.setCreateTime(new Date());
		scheduleOutStorehouseDao.addScheduleOutStorehouse(scheduleOutStorehouse);
	}
	
	public ScheduleOutStorehouse getScheduleOutStorehouse(int id) {
		return scheduleOutStorehouseDao.getScheduleOutStorehouse(id);
	}
	
	public void updateScheduleOutStorehouse(ScheduleOutStorehouse scheduleOutStorehouse) {
		// Only the update time is touched here, so the stored creation time depends on what the
		// caller's object still holds.
		scheduleOutStorehouse.setUpdateTime(new Date());
		scheduleOutStorehouseDao.updateScheduleOutStorehouse(scheduleOutStorehouse);
	}
	
	public void deleteScheduleOutStorehouse(int id) {
		scheduleOutStorehouseDao.deleteScheduleOutStorehouse(id);
	}
	
}
