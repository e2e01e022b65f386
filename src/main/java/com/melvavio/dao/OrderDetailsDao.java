/*
 * Declares the storage operations for order-detail rows that link stock movements to orders:
 * adding, reading by one id, several ids or several order ids, updating, marking items used,
 * returning stock by barcode or by product, and deleting by id or by order.
 */
package com.melvavio.dao;

import com.melvavio.model.stock.OrderDetails;

import java.util.Date;
import java.util.List;

/**
 * 进销存出入库细节跟单订单关联
 */
@MyBatisRepository
public interface OrderDetailsDao {
	void addOrderDetails(OrderDetails orderDetails);

	OrderDetails getOrderDetails(int id);

	List<OrderDetails> getOrderDetailss(List<Integer> ids);

	List<OrderDetails> getOrderDetailsByOrderIds(List<Integer> orderIds);

	void updateOrderDetails(OrderDetails orderDetails);

	int returnWarehouseByBarcode(
			int orderId,
			String barcode,
			int count);

	/**
	 * 通过产品名称ID返库
	 * @param orderId
	 * @param productId
	 * @param count 返库件数
	 * @return
     */
	int returnWarehouseByProductId(
			int orderId,
			int productId,
			int count);

	int updateOrderDetailsUsedStatus(
			int orderId,
			int productId,
			int orderInUsed,
			Date usedTime);

	void deleteOrderDetails(int id);

	void deleteOrderDetailsByOrderId(int orderId);
}
