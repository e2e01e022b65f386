/*
 * Records order status changes as OrderOperation rows and reads them back through
 * OrderOperationDao. The seven-argument add fills every field and clears the reason fields. The
 * addStatus and addPickStatus helpers call it with the current time and a status type of 0 or 1.
 * Query methods that take id lists return an empty list for an empty list without reaching the
 * DAO, and getOrderNumGroupByStatus sorts orders into buckets in memory.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderOperationDao;
import com.melvavio.model.ChangeCount;
import com.melvavio.model.Order;
import com.melvavio.model.OrderOperation;
import com.melvavio.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderOperationService {
	@Autowired
	OrderOperationDao orderOperationDao;

	public void add(OrderOperation operation) {
		orderOperationDao.add(operation);
	}

	public List<OrderOperation> getOperations(List<Integer> orderIds) {
		// An empty list returns early; a null list throws a NullPointerException here.
		if (orderIds.isEmpty()) {
			return Collections.emptyList();
		}
		return orderOperationDao.getOperations(orderIds);
	}

	public void add(Date ctime, int orderId, String remark, int statusO,
			int statusN, int statusType, User userEntity) {
		OrderOperation operation = new OrderOperation();
		operation.setCtime(ctime);
		operation.setOrderId(orderId);
		// The reason fields are always left empty here, so a reason can only be stored by building
		// the OrderOperation directly and calling add(operation).
		operation.setReason(null);
		operation.setReasonId(0);
		operation.setReasonRemark(null);
		operation.setRemark(remark);
		operation.setStatusN(statusN);
		operation.setStatusO(statusO);
		operation.setStatusType(statusType);
		operation.setUserid(userEntity.getId());
		operation.setUsername(userEntity.getUsername());
		orderOperationDao.add(operation);
	}

	public void addStatus(int orderId, String remark, int statusO, int statusN,
			User userEntity) {
		add(new Date(), orderId, remark, statusO, statusN, 0, userEntity);
	}

	public void addPickStatus(int orderId, String remark, int statusO,
			int statusN, User userEntity) {
		add(new Date(), orderId, remark, statusO, statusN, 1, userEntity);
	}

	public List<ChangeCount> getCountByStatusAndDay(int status, String dayTime) {
	    return orderOperationDao.getCountByStatusAndDay(status, dayTime);
	}
	
	/**
	 * 获取终止的操作
	 * @param orderIds
	 */
	public List<OrderOperation> getAbortOperations(List<Integer> orderIds) {
		// As in getOperations, an empty list returns early and a null list throws.
		if (orderIds.isEmpty()) {
			return Collections.emptyList();
		}
		return orderOperationDao.getAbortOperations(orderIds);
	}
	
	/**
	 * 获取所有下单信息
	 */
	public List<Integer> getOrderStatistic(){
		try {
			return orderOperationDao.getAllUserOrder();
		} catch (Exception e) {
			e.printStackTrace();
			// The exception is printed and then rethrown unchecked, so callers see a
			// RuntimeException that wraps the cause.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * order列表按状态分组
	 * @param orders
	 */
	public Map<Integer, List<Order>> getOrderNumGroupByStatus(List<Order> orders){
		// All five buckets are created up front, so each key is present even when it has no
		// orders. Statuses 6, 7, 9 and 17 get their own lists, and any other status goes under
		// 100; an order with status 3, for example, lands in the 100 bucket.
		Map<Integer, List<Order>> map = new HashMap<>();
		List<Order> completed = new ArrayList<>();
		map.put(6, completed);
		List<Order> canceled = new ArrayList<>();
		map.put(7, canceled);
		List<Order> deleted = new ArrayList<>();
		map.put(9, deleted);
		List<Order> terminated = new ArrayList<>();
		map.put(17, terminated);
		List<Order> others = new ArrayList<>();
		map.put(100, others);
		for(Order order : orders){
			System.out.println(order.getStatus());
			if(map.containsKey((int)order.getStatus())){
				map.get((int)order.getStatus()).add(order);
			}else {
				map.get(100).add(order);
			}
		}
		return map;
	}

	public OrderOperation getByOrderidAndStatus(int id, int status) {
		return orderOperationDao.getByOrderidAndStatus(id, status);
	}
	
}
