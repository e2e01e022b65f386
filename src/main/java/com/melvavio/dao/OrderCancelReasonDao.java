/*
 * Declares the MyBatis mapper that reads order cancel reasons, all at once or one by id.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderCancelReason;

import java.util.List;

@MyBatisRepository
public interface OrderCancelReasonDao {

	List<OrderCancelReason> selectAll();

	/**
	 * 根据id获取取消原因
	 * @param id 取消原因id
	 */
	OrderCancelReason getById(long id);
}
