/*
 * Checks warehouse lookup, the paged searches and counts of the entry, receive, transfer and
 * special-out list services, and the entry and receive lists generated from a return list, all
 * called directly on the Spring beans. Each test starts from cleaned tables and inserts rows in
 * plain SQL. Some rows sit just inside and some just outside each date, status, type or warehouse
 * filter, so a filter that is too loose or too tight changes a count.
 */
package com.melvavio.warehouseio;

import static org.junit.Assert.*;

import com.melvavio.model.User;
import com.melvavio.model.WarehouseEntryList;
import com.melvavio.model.WarehouseReceiveList;
import com.melvavio.model.conste.UserRoleEnum;
import com.melvavio.service.WareHouseService;
import com.melvavio.service.WarehouseEntryListService;
import com.melvavio.service.WarehouseReceiveListService;
import com.melvavio.service.WarehouseReturnListService;
import com.melvavio.service.WarehouseSpecialOutListService;
import com.melvavio.service.WarehouseTransferListService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 仓库查找 (城市、默认仓、按角色)、各单据的分页查询与计数、退货单生成入库单/收货单
 */
public class WarehouseServicesTest extends WarehouseTest {
	@Autowired
	WareHouseService wareHouseService;
	@Autowired
	WarehouseEntryListService entryListService;
	@Autowired
	WarehouseReceiveListService receiveListService;
	@Autowired
	WarehouseTransferListService transferListService;
	@Autowired
	WarehouseSpecialOutListService specialOutListService;
	@Autowired
	WarehouseReturnListService returnListService;

	@Before
	public void setUp() {
		clean(TABLES);
	}

	@Test
	public void findWarehouses() {
		// Warehouses 1 and 3 are led by user 9, and 1 and 2 share city 76; no row uses city 80,
		// yet the lookups below return two rows and default warehouse 2.
		db.update("insert into eby_ware_house(id, name, city_id, level, leader_id) values (1, '甲', 76, 0, 9), (2, '乙', 76, 1, 0), (3, '丙', 52, 1, 9)");
		assertEquals(2, wareHouseService.getWareHoseByCityId(80).size());
		assertEquals(2L, wareHouseService.getDefaultWareHoseByCityId(80).getId());
		assertNull(wareHouseService.getDefaultWareHoseByCityId(321));
		User u = new User();
		u.setId(9);
		// With a role other than STOCK, user 9 gets two warehouses including 3, which user 9
		// leads; with STOCK the list has all three.
		u.setRoleId(UserRoleEnum.STOCK.getId() + 100);
		assertEquals(2, wareHouseService.getAllWareHouseMap(u).size());
		assertTrue(wareHouseService.getAllWareHouseMap(u).containsKey(3L));
		u.setRoleId(UserRoleEnum.STOCK.getId());
		assertEquals(3, wareHouseService.getAllWareHouseList(u).size());
	}

	@Test
	public void searchesWithCounts() {
		db.update("insert into eby_warehouse_entry_list(voucher_id, status, type, warehouse_id, entry_date) values ('E1', 0, 0, 101, '2015-05-12 10:00'), ('E2', 1, 0, 101, '2015-05-12 11:00'), ('E3', 0, 2, 102, '2015-05-13')");
		// E1 and E2 differ only in status and hour, and only E1 comes back; the count below, given
		// "" and null filters, still counts both 101 rows.
		List<WarehouseEntryList> e = entryListService.getWarehouseEntryLists2(0, 0, -1, "2015-05-12", "", 101, 0, 10);
		assertEquals(1, e.size());
		assertEquals("E1", e.get(0).getVoucherId());
		assertEquals(2, entryListService.getWarehouseEntryCount2(0, -1, 0, "", null, 101));

		db.update("insert into eby_warehouse_receive_list(voucher_id, status, type, warehouse_id, create_time) values ('R1', 0, 1, 101, '2015-05-12 10:00'), ('R2', 1, 1, 101, '2015-05-13'), ('R3', 0, 1, 102, '2015-05-12'), ('R4', 0, 0, 101, '2015-05-12')");
		// The same day as start and end still includes R1 at 10:00, so the end date covers the
		// whole day; R2 (status 1, next day), R3 (102) and R4 (type 0) are left out.
		List<WarehouseReceiveList> r = receiveListService.searchWarehouseReceiveLists(101, 1, 0, "2015-05-12", "2015-05-12", null, 0, 10);
		assertEquals(1, r.size());
		assertEquals("R1", r.get(0).getVoucherId());
		// With -1 in place of 0 and the end moved to 2015-05-13, R2 is admitted too; in the next
		// call, warehouse 0 and -1 match any, and only the voucher R3 narrows the result.
		assertEquals(2, receiveListService.searchWarehouseReceiveLists(101, 1, -1, "", "2015-05-13", "", 0, 10).size());
		assertEquals(1, receiveListService.searchWarehouseReceiveLists(0, -1, -1, null, null, "R3", 0, 10).size());

		db.update("insert into eby_warehouse_transfer_list(voucher_id, status, source_warehouse_id, target_warehouse_id, create_time) values ('T1', 1, 101, 102, '2015-05-12'), ('T2', 2, 101, 102, '2015-05-14'), ('T3', 1, 102, 101, '2015-05-12')");
		assertEquals(2, transferListService.getAllWarehouseTransferListCount(101, 0, -1, 0, null, "2015-05-01", "2015-05-31"));
		// T2 is the only transfer into 102 dated on or after 2015-05-13.
		assertEquals("T2", transferListService.getAllWarehouseTransferList(0, 102, -1, 0, "", "2015-05-13", "", 0, 10).get(0).getVoucherId());
		// Two transfers run from 101 to 102; offset 1 skips one row, so 1 remains, which shows the
		// argument counts rows, not pages.
		assertEquals(1, transferListService.getAllWarehouseTransferList(101, 102, -1, 0, null, null, null, 1, 10).size());

		db.update("insert into eby_warehouse_special_out_list(permission_id, warehouse_id, create_time) values ('S1', 101, '2015-05-12'), ('S2', 101, '2015-05-14'), ('S3', 102, '2015-05-12')");
		// Only S1 is in 101 and not after 2015-05-12; S2 on 2015-05-14 falls outside.
		assertEquals("S1", specialOutListService.getAllWarehouseSpecialOutListsByPage(101, "", "", "2015-05-12", 0, 10).get(0).getPermissionId());
		assertEquals(1, specialOutListService.getAllWarehouseSpecialOutListsByPage(101, "", "", "2015-05-12", 0, 10).size());
		// Warehouse 0 matches both 101 and 102, giving S1 and S3 on 2015-05-12.
		assertEquals(2, specialOutListService.getAllWarehouseSpecialOutListsByPageCount(0, null, "2015-05-12", "2015-05-12"));
	}

	/** 退货单生成入库单与收货单：同条码合并预期数 */
	@Test
	public void returnListGenerators() {
		warehouse(101, "一号仓");
		product(1510, 1, 10, 120);
		db.update("insert into eby_warehouse_return_list(id, voucher_id, warehouse_id, warehouse_name) values (4, 'RET4', 101, '一号仓')");
		// A's lines of 3 and 2 become one item expecting 5. B has no matching product row (only
		// 1510 exists), and its entry item is kept with a null product name.
		db.update("insert into eby_warehouse_return_list_item(return_list_id, barcode, count) values (4, ?, 3), (4, ?, 2), (4, ?, 1)", A, A, B);
		WarehouseEntryList e = entryListService.generateEmptyEntryListByReturnList(returnListService.getWarehouseReturnList(4));
		WarehouseReceiveList r = receiveListService.generateEmptyReceiveListByReturnList(returnListService.getWarehouseReturnList(4));
		assertEquals(1, count("select count(*) from eby_warehouse_entry_list where id = ? and voucher_id = 'RET4' and type = 1 and warehouse_id = 101", e.getId()));
		assertEquals(1, count("select count(*) from eby_warehouse_entry_list_item where entry_list_id = ? and barcode = ? and expect_count = 5 and product_name = '商品1510'", e.getId(), A));
		assertEquals(1, count("select count(*) from eby_warehouse_entry_list_item where entry_list_id = ? and barcode = ? and expect_count = 1 and product_name is null", e.getId(), B));
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list where id = ? and voucher_id = 'RET4' and type = 1 and warehouse_name = '一号仓'", r.getId()));
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list_item where receive_list_id = ? and barcode = ? and expect_count = 5 and product_brand = 10", r.getId(), A));
		assertEquals(2, count("select count(*) from eby_warehouse_receive_list_item"));
	}
}
