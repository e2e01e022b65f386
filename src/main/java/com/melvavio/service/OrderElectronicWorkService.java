/*
 * Passes create, update, delete and lookups of electronic work records straight to the DAO. A
 * record can be found by id, by order, by user, service time and station, or by order together
 * with customer phone.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderElectronicWorkDao;
import com.melvavio.dao.OrderElectronicWorkItemDao;
import com.melvavio.model.OrderElectronicWork;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderElectronicWorkService {
	
	public static final Log logger = LogFactory.getLog(OrderElectronicWorkService.class);
	
	@Autowired
	OrderElectronicWorkItemService orderElectronicWorkItemService;
	
	@Autowired
	OrderElectronicWorkDao orderElectronicWorkDao;
	
	@Autowired
	OrderElectronicWorkItemDao orderElectronicWorkItemDao;
	
	@Autowired
	private OrderService orderService;
	
	@Autowired
	private CarMaterialService carMaterialService;
	
	@Autowired
	private UserService userService;
	
	public OrderElectronicWork getOrderElectronicWork(int id) {
		return orderElectronicWorkDao.getOrderElectronicWork(id);
	}
	
	public OrderElectronicWork getElectronicWorkByOrder(int orderId){
		return orderElectronicWorkDao.getElectronicWorkByOrder(orderId);
	}
	
	/**
	 * The Integer filters are passed as given, including null. How a null filter is treated is up
	 * to the DAO.
	 */
	public List<OrderElectronicWork> getElectronicWorkList(Integer userId, String serviceTime, Integer stationId) {
		return orderElectronicWorkDao.getElectronicWorkList(userId, serviceTime,stationId);
		
	}

	/**
	 * Looks up the work by both order id and customer phone.
	 */
	public OrderElectronicWork getConsumerElectronicWork(int orderId, String customerPhone) {
		return orderElectronicWorkDao.getConsumerElectronicWork(orderId,customerPhone);
	}

	public void addOrderElectronicWork(OrderElectronicWork entity) {
		orderElectronicWorkDao.addOrderElectronicWork(entity);
	}

	public void updateOrderElectronicWork(OrderElectronicWork entity) {
		orderElectronicWorkDao.updateOrderElectronicWork(entity);
	}
	
	/**
	 * Does not call the item delete. The items of this work are removed through
	 * OrderElectronicWorkItemService.deleteElecWorkItemByWorkId.
	 */
	public void deleteOrderElectronicWork(int id){
		orderElectronicWorkDao.deleteOrderElectronicWork(id);
	}
}
