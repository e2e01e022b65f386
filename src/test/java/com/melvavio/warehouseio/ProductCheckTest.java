/*
 * Tests ProductCheckService for scan-based stock-in, receiving only, and returning order goods to
 * a warehouse. Scanned barcodes are passed as lists with one entry per unit, so repeats add up to
 * counts. setUp seeds two warehouses and two products and names the operator, whose name the
 * service writes into remarks.
 */
package com.melvavio.warehouseio;

import static org.junit.Assert.*;

import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.User;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.service.ProductCheckService;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ProductCheckService 的入库、收货 (经 CXFClientFactory 用 HTTP 调本程序的 entry-warehouse，
 * ws.warehouse.example 由 http.proxyHost 指到测试发布的服务) 与订单退货
 */
public class ProductCheckTest extends WarehouseTest {
	@Autowired
	ProductCheckService productCheckService;

	User user = new User();

	@Before
	public void setUp() throws Exception {
		clean(TABLES);
		clean("eby_station");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", publish(context, "entry-warehouse", "entryWarehouseAdapter").split(":")[1]);
		warehouse(101, "一号仓");
		warehouse(102, "二号仓");
		product(1510, 1, 10, 120);
		product(1511, 5, 50, 30);
		user.setUsername("仓管");
	}

	@Test
	public void incomeStockProducts() throws Exception {
		int id = receiveList("IN1", 102);
		// A, B, A counts as 2 of A and 1 of B, and the call returns the receive list id.
		assertEquals(id, productCheckService.incomeStockProducts("IN1", Arrays.asList(A, B, A), 102, user, "补货"));
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list where status = 1 and is_entry = 1"));
		assertEquals(1, count("select count(*) from eby_warehouse_entry_list where status = 1 and remark like '%java系统调用, 操作人:仓管, 备注信息：补货'"));
		assertEquals(Integer.valueOf(2), barcodeStock(A, 102));
		assertEquals(Integer.valueOf(1), barcodeStock(B, 102));
		assertEquals(Integer.valueOf(2), stockOf(1510, 102));
		try {
			// Reusing a voucher that was already entered is refused with this message.
			productCheckService.incomeStockProducts("IN1", Arrays.asList(A), 102, user, null);
			fail();
		} catch (EbyServiceException e) {
			assertEquals("凭证ID不存在或该ID已被使用", e.getMessage());
		}
	}

	@Test
	public void incomeRefusedKeepsStock() throws Exception {
		receiveList("IN1", 102);
		try {
			// Four units of A exceed the 3 the list expects, so the call throws and no stock is
			// written.
			productCheckService.incomeStockProducts("IN1", Arrays.asList(A, A, A, A), 102, user, null);
			fail();
		} catch (EbyServiceException e) {
			// 拒绝
		}
		assertNull(stockOf(1510, 102));
		assertEquals(0, count("select count(*) from eby_warehouse_receive_list where status = 1"));
	}

	@Test
	public void receiveStockProducts() throws Exception {
		int id = receiveList("IN2", 102);
		assertEquals(id, productCheckService.receiveStockProducts("IN2", Arrays.asList(A, B), 102, user));
		assertEquals(2, count("select count(*) from eby_warehouse_receive_list_item where count = 1"));
		// Receiving alone opens an entry list whose user names the warehouse rather than the
		// operator, and it adds no stock.
		assertEquals(1, count("select count(*) from eby_warehouse_entry_list where voucher_id = 'IN2' and status = 0 and user = '仓库102'"));
		assertNull(stockOf(1510, 102));
		try {
			productCheckService.receiveStockProducts("IN2", Arrays.asList(A), 102, user);
			fail();
		} catch (EbyServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("已经入过库"));
		}
	}

	/** 订单退货：每单每条码一条退货明细，订单出库明细逐件标为退回 (机油按商品，其他按条码) */
	@Test
	public void backStockProducts() {
		db.update("insert into eby_station(id, name) values (3, '东站')");
		// Order 77 has one unknown barcode and two A lines, all for 1510, and order 78 has two B
		// lines for 1511.
		db.update("insert into eby_order_details(order_id, product_id, bar_code, process_status) values (77, 1510, '10115011410010009999', 1), (77, 1510, ?, 1), (77, 1510, ?, 1), (78, 1511, ?, 1), (78, 1511, ?, 1)", A, A, B, B);
		// LinkedHashMap fixes the iteration order at 77 then 78.
		Map<Integer, List<String>> m = new LinkedHashMap<>();
		m.put(77, Arrays.asList(A, A));
		m.put(78, Arrays.asList(B));
		WarehouseReturnList l = productCheckService.backStockProducts(m, 101, A + "," + A + "," + B, 3);
		assertEquals(1, count("select count(*) from eby_warehouse_return_list where id = ? and warehouse_id = 101 and site_id = 3 and site_name = '东站' and detail = ?", l.getId(), A + "," + A + "," + B));
		// Order 77's two A units become one item with count 2, and order 78's single B is the
		// second item.
		assertEquals(1, count("select count(*) from eby_warehouse_return_list_item where return_list_id = ? and order_id = 77 and barcode = ? and count = 2 and product_brand = 10", l.getId(), A));
		assertEquals(2, count("select count(*) from eby_warehouse_return_list_item"));
		// Two of order 77's three lines and one of order 78's two lines are marked 2, one per
		// returned unit.
		assertEquals(2, count("select count(*) from eby_order_details where order_id = 77 and process_status = 2"));
		assertEquals(1, count("select count(*) from eby_order_details where order_id = 78 and process_status = 2"));
	}
}
