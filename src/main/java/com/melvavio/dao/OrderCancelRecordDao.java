/*
 * Declares the MyBatis mapper for order cancel records: insert, update, status update, lookup by
 * order id or order id list, and search by example.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderCancelRecord;

import java.util.List;

@MyBatisRepository
public interface OrderCancelRecordDao {

	void insert (OrderCancelRecord orderCancelRecord);

	void update (OrderCancelRecord orderCancelRecord);

	void updateStatus (OrderCancelRecord orderCancelRecord);

	/**
	 * Takes a long order id, while getByOrderIds takes Integer ids.
	 */
	OrderCancelRecord getByOrderId(long orderId);

	List<OrderCancelRecord> getByOrderIds(List<Integer> orderIds);

	List<OrderCancelRecord> search(OrderCancelRecord orderCancelRecord);
}
