/*
 * Declares storage operations for order log entries: add, update and delete by id, and read one
 * entry, all entries, or those of one or several orders.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderLogs;

import java.util.List;

@MyBatisRepository
public interface OrderLogsDao {
	void addOrderLogs(OrderLogs orderLogs);

	OrderLogs getOrderLogs(int id);

	List<OrderLogs> getAllOrderLogs();

	List<OrderLogs> getOrderLogsByOrderIds(List<Integer> orderIds);

	List<OrderLogs> getOrderLogsByOrderId(int orderId);

	void updateOrderLogs(OrderLogs orderLogs);

	void deleteOrderLogs(int id);
}
