/*
 * Declares read-only report queries over orders: report records by length, one day's city totals
 * and customer phones, Pm25 and maintenance summaries by date or by vins, average total prices,
 * and orders by add time.
 */
package com.melvavio.dao;

import com.melvavio.model.Order;
import com.melvavio.model.OrderReportRecord;

import java.util.List;
import java.util.Map;

@MyBatisRepository
public interface OrderReportDao {

	List<OrderReportRecord> getOrderReports(int length);

	OrderReportRecord getAllOrderReports(String date, int city_id);

	List<String> getCustomerPhones(String date , int city_id);

	List<Order> getPm25OrderSummary(String date);

	List<Order> getMaintanceOrderSummary(List<String> vins, String date);

	List<Order> getMaintanceOrderByVin();

    List<Map<Object,Object>> getAvgTotalPrice();

	List<Order> getOrdersByAddtime(String date);
}
