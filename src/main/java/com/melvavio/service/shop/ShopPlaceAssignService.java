/*
 * Reads shop place assignments by user and day or by order. It can also group the assignments of
 * many orders into lists keyed by order id.
 */
package com.melvavio.service.shop;

import com.melvavio.dao.ShopPlaceAssignDao;
import com.melvavio.model.shop.ShopPlaceAssign;
import com.melvavio.utils.CommonUtil;
import com.google.common.base.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShopPlaceAssignService {
    @Autowired
    private ShopPlaceAssignDao shopPlaceAssignDao;

    public List<Integer> getOrderIdsByUserDay(int userid, Date day) {
        return shopPlaceAssignDao.getOrderIdsByUserDay(userid, day);
    }

    public List<ShopPlaceAssign> getByOrderId(int orderId) {
        return shopPlaceAssignDao.getByOrderId(orderId);
    }

    public Map<Integer, List<ShopPlaceAssign>> getMapByOrderIds(Collection<Integer> orderIds) {
        // An empty id set returns an immutable empty map without running a query.
        if (orderIds.isEmpty()) {
            return Collections.emptyMap();
        }
        List<ShopPlaceAssign> assigns = shopPlaceAssignDao.getByOrderIds(orderIds);
        // Grouping uses each assignment's order id as the key, so each map entry's list holds all
        // the assignments of that order.
        return CommonUtil.group(assigns, new Function<ShopPlaceAssign, Integer>() {
            @Override
            public Integer apply(ShopPlaceAssign input) {
                return input.getOrderId();
            }
        });
    }

}
