/*
 * Stores the line items of an order's electronic work record. Besides plain create, read, update
 * and delete by item id or work id, addOrderElecWorkItem builds items from the order. It copies
 * each order detail marked used and each service-category order item into a new item tied to the
 * work's id. Detail items keep the bar code. Service items have none, and their detail id holds
 * the order item id.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderElectronicWorkItemDao;
import com.melvavio.model.OrderElectronicWork;
import com.melvavio.model.OrderElectronicWorkItem;
import com.melvavio.model.OrderItem;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.OrderDetails;
import com.melvavio.service.stock.OrderDetailsService;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderElectronicWorkItemService {
	
	public static final Log logger = LogFactory.getLog(OrderElectronicWorkItemService.class);
	
	@Autowired
	private OrderItemService orderItemService;
	
	@Autowired
	private OrderDetailsService orderDetailsService;
	
	@Autowired
	OrderElectronicWorkItemDao orderElectronicWorkItemDao;
	
	public OrderElectronicWorkItem getOrderElectronicWorkItem(int id) {
		return orderElectronicWorkItemDao.getOrderElectronicWorkItem(id);
	}

	public List<OrderElectronicWorkItem> getElectronicWorkItems(int workId){
		return orderElectronicWorkItemDao.getElectronicWorkItems(workId);
	}
	
	public void addOrderElectronicWorkItem(OrderElectronicWorkItem entity){
		orderElectronicWorkItemDao.addOrderElectronicWorkItem(entity);
	}
	
	public void updateOrderElectronicWorkItem(OrderElectronicWorkItem entity) {
		orderElectronicWorkItemDao.updateOrderElectronicWorkItem(entity);
	}

	public void deleteOrderElectronicWorkItem(int id){
		orderElectronicWorkItemDao.deleteOrderElectronicWorkItem(id);
	}

	/**
	 * Deletes all items of one work by work id, not a single item.
	 */
	public void deleteElecWorkItemByWorkId(int id){
		orderElectronicWorkItemDao.deleteElecWorkItemByWorkId(id);
	}

	/**
	 * Uses the current time as the timestamp of the service items.
	 */
	public void addOrderElecWorkItem(int orderId, OrderElectronicWork work) {
		addOrderElecWorkItem(orderId, work, new Date());
	}

	/**
	 * work.getId() is written onto every item, so the work must already be stored with its id.
	 */
	public void addOrderElecWorkItem(int orderId, OrderElectronicWork work, Date date) {
		List<OrderDetails> orderDetails = orderDetailsService.getOrderDetailsByOrderId(orderId);
		Iterator<OrderDetails> it = orderDetails.iterator();
		while (it.hasNext()) {
			OrderDetails e = it.next();
			// Only details with used status 1 become items, and all others are skipped.
			if (e.getUsedStatus() == 1) {
				OrderElectronicWorkItem item = new OrderElectronicWorkItem();
				item.setOrderId(orderId);
				item.setWorkId(work.getId());
				item.setDetailId(e.getId());
                item.setBarCode(e.getBarCode());
				item.setCount(e.getCount());
				item.setProductCate(e.getProductCate());
				item.setProductCateName(e.getProductCateName());
				item.setProductId(e.getProductId());
				item.setProductModel(e.getProductModel());
				item.setProductName(e.getProductName());
				item.setTotalPrice(e.getTotalPrice());
				// Detail-derived items take the current time, while service items below use the
				// date argument.
				item.setCreateTime(new Date());
				item.setUpdateTime(new Date());
				orderElectronicWorkItemDao.addOrderElectronicWorkItem(item);
			}
		}
		// Only order items in the SERVICE category are copied. Their item id goes into detailId.
		List<OrderItem> orderItems = orderItemService.getByOrderIdCateId(orderId, ProductCateEnum.SERVICE.getId());
		Iterator<OrderItem> itemIt = orderItems.iterator();
		while (itemIt.hasNext()) {
			OrderItem e = itemIt.next();
			OrderElectronicWorkItem item = new OrderElectronicWorkItem();
			item.setOrderId(orderId);
			item.setWorkId(work.getId());
			item.setDetailId(e.getId());
			item.setCount(e.getCount());
			item.setProductCate(e.getProductCate());
			item.setProductCateName(e.getProductCateName());
			item.setProductId(e.getProductId());
			item.setProductModel(e.getProductModel());
			item.setProductName(e.getProductName());
			item.setTotalPrice(e.getTotalPrice());
			item.setCreateTime(date);
			item.setUpdateTime(date);
			orderElectronicWorkItemDao.addOrderElectronicWorkItem(item);
		}
	}
}
