/*
 * Tests tool issue records, their items and repair records, and the per-product tool stock in each
 * warehouse. Issue records are saved through the helper, and items and repair records point to
 * them by manager id. Lookups use (manager, product) or (warehouse, product) pairs in a fixed
 * order. The stock test raises and lowers available and repair counts and checks that they stop at
 * zero, and that lowering creates no row.
 */
package com.melvavio.backoffice;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.StockTools;
import com.melvavio.model.WarehouseToolsManager;
import com.melvavio.model.WarehouseToolsManagerItem;
import com.melvavio.model.WarehouseToolsManagerMaintains;
import com.melvavio.service.StockToolsService;
import com.melvavio.service.WarehouseToolsManagerItemService;
import com.melvavio.service.WarehouseToolsManagerMaintainsService;
import com.melvavio.service.WarehouseToolsManagerService;

/**
 * 工具领用、维修记录与工具库存
 */
public class ToolsTest extends ContextTest {
	@Autowired
	WarehouseToolsManagerService managerService;
	@Autowired
	WarehouseToolsManagerItemService itemService;
	@Autowired
	WarehouseToolsManagerMaintainsService maintainsService;
	@Autowired
	StockToolsService stockToolsService;

	@Before
	public void setUp() {
		clean("eby_warehouse_tools_manager", "eby_warehouse_tools_manager_item", "eby_warehouse_tools_manager_maintains", "eby_stock_tools");
	}

	/**
	 * Saves an issue record for one warehouse and user; the service sets the id that items and
	 * repair records refer to.
	 */
	private WarehouseToolsManager manager(int warehouseId, int userId) {
		WarehouseToolsManager m = new WarehouseToolsManager();
		m.setWarehouseId(warehouseId);
		m.setUserId(userId);
		m.setCreateTime(new Date());
		managerService.addWarehouseToolsManager(m);
		return m;
	}

	@Test
	public void issueAndMaintenanceRecords() {
		// Two records in warehouse 101 and one in 102.
		WarehouseToolsManager m1 = manager(101, 7);
		manager(101, 8);
		manager(102, 7);
		WarehouseToolsManager params = new WarehouseToolsManager();
		params.setWarehouseId(101);
		assertEquals(2, managerService.searchCount(params));
		assertEquals(2, managerService.searchPageByParams(params, 0, 10).size());
		// Skipping one of the two records in warehouse 101 leaves one.
		assertEquals(1, managerService.searchPageByParams(params, 1, 10).size());
		m1.setRemark("还回");
		// The remark change must be written back, not only kept on m1.
		managerService.updateWarehouseToolsManager(m1);
		assertEquals("还回", managerService.getWarehouseToolsManager(m1.getId()).getRemark());

		WarehouseToolsManagerItem item = new WarehouseToolsManagerItem();
		item.setManagerId(m1.getId());
		item.setProductId(30);
		item.setCount(2);
		itemService.addWarehouseToolsManagerItem(item);
		// 按 (领用单, 产品) 查找
		assertEquals(2, itemService.getWarehouseToolsManagerItem(m1.getId(), 30).getCount());
		// A warehouse id passed as the manager id returns null.
		assertNull(itemService.getWarehouseToolsManagerItem(101, 30));
		assertEquals(1, itemService.getItemsByManagerId(m1.getId()).size());

		WarehouseToolsManagerMaintains maintains = new WarehouseToolsManagerMaintains();
		maintains.setManagerId(m1.getId());
		maintains.setWarehouseId(101);
		maintains.setProductId(30);
		maintains.setCount(1);
		maintainsService.addWarehouseToolsManagerMaintains(maintains);
		assertEquals(1, maintainsService.getMaintainsByProductId(101, 30).size());
		// The arguments are (warehouse, product); swapping them finds nothing.
		assertEquals(0, maintainsService.getMaintainsByProductId(30, 101).size());
		WarehouseToolsManagerMaintains filter = new WarehouseToolsManagerMaintains();
		filter.setProductId(30);
		// A filter with only the product set matches the single repair record.
		assertEquals(1, maintainsService.searchCount(filter));
		assertEquals(m1.getId(), maintainsService.searchPageByParams(filter, 0, 5).get(0).getManagerId());
	}

	@Test
	public void toolStockIsCreatedRaisedAndNeverBelowZero() {
		stockToolsService.increaseAvailableStockTools(30, 101, 3);
		// The first call creates the row with 3 and the second raises it to 3 + 2 = 5.
		stockToolsService.increaseAvailableStockTools(30, 101, 2);
		// The repair count sits on the same row as the available count.
		stockToolsService.increaseMaintainStockTools(30, 101, 1);
		StockTools stock = stockToolsService.getStockToolsByProductId(30, 101);
		assertEquals(5, stock.getAvailableNumber());
		assertEquals(1, stock.getMaintainNumber());

		stockToolsService.reduceAvailableStockTools(30, 101, 2);
		// Available drops 5 − 2 = 3; repair would be 1 − 4, but stops at 0.
		stockToolsService.reduceMaintainStockTools(30, 101, 4);
		stock = stockToolsService.getStockTools(stock.getId());
		assertEquals(3, stock.getAvailableNumber());
		assertEquals(0, stock.getMaintainNumber());
		// 3 − 9 also stops at 0.
		stockToolsService.reduceAvailableStockTools(30, 101, 9);
		assertEquals(0, stockToolsService.getStockTools(stock.getId()).getAvailableNumber());
		// 没有库存行时什么也不做
		stockToolsService.reduceAvailableStockTools(31, 101, 1);
		// Lowering stock for product 31 made no row, so the lookup returns null.
		assertNull(stockToolsService.getStockToolsByProductId(31, 101));
		// Only product 30 has a row, so the batch lookup returns one.
		assertEquals(1, stockToolsService.getStockToolsByProductIds(101, java.util.Arrays.asList(30, 31)).size());
		// An empty id list returns an empty result.
		assertTrue(stockToolsService.getStockToolsByProductIds(101, new java.util.ArrayList<Integer>()).isEmpty());
	}
}
