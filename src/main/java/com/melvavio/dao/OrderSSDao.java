/*
 * Declares storage operations for OrderSS records linked to orders, plus a paged search of the
 * orders introduced by one ssId and a matching count.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderSS;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface OrderSSDao {
	void addOrderSS(OrderSS orderSS);

	OrderSS getOrderSS(int id);
	
	OrderSS getOrderSSByOrderId(int order_id);
	
	List<OrderSS> getOrderSSByOrderIdList(List<Integer> orderids);

	void updateOrderSS(OrderSS orderSS);

	void deleteOrderSS(int id);

	List<OrderSS> getOrderSSByCreateTime(String date);
	
	/**
	 * start and limit page the rows, and each row is returned as a column-to-value map rather than
	 * a model object.
	 */
	List<Map<Object, Object>> getMyIntroOrder(@Param("ssId") int ssId, @Param("intro_begin_time") String intro_begin_time, 
			@Param("intro_end_time") String intro_end_time, @Param("service_begin_time") String service_begin_time,
			@Param("service_end_time") String service_end_time, @Param("status") int status, @Param("maintance") int maintance, 
			@Param("customer_phone") String customer_phone, @Param("start") int start, @Param("limit") int limit);
	
	/**
	 * Takes the same filters as getMyIntroOrder without the paging pair, so a page and its total
	 * can be computed from one set of arguments.
	 */
	int getMyIntroOrderCount(@Param("ssId") int ssId, @Param("intro_begin_time") String intro_begin_time, 
			@Param("intro_end_time") String intro_end_time, @Param("service_begin_time") String service_begin_time,
			@Param("service_end_time") String service_end_time, @Param("status") int status, 
			@Param("maintance") int maintance,@Param("customer_phone") String customer_phone);
	
	OrderSS getOrderSSByOrderIdSS(int orderId, int ssId);

}
