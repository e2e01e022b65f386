package com.melvavio.dao;

import com.melvavio.model.OrderPickStatusLog;

import java.util.List;

@MyBatisRepository
public interface OrderPickStatusLogDao {

	void addOrderPickStatusLog(OrderPickStatusLog orderPickStatusLog);

	/**
	 * Needs a warehouse id, so each call covers one warehouse.
	 */
	List<OrderPickStatusLog> getAllOrderPickStatusLogs(int warehouseId);

}
