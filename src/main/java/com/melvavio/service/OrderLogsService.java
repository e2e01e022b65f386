/*
 * Writes and reads order log entries through OrderLogsDao. The two field-based addLog overloads
 * build an OrderLogs from the order id, status, remark and the user's id and name. They differ
 * only in whether the timestamp is the current time or a supplied one, and the third overload
 * saves a prebuilt entry as it is.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderLogsDao;
import com.melvavio.model.OrderLogs;
import com.melvavio.model.User;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderLogsService {
	@Autowired
	OrderLogsDao orderLogsDao;

	/**
	 * The user is dereferenced for its id and name, so a null user throws a NullPointerException
	 * before anything is saved.
	 */
	public void addLog(int orderId, User user, int status, String remark) {
		OrderLogs orderLog = new OrderLogs();
		orderLog.setCtime(new Date());
		orderLog.setOrderId(orderId);
		orderLog.setOrderStatus(status);
		orderLog.setUserid(user.getId());
		orderLog.setUsername(user.getUsername());
		orderLog.setRemark(remark);
		orderLogsDao.addOrderLogs(orderLog);
	}

    /**
     * Use this overload when the log must carry a time other than the moment of writing.
     */
    public void addLog(int orderId, User user, int status, String remark, Date ctime) {
        OrderLogs orderLog = new OrderLogs();
        orderLog.setCtime(ctime);
        orderLog.setOrderId(orderId);
        orderLog.setOrderStatus(status);
        orderLog.setUserid(user.getId());
        orderLog.setUsername(user.getUsername());
        orderLog.setRemark(remark);
        orderLogsDao.addOrderLogs(orderLog);
    }

	public void addLog(OrderLogs orderLogs) {
		orderLogsDao.addOrderLogs(orderLogs);
	}

	public List<OrderLogs> getAllOrderLogs() {
		return orderLogsDao.getAllOrderLogs();
	}

	public List<OrderLogs> getOrderLogsByOrderIds(List<Integer> orderIds) {
		return orderLogsDao.getOrderLogsByOrderIds(orderIds);
	}

	public List<OrderLogs> getOrderLogsByOrderId(int orderId) {
		return orderLogsDao.getOrderLogsByOrderId(orderId);
	}
}
