package com.melvavio.service.orderassign;

import com.melvavio.model.Order;

import java.util.List;

/**
 * Single-method contract for checking whether more orders fit into a worker's existing order list.
 */
public interface ScheduleService {
	/**
	 * 检测是否可以把orders加到ordersTarget中，给空师傅用的。
	 * @param orders 第一单是给空师傅的单子，空师傅可能有每日单量（如果是未接单且可以抢单的情况）
	 * @param ordersTarget 要放置的师傅
	 * @param checkTotalCount 是否检测全体每日单量
	 * @return 是否可以
	 */
	boolean canAddIntoOrders(List<Order> orders, List<Order> ordersTarget, Order order, boolean checkTotalCount);

}
