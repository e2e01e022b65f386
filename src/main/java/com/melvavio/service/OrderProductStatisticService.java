/*
 * Passes order product statistic queries to OrderProductStatisticDao: one call finds order ids by
 * city, warehouse and time range, and the others page and count products over a list of order ids.
 */
package com.melvavio.service;

import com.melvavio.dao.OrderProductStatisticDao;
import com.melvavio.model.OrderProductStatistic;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderProductStatisticService {
    @Autowired
    private OrderProductStatisticDao orderProductStatisticDao;

    public List<Integer> searchOrderIds(int cityId, long warehouseId, Date start, Date end) {
        return orderProductStatisticDao.searchOrderIds(cityId, warehouseId, start, end);
    }

    public List<OrderProductStatistic> searchProducts(final List<Integer> orderIds, int page, int size) {
        // Page numbers start at 1 and become a row offset, so page 3 with size 20 gives offset 40
        // and page 1 gives 0.
        return orderProductStatisticDao.searchProducts(orderIds, (page-1)*size, size);
    }

    public int searchProductsCount(final List<Integer> orderIds) {
        return orderProductStatisticDao.searchProductsCount(orderIds);
    }
}
