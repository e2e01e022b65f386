/*
 * Exercises the trans-warehouse SOAP adapter through a real HTTP client. Each test starts from
 * cleaned tables and a fixture of warehouses 101 and 102, products 1510 and 1514 with barcodes and
 * stock in 101, and three transfers, of which only transfer 9 is approved and leaves 101. The
 * tests read transfers, ship transfer 9, and check that shipping cuts barcode and product stock,
 * records the outgoing lines and creates a receive list with new barcodes in 102. The shipping
 * test then submits that receive list through the entry-warehouse adapter against the same
 * database.
 */
package com.melvavio.warehouseio;

import static org.junit.Assert.*;

import com.melvavio.cxf.adapter.ITransWarehouseAdapter;
import com.melvavio.cxf.client.CXFClientFactory;
import com.melvavio.cxf.model.EntryDeliveryResultWS;
import com.melvavio.cxf.model.TransferDeliveryOutWS;
import com.melvavio.cxf.model.TransferDeliveryResultWS;
import com.melvavio.cxf.model.TransferDeliveryWS;
import com.melvavio.cxf.model.TransferWS;
import com.melvavio.service.StockService;
import com.melvavio.utils.AliyunUploadUtil;
import com.melvavio.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SOAP trans-warehouse：取已审批的调拨单、调拨出库 (出库记录、扣库存、给目标仓生成收货单)
 */
public class TransWarehouseTest extends WarehouseTest {
	/**
	 * Voucher of transfer 9; getTransfers looks it up in lower case, so the lookup must ignore
	 * case.
	 */
	static final String V = "2CD057670B5C4F5D";
	/**
	 * Barcode in 101 with stock 1; the barcode helper reads its last seven digits as product 1514.
	 */
	static final String C = "10114123100500001514";

	@Autowired
	StockService stockService;

	ITransWarehouseAdapter adapter;

	@Before
	public void setUp() throws Exception {
		clean(TABLES);
		adapter = CXFClientFactory.getInstance(publish(context, "trans-warehouse", "transWarehouseAdapter")).getTransWarehouseAdapter();
		warehouse(101, "一号仓");
		warehouse(102, "二号仓");
		product(1510, 1, 10, 120);
		product(1514, 5, 50, 30);
		barcode(A, 101, 5);
		barcode(C, 101, 1);
		stock(1510, 101, 5);
		stock(1514, 101, 1);
		// Transfer 10 is still pending (status 0) and 11 leaves 102, so only transfer 9 passes the
		// filters checked in getTransfers.
		db.update("insert into eby_warehouse_transfer_list(id, voucher_id, status, source_warehouse_id, target_warehouse_id, remark) values (9, ?, 1, 101, 102, '调拨'), (10, 'PENDING', 0, 101, 102, ''), (11, 'FROM102', 1, 102, 101, '')", V);
		db.update("insert into eby_warehouse_transfer_list_item(transfer_id, product_id, trans_count) values (9, 1510, 2), (9, 1514, 1), (10, 1510, 1), (11, 1510, 1)");
	}

	/**
	 * Arguments alternate barcode and count, e.g. (A, 1, C, 1) gives two out lines for transfer 9;
	 * an odd number of arguments throws ArrayIndexOutOfBoundsException.
	 */
	static TransferDeliveryWS delivery(Object... barcodeCounts) {
		TransferDeliveryWS d = new TransferDeliveryWS();
		d.setId(9);
		d.setVoucherId(V);
		List<TransferDeliveryOutWS> l = new ArrayList<>();
		for (int i = 0; i < barcodeCounts.length; i += 2) {
			TransferDeliveryOutWS o = new TransferDeliveryOutWS();
			o.setBarcode((String) barcodeCounts[i]);
			o.setCount((Integer) barcodeCounts[i + 1]);
			l.add(o);
		}
		d.setTransOuts(l);
		return d;
	}

	@Test
	public void getTransfers() {
		TransferWS t = adapter.getWarehouseTransfer(101, V.toLowerCase());
		assertEquals(V, t.getVoucherId());
		assertEquals(102, t.getTargetWarehouseId());
		assertEquals("调拨", t.getRemark());
		assertEquals(2, t.getTransItems().size());
		assertEquals(1510, t.getTransItems().get(0).getProductId());
		assertEquals(2, t.getTransItems().get(0).getCount());
		// 102 is only the target of V, so it gets null, while -1 still returns the transfer.
		assertNull(adapter.getWarehouseTransfer(102, V));
		assertNotNull(adapter.getWarehouseTransfer(-1, V));
		assertNull(adapter.getWarehouseTransfer(101, "PENDING"));
		List<TransferWS> all = adapter.getAllWarehouseTransfer(101);
		assertEquals(1, all.size());
		assertEquals(2, all.get(0).getTransItems().size());
	}

	@Test
	public void shipOnceAndReceiveInTarget() throws Exception {
		// A is listed twice and is summed to one out line of 2; repeating the submission for the
		// same transfer fails.
		TransferDeliveryResultWS r = adapter.submitWarehouseTransfer(101, delivery(A, 1, C, 1, A, 1));
		assertEquals(r.getReason(), TransferDeliveryResultWS.SUCCESS, r.getResult());
		assertEquals(TransferDeliveryResultWS.FAILURE, adapter.submitWarehouseTransfer(101, delivery(A, 1)).getResult());

		assertEquals(1, count("select count(*) from eby_warehouse_transfer_list where id = 9 and status = 2 and out_time is not null"));
		assertEquals(2, count("select count(*) from eby_warehouse_transfer_list_item where transfer_id = 9 and out_count = case product_id when 1510 then 2 else 1 end"));
		// Price, category and brand come from the product row (120, 1, 10), not from the barcode
		// row's 9.5.
		assertEquals(1, count("select count(*) from eby_warehouse_transfer_list_out where transfer_id = 9 and bar_code = ? and count = 2 and price = 120 and product_cate_id = 1 and product_brand_id = 10", A));
		// A drops from 5 to 3 and C from 1 to 0; product stock follows, 1510 from 5 to 3 and 1514
		// from 1 to 0.
		assertEquals(Integer.valueOf(3), barcodeStock(A, 101));
		assertEquals(Integer.valueOf(0), barcodeStock(C, 101));
		assertEquals(Integer.valueOf(3), stockOf(1510, 101));
		assertEquals(Integer.valueOf(0), stockOf(1514, 101));

		// 目标仓的收货单：本仓新条码 (批号 yyMMdd + 2)，条码记录带出库价，图片在 OSS
		String a = "102" + DateUtil.format(new Date(), new SimpleDateFormat("yyMMdd")) + "20010001510";
		int receiveId = db.queryForObject("select id from eby_warehouse_receive_list where voucher_id = ? and type = 2 and warehouse_id = 102 and warehouse_name = '二号仓'", Integer.class, V);
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list_item where receive_list_id = ? and barcode = ? and expect_count = 2 and product_name = '商品1510'", receiveId, a));
		assertEquals(2, count("select count(*) from eby_warehouse_receive_list_item"));
		assertEquals(1, count("select count(*) from eby_product_barcode where barcode = ? and warehouse_id = 102 and price = 120 and stock = 0", a));
		assertNotNull(AliyunUploadUtil.getBarcodeObject(a));

		// 目标仓收货后调拨单标为已收货
		EntryDeliveryResultWS e = CXFClientFactory.getInstance(publish(context, "entry-warehouse", "entryWarehouseAdapter"))
				.getEntryWarehouseAdapter().submitWarehouseReceive(102, EntryWarehouseTest.delivery(receiveId, V, a, 2));
		assertEquals(e.getReason(), EntryDeliveryResultWS.SUCCESS, e.getResult());
		assertEquals(1, count("select count(*) from eby_warehouse_transfer_list where id = 9 and is_receive = 1"));
	}

	@Test
	public void otherWarehouseCannotShip() {
		assertEquals(TransferDeliveryResultWS.FAILURE, adapter.submitWarehouseTransfer(102, delivery(A, 1)).getResult());
		assertEquals(Integer.valueOf(5), barcodeStock(A, 101));
	}

	@Test
	public void reduceStockIsCappedAtTheStock() {
		// 1514 holds 1, so taking 3 leaves 0, not -2; 1510 has no row in 102 and none is created.
		stockService.reduceStock(1514, 101, 3);
		stockService.reduceStock(1510, 101, 2);
		stockService.reduceStock(1510, 102, 2);
		assertEquals(Integer.valueOf(0), stockOf(1514, 101));
		assertEquals(Integer.valueOf(3), stockOf(1510, 101));
		assertNull(stockOf(1510, 102));
	}
}
