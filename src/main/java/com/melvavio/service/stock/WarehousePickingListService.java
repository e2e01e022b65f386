/*
 * Builds and manages warehouse picking lists. generatePickingSheet creates one list row, links
 * each eligible order to it through a link row, merges those orders' items into one summed line
 * per product, marks the requested orders as picked up, and stores the summed lines as item rows.
 * An order is eligible only when it is waiting for pickup, has items, and is not already linked to
 * a list whose status is 0. The remaining methods wrap the list DAO and the order-link DAO.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.WarehousePickingListDao;
import com.melvavio.dao.WarehousePickingListOrderDao;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.User;
import com.melvavio.model.WarehousePickingListOrder;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.stock.WarehousePickingList;
import com.melvavio.model.stock.WarehousePickingListItems;
import com.melvavio.service.OrderItemService;
import com.melvavio.service.OrderService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehousePickingListService {
	public static final Log logger = LogFactory.getLog(WarehousePickingListService.class);
	
	
	@Autowired
	private WarehousePickingListDao warehousePickingListDao;
	@Autowired
	private WarehousePickingListOrderDao warehousePickingListOrderDao;
	@Autowired
	private WarehousePickingListItemsService warehousePickingListItemsService;
	@Autowired
	private OrderItemService orderItemService;
	@Autowired
	private OrderService orderService;
	
	public List<Integer> getListOrderIdsByPickingId(int pickingId) {
		return warehousePickingListOrderDao.getListOrderIds(pickingId);
	}
	/**
	 * Wraps the single id in a one-element list so both lookups share the same DAO path and
	 * empty-input guard.
	 */
	public List<WarehousePickingListOrder> getListOrdersByPickingId(int pickingId) {

		return getListOrdersByPickingIds(Arrays.asList(pickingId));

	}
	public List<WarehousePickingListOrder> getListOrdersByPickingIds(List<Integer> pickingIds) {
		// Null or empty input returns a fresh empty list without calling the DAO.
		if(pickingIds == null || pickingIds.size() == 0){
			return new ArrayList<WarehousePickingListOrder>();
		}
		return warehousePickingListOrderDao.getListOrders(pickingIds);
	}

	public int updateStatus(List<Integer> orderids, int pickingId, int status) {

		return warehousePickingListOrderDao.updateStatus(orderids, pickingId, status);
	}

	/**
	 * 生成提货单信息
	 * 然后添加提货单条目信息
	 * @param orderIds
	 */
	public int generatePickingSheet(Integer[] orderIds, User user, int warehouseId ){
		// A null user is stored as user id 0 on the new list, but the same possibly-null user is
		// still handed to the pickup status update.
		int userId = user == null ? 0 :user.getId();
		// Items and orders are each fetched for all requested ids in one call, keyed by order id;
		// an id missing from either map leads to that order being skipped.
		Map<Integer, List<OrderItem>> orderItemMap = orderItemService.getOrderItemMap(Arrays.asList(orderIds));
		
		
		// 添加提货单
		WarehousePickingList warehousePickingList = new WarehousePickingList();
		warehousePickingList.setUserId(userId);
		warehousePickingList.setWarehouseId(warehouseId);//todo 仓库编号
		// The list row is inserted before any order is checked, so a list is created, and its id
		// returned, even when no order qualifies. The following line relies on this insert setting
		// the generated id on the object.
		addWarehousePickingList(warehousePickingList);
		int warehousePickingListId = warehousePickingList.getId();
		
		// 需要判断订单是否已经生成配货单了
		Map<Integer, Order> ordersMap = orderService.getOrdersMap(Arrays.asList(orderIds));
		
		// 创建配货单并自动配货
		Map<Integer,OrderItem> productMap = new HashMap<Integer,OrderItem>();
		// Example: orders 1 and 2 both waiting, with no earlier links and with items, both get
		// link rows to the new list, and their items are summed per product.
		for(Integer orderId : orderIds){
			Order order = ordersMap.get(orderId);
			// Null orders and any status other than WAITING_PICKUP are skipped without reading
			// their items or links.
			if (order == null || order.getPickStatus() != OrderPickStatusEnum.WAITING_PICKUP.getStatus()) {//如不等于待调货  表示已调货 或以退货拉
				continue ;
			}
			List<OrderItem> orderitemList = orderItemMap.get(orderId);
			// 根据配货状态生成配货单，如果配货状态准备(待配货 )
			
			if(orderitemList != null ){
				// 首先判断orderid是否在提货单中，如果在就不再生成提货单
				List<WarehousePickingListOrder> list = warehousePickingListOrderDao.getListOrdersByOrderId(orderId);
				List<Integer> pickingListIds = new ArrayList<Integer>();
				// 查询出配货单的状态，保证此订单没有被锁定
				for(WarehousePickingListOrder listOrder : list){
					pickingListIds.add(listOrder.getPickingListId());
				}
				// An order with no earlier links yields an empty id list, which
				// getWarehousePickingLists answers without a query, so inPicking stays false.
				List<WarehousePickingList> pickingLists = getWarehousePickingLists(pickingListIds);
				boolean inPicking = false;
				for(WarehousePickingList pickingList : pickingLists){
					// Status 0 is the only value that blocks; an order linked only to lists with
					// other statuses is linked again.
					if(pickingList.getStatus() == 0){
						inPicking = true;
						break;
					}
				}
				// An order already in picking gets neither a link row nor its items in this
				// picking list.
				if(!inPicking){
					WarehousePickingListOrder listOrder = new WarehousePickingListOrder();
					listOrder.setOrderId(orderId);
					listOrder.setPickingListId(warehousePickingListId);//todo 提货单
					warehousePickingListOrderDao.addWarehousePickingListOrder(listOrder);
				} else {
					continue;
				}
				
				// 加入productid 的集合，如果存在累加，不存在加入
				for (OrderItem orderItem : orderitemList) {

					// The first occurrence of a product stores a new OrderItem built from it, and
					// later occurrences add into that stored object, not into the order's own
					// item. Example: order A holds 2 units of product 7 totalling 20 and order B
					// holds 3 units totalling 30, giving one line of 5 units totalling 50.
					OrderItem outItem = productMap.get(orderItem.getProductId());
					if (outItem == null) {
						// 存储到outItem中
						outItem = new OrderItem(orderItem);	
						productMap.put(outItem.getProductId(), outItem);
					} else {// 如果已经在map中了，叠加
						outItem.setCount(outItem.getCount() + orderItem.getCount());
						outItem.setTotalPrice(outItem.getTotalPrice()+ orderItem.getTotalPrice());// fixme 此处应该注意精度问题
					}
				}	
			}
		}
		
		// 修改order中的调货状态 为bu需要调货已和待调货做区分：PICKED_UP
		orderService.updatePickupStatusByOldValue(Arrays.asList(orderIds), OrderPickStatusEnum.PICKED_UP, OrderPickStatusEnum.WAITING_PICKUP, user);
		// 设置每个配货单item的productId，然后loop添加pickingListItems
		// for each 配货单items
		Set<Map.Entry<Integer, OrderItem>> entrySet = productMap.entrySet();
		// The status update above receives every requested order id, including skipped ones, with
		// WAITING_PICKUP as the old value. This loop then writes one item row per distinct product
		// in HashMap iteration order, each pointing at the new list.
		for(Map.Entry<Integer, OrderItem> entry : entrySet){
			OrderItem outItem = entry.getValue();
			WarehousePickingListItems warehousePickingListItems = new WarehousePickingListItems(outItem);
			warehousePickingListItems.setPickingListId(warehousePickingListId);
			warehousePickingListItemsService.addWarehousePickingListItems(warehousePickingListItems);
		}
		// The value returned is the same id that was written into every link and item row above.
		return warehousePickingList.getId();
	}
	
	public void addWarehousePickingList(WarehousePickingList warehousePickingList) {
		// Both times are set together only when no creation time was supplied; with a supplied
		// creation time, the update time is left as given.
		if(warehousePickingList.getCreateTime() == null){
			warehousePickingList.setCreateTime(new Date());
			warehousePickingList.setUpdateTime(new Date());
		}
		warehousePickingListDao.addWarehousePickingList(warehousePickingList);
		logger.info("addWarehousePickingList" + warehousePickingList);
	}
	
	public WarehousePickingList getWarehousePickingList(int id) {
		return warehousePickingListDao.getWarehousePickingList(id);
	}
	/**
	 * The status filter, start and offset go to the DAO unchanged; paging semantics are defined
	 * there.
	 */
	public List<WarehousePickingList> getWarehousePickingListByStatus(int status, int start,int offset) {
		return warehousePickingListDao.getWarehousePickingListByStatus(status, start, offset);
	}
	public List<WarehousePickingList> getAllWarehousePickingList( int start,int offset) {
		return warehousePickingListDao.getAllWarehousePickingList( start, offset);
	}
	public List<WarehousePickingList> getWarehousePickingListByWarehouseId(int warehouseId, int start,int offset) {
		return warehousePickingListDao.getWarehousePickingListByWarehouseId(warehouseId, start, offset);
	}
    public int getAllWarehousePickingListCount(){
        return warehousePickingListDao.getAllWarehousePickingListCount();
    }

	public void updateWarehousePickingList(WarehousePickingList warehousePickingList) {
		warehousePickingListDao.updateWarehousePickingList(warehousePickingList);
	}
	
	public List<WarehousePickingList>  getWarehousePickingLists(List<Integer> ids) {
		// Null or empty ids return a fresh empty list without a query, which generatePickingSheet
		// relies on for orders with no earlier links.
		if(ids == null || ids.isEmpty()){
			return new ArrayList<WarehousePickingList>();
		}
		return warehousePickingListDao.getWarehousePickingLists(ids);
	}
	
	public void deleteWarehousePickingList(int id) {
		warehousePickingListDao.deleteWarehousePickingList(id);
	}
	private int getWarehouseId(int userId) {
		//可以根据user获取该用户所属仓库，或者前端传入
		return 101;
	}
	
}
