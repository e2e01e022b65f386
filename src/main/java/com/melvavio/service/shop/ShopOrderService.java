/*
 * Loads shop orders for a day according to the user's role. Users with certain role ids see every
 * order of the shops they belong to. Other users see only the orders assigned to them through shop
 * place assignments.
 */
package com.melvavio.service.shop;

import com.melvavio.dao.ShopOrderDao;
import com.melvavio.dao.ShopUserDao;
import com.melvavio.model.Order;
import com.melvavio.model.User;
import com.melvavio.service.UserService;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShopOrderService {
    @Autowired
    private ShopOrderDao shopOrderDao;
    @Autowired
    private ShopUserDao shopUserDao;
    @Autowired
    private UserService userService;
    @Autowired
    private ShopPlaceAssignService shopPlaceAssignService;

    public Order get(int orderId) {
        return shopOrderDao.get(orderId);
    }

    public List<Order> getDailyOrders(User user, Date day) {
        // 这几类角色显示其所属店铺的全部订单
        if (user.getRoleId() == 20 || user.getRoleId() == 22||
            user.getRoleId() == 1) {
            // Role ids 20, 22 and 1 take this branch, and a user linked to no shop gets an empty
            // list.
            List<Integer> shopIds = shopUserDao.getShopIdsByUser(user.getId());
            return getByDayShops(day, shopIds);
        } else {
            // 其他角色只显示分单到自己的
            List<Integer> orderIds = shopPlaceAssignService.getOrderIdsByUserDay(user.getId(), day);
            return getByIds(orderIds);
        }
    }

    public List<Order> getByDayShops(Date day, List<Integer> shopIds) {
        // An empty input returns an immutable empty list without a DAO call, so callers must not
        // add to it.
        if (shopIds.isEmpty()) {
            return Collections.emptyList();
        }
        return shopOrderDao.getByDayShops(day, shopIds);
    }

    public List<Order> getByIds(Collection<Integer> orderIds) {
        // This is the same shortcut as above for an empty id list, such as a user with no
        // assignments that day.
        if (orderIds.isEmpty()) {
            return Collections.emptyList();
        }
        return shopOrderDao.getByIds(orderIds);
    }
}
