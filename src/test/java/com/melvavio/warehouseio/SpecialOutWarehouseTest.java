/*
 * Tests the special-out-warehouse SOAP adapter against special-out list 5, for order 77 in
 * warehouse 101, whose items are single units of products 1510 and 1512. Shipping matches each
 * submitted barcode unit to a pending unit of the same product, writes one order detail per unit
 * and lowers both barcode and product stock. A submission with any unmatched unit is refused with
 * nothing written. The last test returns shipped units through ProductCheckService.
 */
package com.melvavio.warehouseio;

import static org.junit.Assert.*;

import com.melvavio.cxf.adapter.ISpecialOutWarehouseAdapter;
import com.melvavio.cxf.client.CXFClientFactory;
import com.melvavio.cxf.model.SpecialOutDeliveryItemWS;
import com.melvavio.cxf.model.SpecialOutDeliveryResultWS;
import com.melvavio.cxf.model.SpecialOutDeliveryWS;
import com.melvavio.cxf.model.SpecialOutItemWS;
import com.melvavio.cxf.model.SpecialOutWS;
import com.melvavio.model.User;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.service.ProductCheckService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SOAP special-out-warehouse：取特批出库单、逐件出库 (不匹配则整单拒绝)；特批出库的退货
 */
public class SpecialOutWarehouseTest extends WarehouseTest {
	static final String V = "2EA7FF54F62D401F";
	/**
	 * Barcode of product 1512, stocked with 2 units in warehouse 101.
	 */
	static final String D = "10114123100500001512";

	@Autowired
	ProductCheckService productCheckService;

	ISpecialOutWarehouseAdapter adapter;

	@Before
	public void setUp() throws Exception {
		clean(TABLES);
		adapter = CXFClientFactory.getInstance(publish(context, "special-out-warehouse", "specialOutWarehouseAdapter")).getSpecialOutWarehouseAdapter();
		warehouse(101, "一号仓");
		product(1510, 1, 10, 120);
		product(1512, 5, 50, 30);
		// Barcode and product stock start equal: A and 1510 at 5, D and 1512 at 2.
		barcode(A, 101, 5);
		barcode(D, 101, 2);
		stock(1510, 101, 5);
		stock(1512, 101, 2);
		db.update("insert into eby_warehouse_special_out_list(id, permission_id, car_number, order_id, warehouse_id) values (5, ?, '京A12345', 77, 101)", V);
		// There is one item row per unit, three of 1510 and two of 1512, all pending.
		db.update("insert into eby_warehouse_special_out_list_item(special_out_id, product_id) values (5, 1510), (5, 1512), (5, 1510), (5, 1510), (5, 1512)");
	}

	/**
	 * Submits to list 5 in warehouse 101, taking alternating barcode and count arguments; repeated
	 * barcodes stay separate lines.
	 */
	SpecialOutDeliveryResultWS submit(Object... barcodeCounts) {
		SpecialOutDeliveryWS d = new SpecialOutDeliveryWS();
		d.setId(5);
		d.setVoucherId(V);
		List<SpecialOutDeliveryItemWS> l = new ArrayList<>();
		for (int i = 0; i < barcodeCounts.length; i += 2) {
			SpecialOutDeliveryItemWS o = new SpecialOutDeliveryItemWS();
			o.setBarcode((String) barcodeCounts[i]);
			o.setCount((Integer) barcodeCounts[i + 1]);
			l.add(o);
		}
		d.setSpecialOutItems(l);
		return adapter.submitWarehouseSpecialOut(101, d);
	}

	@Test
	public void getSpecialOut() {
		SpecialOutWS s = adapter.getWarehouseSpecialOut(101, V);
		assertEquals(V, s.getVoucherId());
		assertEquals("京A12345", s.getCarNumber());
		assertEquals(77, s.getOrderId());
		assertEquals(2, s.getSpecialOutItems().size());
		for (SpecialOutItemWS i : s.getSpecialOutItems())
			assertEquals(i.getProductId() == 1510 ? 3 : 2, i.getCount());
		assertNull(adapter.getWarehouseSpecialOut(101, "NOSUCH"));
	}

	@Test
	public void shipUnitsAsOrderDetails() {
		// A 2 + 1 = 3 matches the three 1510 units, and D 2 matches the two 1512 units.
		SpecialOutDeliveryResultWS r = submit(A, 2, D, 2, A, 1);
		assertEquals(r.getReason(), SpecialOutDeliveryResultWS.SUCCESS, r.getResult());
		assertEquals(3, count("select count(*) from eby_warehouse_special_out_list_item where product_id = 1510 and process_status = 1 and barcode = ? and remark like '%by webservice]'", A));
		assertEquals(2, count("select count(*) from eby_warehouse_special_out_list_item where product_id = 1512 and process_status = 1 and barcode = ?", D));
		// Each shipped unit becomes its own order detail with count 1 and the product price 120.
		assertEquals(3, count("select count(*) from eby_order_details where order_id = 77 and bar_code = ? and count = 1 and price = 120 and warehouse_id = 101 and special_out_id = 5 and batch_id = 1501141", A));
		assertEquals(5, count("select count(*) from eby_order_details"));
		// Stock drops per unit: 5 - 3 = 2 for A and 1510, and 2 - 2 = 0 for D and 1512.
		assertEquals(Integer.valueOf(2), barcodeStock(A, 101));
		assertEquals(Integer.valueOf(0), barcodeStock(D, 101));
		assertEquals(Integer.valueOf(2), stockOf(1510, 101));
		assertEquals(Integer.valueOf(0), stockOf(1512, 101));
		// 再出一件已无待出库的条目
		assertEquals(SpecialOutDeliveryResultWS.FAILURE, submit(A, 1).getResult());
	}

	@Test
	public void unmatchedUnitRefusesAllWithNothingWritten() {
		// D 1 alone would fit, but four A against three pending 1510 units cannot, and the whole
		// submission is refused.
		SpecialOutDeliveryResultWS r = submit(D, 1, A, 4);
		assertEquals(SpecialOutDeliveryResultWS.FAILURE, r.getResult());
		assertTrue(r.getReason(), r.getReason().startsWith(A));
		assertEquals(0, count("select count(*) from eby_warehouse_special_out_list_item where process_status != 0 or barcode is not null"));
		assertEquals(0, count("select count(*) from eby_order_details"));
		assertEquals(Integer.valueOf(5), barcodeStock(A, 101));
		assertEquals(Integer.valueOf(2), stockOf(1512, 101));
	}

	/** 退回特批出库的商品：退货单及明细，特批条目标为已退回 (机油按商品，其他按条码) */
	@Test
	public void backSpecialStockProducts() {
		// All five units are shipped first so that there is something to return.
		submit(A, 3, D, 2);
		clean("eby_station");
		db.update("insert into eby_station(id, name) values (3, '东站')");
		User op = new User();
		op.setUsername("仓管");
		WarehouseReturnList l = productCheckService.backSpecialStockProducts(
				Collections.singletonMap(5, Arrays.asList(A, D, A)), 101, A + "," + D + "," + A, 3, op);
		assertEquals(1, count("select count(*) from eby_warehouse_return_list where id = ? and warehouse_name = '一号仓' and site_name = '东站' and remark like '%仓管%'", l.getId()));
		// The two A units merge into one return item with count 2.
		assertEquals(1, count("select count(*) from eby_warehouse_return_list_item where return_list_id = ? and barcode = ? and count = 2 and special_out_id = 5 and product_id = 1510", l.getId(), A));
		// Two of the three 1510 units and one of the two 1512 units are marked 2.
		assertEquals(2, count("select count(*) from eby_warehouse_special_out_list_item where product_id = 1510 and process_status = 2"));
		assertEquals(1, count("select count(*) from eby_warehouse_special_out_list_item where product_id = 1512 and process_status = 2"));
	}
}
