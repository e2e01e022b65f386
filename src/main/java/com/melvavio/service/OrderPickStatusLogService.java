/*
 * Persists pick-status history for orders through OrderPickStatusLogDao. The overloads chain
 * together: the four-argument form adds the current time, the five-argument form builds the log
 * entry, and the entity form saves it.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderPickStatusLogDao;
import com.melvavio.model.OrderPickStatusLog;
import com.melvavio.model.User;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderPickStatusLogService {
    @Autowired
    private OrderPickStatusLogDao orderPickStatusLogDao;

    public void addOrderPickStatusLog(int orderId, int status, String remark, User user) {
        addOrderPickStatusLog(orderId, status, remark, user, new Date());
    }
    public void addOrderPickStatusLog(int orderId, int status, String remark, User user, Date date) {
        OrderPickStatusLog pickStatusLog = new OrderPickStatusLog();
        pickStatusLog.setOrderId(orderId);
        pickStatusLog.setPickStatus(status);
        pickStatusLog.setCreateTime(date);
        pickStatusLog.setRemark(remark);
        // A null user is stored as an empty string instead of failing, unlike the addLog methods
        // of the other log services.
        pickStatusLog.setUser(user==null?"":user.getUsername());
        addOrderPickStatusLog(pickStatusLog);
    }

	public void addOrderPickStatusLog(OrderPickStatusLog orderPickStatusLog) {
		orderPickStatusLogDao.addOrderPickStatusLog(orderPickStatusLog);
	}

	public List<OrderPickStatusLog> getAllOrderPickStatusLogs(int orderId) {
		return orderPickStatusLogDao.getAllOrderPickStatusLogs(orderId);
	}
}
