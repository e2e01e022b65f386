/*
 * Read-only MyBatis mapper for Order rows by id, by day and shop ids, or by a collection of order
 * ids.
 */
package com.melvavio.dao;

import com.melvavio.model.Order;

import java.util.Collection;
import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface ShopOrderDao {

    Order get(int id);

    List<Order> getByDayShops(Date day, List<Integer> shopIds);

    List<Order> getByIds(Collection<Integer> orderIds);
}
