/*
 * Holds up to two related orders, one of each kind, and reports serving poses from whichever one
 * is set.
 */
package com.melvavio.model.orderassign;

import com.melvavio.model.Order;
import com.melvavio.service.OrderAssignService;

public class UniteOrder {
	Order baoyangOrder;

	/**
	 * The baoyang order wins when both are set; with neither set, the result is 0.
	 */
	public int getServingPoses() {
		if (baoyangOrder != null)
			return OrderAssignService.getServingPoses(baoyangOrder);
		else
		if (pm25Order != null)
			return OrderAssignService.getServingPoses(pm25Order);
		return 0;
	}
	public Order getBaoyangOrder() {
		return baoyangOrder;
	}
	public void setBaoyangOrder(Order baoyangOrder) {
		this.baoyangOrder = baoyangOrder;
	}
	public Order getPm25Order() {
		return pm25Order;
	}
	public void setPm25Order(Order pm25Order) {
		this.pm25Order = pm25Order;
	}
	Order pm25Order;
}
