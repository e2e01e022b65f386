/*
 * Reads order failure reasons by id, by a status and status type, or for a list of reason ids.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderReason;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 订单失败原因
 */
@MyBatisRepository
public interface OrderReasonDao {
	public OrderReason get(int id);
	
	public List<OrderReason> getByStatusN(@Param("statusN") int status_n, @Param("statusType") int statustype);
	
	public List<OrderReason> getReasons(List<Integer> result_ids);
}
