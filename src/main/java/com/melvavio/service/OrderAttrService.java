/*
 * Reads and writes the attribute row of each order through the DAO. setOrderCoupon does an
 * insert-or-update of the coupon code.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderAttrDao;
import com.melvavio.model.OrderAttr;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderAttrService {

	private static Log logger = LogFactory.getLog(OrderAttrService.class);

    @Autowired
    private OrderAttrDao orderAttrDao;

    public OrderAttr getByOrderId(int orderId) {
       return orderAttrDao.getByOrderId(orderId);
    }

    /**
     * Joins the ids with commas, so [3, 7] becomes "3,7". A null or empty list returns an empty
     * list without a query.
     */
    public List<OrderAttr> getAttrsByOrderIds(List<Integer> orderIds) {
        if (orderIds == null || orderIds.size() == 0)
            return new ArrayList<>(0);
        String orderIdsString = StringUtils.join(orderIds.iterator(), ",");
        return getAttrsByOrderIds(orderIdsString);
    }

    public List<OrderAttr> getAttrsByOrderIds(String orderIds) {
        return orderAttrDao.getAttrsByOrderIds(orderIds);
    }

	public void insert(OrderAttr orderAttr){
        orderAttrDao.insert(orderAttr);
	}
    public void update(OrderAttr orderAttr){
        orderAttrDao.update(orderAttr);
    }

    /**
     * With no existing row, a new row is inserted holding only the order id and code. With a row,
     * only its coupon code is overwritten and its other fields are kept.
     */
    public void setOrderCoupon(int orderId, String code) {
        OrderAttr attr = getByOrderId(orderId);
        if (attr == null) {
            attr = new OrderAttr();
            attr.setOrderId(orderId);
            attr.setCouponCode(code);
            insert(attr);
        } else {
            attr.setCouponCode(code);
            update(attr);
        }
    }
}
