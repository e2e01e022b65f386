package com.melvavio.dao;

import com.melvavio.model.OrderPickStatusLog;

import java.util.List;

@MyBatisRepository
public interface OrderPickStatusLogDao {

	void addOrderPickStatusLog(OrderPickStatusLog orderPickStatusLog);

	/**
	 * All pick-status log rows of one order.
	 */
	List<OrderPickStatusLog> getAllOrderPickStatusLogs(int orderId);

}
