/*
 * Creates a warehouse picking list for a user and links an order to it. The steps run in a fixed
 * order: the user check, the picking list insert, then the order and item checks, and only then is
 * the link row written.
 */
package com.melvavio.service.shop;

import com.melvavio.dao.WarehousePickingListOrderDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.User;
import com.melvavio.model.WarehousePickingListOrder;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.stock.WarehousePickingList;
import com.melvavio.service.OrderService;
import com.melvavio.service.UserService;
import com.melvavio.service.stock.WarehousePickingListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShopDistributeService {


    @Autowired
    OrderService orderService;
    @Autowired
    WarehousePickingListService warehousePickingListService;
    @Autowired
    UserService userService;
    @Autowired
    WarehousePickingListOrderDao warehousePickingListOrderDao;

    // 提货单
    public void pickup(int orderId, int userId, int warehouseId, List<OrderItem> orderItems)
    {
        // An unknown user ends the call before anything is stored.
        User user = userService.getUser(userId);
        if (user == null) {
            return;
        }
        // 新建提货单
        WarehousePickingList warehousePickingList = new WarehousePickingList();
        warehousePickingList.setUserId(userId);
        warehousePickingList.setWarehouseId(warehouseId);
        warehousePickingListService.addWarehousePickingList(warehousePickingList);
        // The id is read from the object after the insert, so addWarehousePickingList must fill it
        // in.
        int warehousePickingListId = warehousePickingList.getId();
        // 订单与提货单绑定
        Order order = orderService.getOrder(orderId);
        // Only an order still waiting for pickup is linked. Any other status, or a missing order,
        // returns with the picking list already stored and unlinked.
        if(order==null || order.getPickStatus()!= OrderPickStatusEnum.WAITING_PICKUP.getStatus()){
            return;
        }
        // The items are only checked for presence; a null or empty list means no link is written.
        if (orderItems == null || orderItems.isEmpty()) {
            return;
        }
        WarehousePickingListOrder listOrder = new WarehousePickingListOrder();
        listOrder.setOrderId(orderId);
        listOrder.setPickingListId(warehousePickingListId);
        warehousePickingListOrderDao.addWarehousePickingListOrder(listOrder);
    }
}
