/*
 * Tests merging, searching and supplier listing for return lists in warehouse 101. The list helper
 * saves a list with a site id and voucher, and the item helper takes each item's product id from
 * its barcode through BarCode. The merge test joins two lists into a third and checks the join
 * ids, per-barcode sums, the untouched source items and the receive list it creates. The search
 * test marks one list as joined and then filters by site, date and join state.
 */
package com.melvavio.backoffice;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melvavio.ContextTest;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.model.WarehouseReturnListItem;
import com.melvavio.service.WarehouseReturnListItemService;
import com.melvavio.service.WarehouseReturnListService;
import com.melvavio.service.WarehouseSupplierService;

/**
 * 退货单的合并与查询、供应商
 */
public class ReturnListTest extends ContextTest {
	@Autowired
	WarehouseReturnListService returnListService;
	@Autowired
	WarehouseReturnListItemService itemService;
	@Autowired
	WarehouseSupplierService supplierService;

	/**
	 * Items and receive-list rows are looked up by these two barcodes.
	 */
	static final String A = "10115030100010000007", B = "10115030100020000008";

	@Before
	public void setUp() {
		clean("eby_warehouse_return_list", "eby_warehouse_return_list_item", "eby_warehouse_receive_list", "eby_warehouse_receive_list_item",
				"eby_warehouse_supplier", "eby_product");
		// Only product 7 is seeded; the receive item for barcode A is expected to carry its name
		// 机油A.
		db.update("insert into eby_product(id, name, model, category_id, category_name, brand_id, brand_name, price) values (7, '机油A', 'M7', 1, '机油', 3, '品牌', 50)");
	}

	private WarehouseReturnList list(int siteId, String voucherId) {
		WarehouseReturnList list = new WarehouseReturnList();
		list.setWarehouseId(101);
		list.setWarehouseName("北京仓");
		list.setSiteId(siteId);
		list.setVoucherId(voucherId);
		list.setCreateTime(new Date());
		returnListService.addWarehouseReturnList(list);
		// Callers use the id set by the service to link items and joins.
		assertTrue(list.getId() > 0);
		return list;
	}

	private void item(WarehouseReturnList list, int orderId, String barcode, int count) {
		WarehouseReturnListItem item = new WarehouseReturnListItem();
		item.setReturnListId(list.getId());
		item.setOrderId(orderId);
		item.setBarcode(barcode);
		item.setCount(count);
		// The product id comes from the barcode, not from a separate argument.
		item.setProductId(new com.melvavio.model.stock.BarCode(barcode).getProductId());
		itemService.addWarehouseReturnListItem(item);
	}

	@Test
	public void joinReturnListsSumsItemsPerBarcodeAndGeneratesReceiveList() {
		// l1 is site 5 and l2 is site 6, both in warehouse 101.
		WarehouseReturnList l1 = list(5, "R1"), l2 = list(6, "R2");
		// l1 holds A × 2 and B × 1 for order 11; l2 holds A × 3 for order 12.
		item(l1, 11, A, 2);
		item(l1, 11, B, 1);
		item(l2, 12, A, 3);
		// The target list is saved first so that joinReturnLists has its id to write into the
		// sources.
		WarehouseReturnList joined = list(0, "J1");

		returnListService.joinReturnLists(joined, Arrays.asList(l1.getId(), l2.getId()));

		assertEquals(joined.getId(), returnListService.getWarehouseReturnList(l1.getId()).getJoinId());
		assertEquals(joined.getId(), returnListService.getWarehouseReturnList(l2.getId()).getJoinId());
		List<WarehouseReturnListItem> merged = itemService.getAllWarehouseReturnListItemsByListId(joined.getId());
		// One merged row per barcode: A is 2 + 3 = 5 and B is 1; order id is 0 on each, as A's
		// rows come from orders 11 and 12.
		assertEquals(2, merged.size());
		for (WarehouseReturnListItem item : merged) {
			assertEquals(0, item.getOrderId());
			assertEquals(A.equals(item.getBarcode()) ? 5 : 1, item.getCount());
		}
		// 原退货单条目保持不变
		assertEquals(3, itemService.getAllWarehouseReturnListItemsByListIds(Arrays.asList(l1.getId(), l2.getId())).size());

		// queryForMap needs exactly one row, so the join must create exactly one receive list.
		Map<String, Object> receive = db.queryForMap("select * from eby_warehouse_receive_list");
		// The receive list takes type 1 and the voucher of the joined list, J1.
		assertEquals(1, ((Number) receive.get("type")).intValue());
		assertEquals("J1", receive.get("voucher_id"));
		// expect_count for A is the merged 5, not either source count.
		assertEquals(5, db.queryForObject("select expect_count from eby_warehouse_receive_list_item where receive_list_id = ? and barcode = ?",
				Integer.class, receive.get("id"), A).intValue());
		assertEquals("机油A", db.queryForObject("select product_name from eby_warehouse_receive_list_item where barcode = ?", String.class, A));
	}

	@Test
	public void searchFiltersOnSiteAsStationAndJoinState() {
		WarehouseReturnList l1 = list(5, "R1"), l2 = list(6, "R2"), joined = list(0, "J1");
		// Only l2 is joined into J1; l1 and J1 keep join id 0.
		returnListService.updateJoinId(joined.getId(), Arrays.asList(l2.getId()));
		String today = com.melvavio.utils.DateUtil.defaultDate(new Date());

		// Today's date, warehouse 101 and site 5 match l1 only; l2 is site 6 and J1 is site 0.
		List<WarehouseReturnList> bySite = returnListService.getWarehouseReturnLists2(0, today, 101, 5, "", -1, -1, 0, 10);
		assertEquals(1, bySite.size());
		assertEquals(l1.getId(), bySite.get(0).getId());
		assertEquals(1, returnListService.getWarehouseReturnCount2(0, today, 101, 5, "", -1, -1));
		// 未合并的 (join_id 0): l1 与合并单本身
		assertEquals(2, returnListService.getWarehouseReturnCount2(0, null, 0, 0, null, -1, 0));
		// Passing J1's id as the join filter returns the list joined into it, l2.
		assertEquals(l2.getId(), returnListService.getWarehouseReturnLists2(0, null, 0, 0, null, -1, joined.getId(), 0, 10).get(0).getId());
		// No list was created on that date, so the count is 0.
		assertEquals(0, returnListService.getWarehouseReturnCount2(0, "2001-01-01", 0, 0, null, -1, -1));
		assertEquals("R2", returnListService.getWarehouseReturnListByVoucherId("R2").getVoucherId());
		// A null argument gives an empty list.
		assertTrue(returnListService.getWarehouseReturnLists(null).isEmpty());
	}

	@Test
	public void suppliersAreListed() {
		db.update("insert into eby_warehouse_supplier(name) values ('供应商甲'), ('供应商乙')");
		// Both seeded suppliers come back, 供应商甲 first, as it was inserted first.
		assertEquals(2, supplierService.getAll().size());
		assertEquals("供应商甲", supplierService.getAll().get(0).getName());
	}
}
