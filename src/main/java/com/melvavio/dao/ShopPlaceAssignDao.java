/*
 * Read-only mapper for ShopPlaceAssign rows and order ids, keyed by shop user and day or by order.
 */
package com.melvavio.dao;

import com.melvavio.model.shop.ShopPlaceAssign;

import java.util.Collection;
import java.util.Date;
import java.util.List;

@MyBatisRepository
public interface ShopPlaceAssignDao {

    List<Integer> getOrderIdsByUserDay(int shopUserId, Date day);

    List<ShopPlaceAssign> getByOrderId(int orderId);

    /**
     * A Collection argument reaches the statement as collection.
     */
    List<ShopPlaceAssign> getByOrderIds(Collection<Integer> orderIds);

}
