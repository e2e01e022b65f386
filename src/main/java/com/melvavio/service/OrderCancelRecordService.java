/*
 * Passes cancel reasons and per-order cancel records through to their two DAOs: listing reasons,
 * inserting and updating records, and looking them up by order or by search fields.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderCancelReasonDao;
import com.melvavio.dao.OrderCancelRecordDao;
import com.melvavio.model.OrderCancelReason;
import com.melvavio.model.OrderCancelRecord;
import com.melvavio.model.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderCancelRecordService {

    @Autowired
    private OrderCancelRecordDao orderCancelRecordDao;

    @Autowired
    private OrderCancelReasonDao orderCancelReasonDao;

    public List<OrderCancelReason> listAllCancelReasons() {
        return orderCancelReasonDao.selectAll();
    }

    public void addOrderCancelRecord(OrderCancelRecord orderCancelRecord) {
        orderCancelRecordDao.insert(orderCancelRecord);
    }

    public void updateOrderCancelRecord(OrderCancelRecord orderCancelRecord) {
        orderCancelRecordDao.update(orderCancelRecord);
    }

    /**
     * Builds a partial record that holds only the order id, the status and the update time, user
     * id and name, then hands it to the DAO's updateStatus. The user must not be null.
     */
    public void updateOrderCancelRecordStatus(int orderId, int status, User user) {
        OrderCancelRecord record = new OrderCancelRecord();
        record.setOrderId(orderId);
        record.setStatus(status);
        record.setUpdateAt(new Date());
        record.setUpdateBy(user.getId());
        record.setUpdateByName(user.getRealname());
        orderCancelRecordDao.updateStatus(record);
    }

    public OrderCancelReason getCancelReasonById(long id) {
        return orderCancelReasonDao.getById(id);
    }

    public OrderCancelRecord getCancelRecordByOrderId(long orderId) {
        return orderCancelRecordDao.getByOrderId(orderId);
    }

    /**
     * A null or empty id list returns an empty list without a query.
     */
    public List<OrderCancelRecord> getCancelRecordByOrderId(List<Integer> orderIds) {
        if (orderIds == null || orderIds.isEmpty())
            return new ArrayList<>();
        return orderCancelRecordDao.getByOrderIds(orderIds);
    }

    /**
     * The passed record acts as the search filter. How its fields are matched is up to the DAO.
     */
    public List<OrderCancelRecord> search(OrderCancelRecord orderCancelRecord) {
        return orderCancelRecordDao.search(orderCancelRecord);
    }
}
