/*
 * Drives the entry-warehouse SOAP adapter through a CXF client against a service published inside
 * the test context. It covers voucher lookup, receiving goods against a receive list and turning
 * received goods into stock, and a last test builds a receive list from a purchase order. Each
 * test starts from cleared tables with two warehouses and two products, and the WarehouseTest
 * helpers seed the rest. Assertions check both the adapter's result codes and the rows left in the
 * receive, entry, barcode and stock tables, including that a refused call writes nothing.
 */
package com.melvavio.warehouseio;

import static org.junit.Assert.*;

import com.melvavio.cxf.adapter.IEntryWarehouseAdapter;
import com.melvavio.cxf.client.CXFClientFactory;
import com.melvavio.cxf.client.EntryWarehouseAdapterClient;
import com.melvavio.cxf.model.EntryDeliveryProductInfoWS;
import com.melvavio.cxf.model.EntryDeliveryResultWS;
import com.melvavio.cxf.model.EntryProductInfoWS;
import com.melvavio.cxf.model.WareHouseEntryDeliveryWS;
import com.melvavio.cxf.model.WarehouseEntryWS;
import com.melvavio.model.User;
import com.melvavio.model.WarehouseReceiveList;
import com.melvavio.service.WarehouseReceiveListService;
import com.melvavio.service.stock.WarehousePurchaseOrderService;
import com.melvavio.utils.AliyunUploadUtil;
import com.melvavio.utils.DateUtil;
import com.melvavio.utils.WebPropertiesUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SOAP entry-warehouse：取凭证、收货、入库；采购单生成收货单 (条码与条码图片)
 */
public class EntryWarehouseTest extends WarehouseTest {
	/**
	 * Voucher of the receive list the tests create in warehouse 102.
	 */
	static final String V = "08E1F2F5235A4659";

	@Autowired
	WarehouseReceiveListService receiveListService;
	@Autowired
	WarehousePurchaseOrderService purchaseOrderService;

	IEntryWarehouseAdapter adapter;

	@Before
	public void setUp() throws Exception {
		clean(TABLES);
		adapter = CXFClientFactory.getInstance(publish(context, "entry-warehouse", "entryWarehouseAdapter")).getEntryWarehouseAdapter();
		warehouse(101, "一号仓");
		warehouse(102, "二号仓");
		product(1510, 1, 10, 120);
		product(1511, 5, 50, 30);
	}

	/**
	 * Builds a delivery from alternating barcode and count arguments, and an odd number of
	 * arguments throws ArrayIndexOutOfBoundsException. Repeated barcodes stay separate lines,
	 * which the tests use to check that the service sums them per barcode.
	 */
	static WareHouseEntryDeliveryWS delivery(int id, String voucher, Object... barcodeCounts) {
		WareHouseEntryDeliveryWS d = new WareHouseEntryDeliveryWS();
		d.setId(id);
		d.setVoucherId(voucher);
		d.setDeliveryTime(new Date());
		d.setRemark("到货");
		List<EntryDeliveryProductInfoWS> l = new ArrayList<>();
		for (int i = 0; i < barcodeCounts.length; i += 2) {
			EntryDeliveryProductInfoWS p = new EntryDeliveryProductInfoWS();
			p.setBarcode((String) barcodeCounts[i]);
			p.setCount((Integer) barcodeCounts[i + 1]);
			l.add(p);
		}
		d.setProductInfos(l);
		return d;
	}

	@Test
	public void getVouchers() {
		int id = receiveList(V, 102);
		receiveList("OTHER0000000001", 101);
		receiveList("DONE00000000001", 102);
		db.update("update eby_warehouse_receive_list set status = 1 where voucher_id = 'DONE00000000001'");

		// The voucher is given in lower case and still found, and the result carries the receive
		// list's id.
		WarehouseEntryWS w = adapter.getWarehouseEntry(102, V.toLowerCase());
		assertEquals(id, w.getId());
		assertEquals(V, w.getVoucherId());
		assertEquals(2, w.getProductInfos().size());
		EntryProductInfoWS a = w.getProductInfos().get(0);
		assertEquals(A, a.getBarcode());
		assertEquals(1510, a.getProductId());
		// A belongs to product 1510, and the receive list expects 3 of it.
		assertEquals(3, a.getCount());
		// V is not found from warehouse 101, yet warehouse -1 finds it. A list already at status 1
		// and an unknown voucher both give null.
		assertNull(adapter.getWarehouseEntry(101, V));
		assertNotNull(adapter.getWarehouseEntry(-1, V));
		assertNull(adapter.getWarehouseEntry(102, "DONE00000000001"));
		assertNull(adapter.getWarehouseEntry(102, "NOSUCHVOUCHER"));

		// Only V is open in 102, because the OTHER list is in 101 and the DONE list has status 1.
		List<WarehouseEntryWS> all = adapter.getAllWarehouseEntry(102);
		assertEquals(1, all.size());
		assertEquals(V, all.get(0).getVoucherId());
		assertEquals(2, all.get(0).getProductInfos().size());
	}

	@Test
	public void receiveRefusesUnknownBarcodeAndTooMany() {
		int id = receiveList(V, 102);
		// An unknown barcode fails the whole delivery, and the reason names that barcode.
		EntryDeliveryResultWS r = adapter.submitWarehouseReceive(102, delivery(id, V, A, 1, "10115011410010009999", 1));
		assertEquals(EntryDeliveryResultWS.FAILURE, r.getResult());
		assertTrue(r.getReason(), r.getReason().contains("10115011410010009999"));
		// Each A line (2 and 2) is within the expected 3, but their sum of 4 is not, so the limit
		// applies to the summed count per barcode.
		r = adapter.submitWarehouseReceive(102, delivery(id, V, A, 2, B, 1, A, 2));
		assertEquals(EntryDeliveryResultWS.FAILURE, r.getResult());
		assertTrue(r.getReason(), r.getReason().contains("超出预期"));
		// Neither refused call may leave a status change, a received count or an entry list
		// behind.
		assertEquals(0, count("select count(*) from eby_warehouse_receive_list where status = 1"));
		assertEquals(0, count("select count(*) from eby_warehouse_receive_list_item where count > 0"));
		assertEquals(0, count("select count(*) from eby_warehouse_entry_list"));
	}

	@Test
	public void receiveThenPutIntoStockOnce() {
		int id = receiveList(V, 102);
		// Four units of 1510 are already in stock, so the final stock should be 4 + 3 = 7.
		stock(1510, 102, 4);
		EntryDeliveryResultWS r = adapter.submitWarehouseReceive(102, delivery(id, V, A, 2, B, 2, A, 1));
		assertEquals(r.getReason(), EntryDeliveryResultWS.SUCCESS, r.getResult());
		// The stored remark is '采购; 到货', with the delivery's remark appended after '; '.
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list where status = 1 and remark = '采购; 到货'"));
		assertEquals(1, count("select count(*) from eby_warehouse_purchase_order where is_receive = 1"));
		// Once the list has status 1, a second receive on it fails.
		assertEquals(EntryDeliveryResultWS.FAILURE, adapter.submitWarehouseReceive(102, delivery(id, V, A, 1)).getResult());
		// 收货生成的入库单：预期数为收到的数
		assertEquals(1, count("select count(*) from eby_warehouse_entry_list where voucher_id = ? and status = 0 and type = 0 and warehouse_id = 102", V));
		// Both entry items expect what was received: A 3 (2 + 1) and B 2.
		assertEquals(2, count("select count(*) from eby_warehouse_entry_list_item where expect_count = case barcode when ? then 3 else 2 end", A));

		// After receiving, V is still found and reports A with count 3, and this result's id is
		// what submitWarehouseEntry gets.
		WarehouseEntryWS w = adapter.getWarehouseEntry(102, V);
		assertEquals(3, w.getProductInfos().get(0).getCount());
		r = adapter.submitWarehouseEntry(102, delivery(w.getId(), V, A, 3, B, 2));
		assertEquals(r.getReason(), EntryDeliveryResultWS.SUCCESS, r.getResult());
		// A second entry of the same list fails, so stock is added only once.
		assertEquals(EntryDeliveryResultWS.FAILURE, adapter.submitWarehouseEntry(102, delivery(w.getId(), V, A, 3, B, 2)).getResult());

		assertEquals(Integer.valueOf(3), barcodeStock(A, 102));
		assertEquals(Integer.valueOf(2), barcodeStock(B, 102));
		assertEquals(Integer.valueOf(0), barcodeStock(A, 101));
		assertEquals(1, count("select count(*) from eby_product_barcode where barcode = ? and warehouse_id = 102 and product_id = 1511 and price = 9.5", B));
		// 1510 holds the seeded 4 plus the 3 entered, while 1511 had no stock and now holds 2.
		assertEquals(Integer.valueOf(7), stockOf(1510, 102));
		assertEquals(Integer.valueOf(2), stockOf(1511, 102));
		assertEquals(1, count("select count(*) from eby_warehouse_entry_list where status = 1"));
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list where is_entry = 1"));
	}

	/** 没有入库单时入库先收货 */
	@Test
	public void entryReceivesFirst() {
		int id = receiveList(V, 102);
		// The receive list's id goes straight to submitWarehouseEntry with one A, and the service
		// both receives and enters in this single call.
		EntryDeliveryResultWS r = adapter.submitWarehouseEntry(102, delivery(id, V, A, 1));
		assertEquals(r.getReason(), EntryDeliveryResultWS.SUCCESS, r.getResult());
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list where status = 1 and is_entry = 1"));
		assertEquals(Integer.valueOf(1), barcodeStock(A, 102));
		assertEquals(Integer.valueOf(1), stockOf(1510, 102));
		// Product 1511 received nothing and is expected at 0 rather than null.
		assertEquals(Integer.valueOf(0), stockOf(1511, 102));
	}

	/** 别的仓库不能收货、入库 */
	@Test
	public void otherWarehouseCannotReceiveOrEnter() {
		int id = receiveList(V, 102);
		// Warehouse 101 cannot receive a list that belongs to 102.
		assertEquals(EntryDeliveryResultWS.FAILURE, adapter.submitWarehouseReceive(101, delivery(id, V, A, 1)).getResult());
		assertEquals(EntryDeliveryResultWS.SUCCESS, adapter.submitWarehouseReceive(102, delivery(id, V, A, 1)).getResult());
		int entryId = adapter.getWarehouseEntry(102, V).getId();
		assertEquals(EntryDeliveryResultWS.FAILURE, adapter.submitWarehouseEntry(101, delivery(entryId, V, A, 1)).getResult());
		// The refused entry leaves no 1510 stock row in 101.
		assertNull(stockOf(1510, 101));
	}

	@Test
	public void clientPrintsVoucherLines() throws Exception {
		receiveList(V, 102);
		// Points the JVM's HTTP proxy at localhost, on the port found after the first colon of
		// publish's result, so the client's own requests reach the service published here.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", publish(context, "entry-warehouse", "entryWarehouseAdapter").split(":")[1]);
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Standard output goes into a UTF-8 buffer and is restored in finally, even if main
		// throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			EntryWarehouseAdapterClient.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Output must end with one line per product of V: barcode, two spaces, expected count.
		assertTrue(buf.toString("UTF-8"), buf.toString("UTF-8").endsWith(A + "  3\n" + B + "  2\n"));
	}

	/** 采购单生成收货单：按商品生成本仓条码 (合并同条码)、条码记录与 OSS 中的条码图片 */
	@Test
	public void purchaseOrderGeneratesReceiveList() throws Exception {
		// Purchase order PO7 lists 1510 twice (2 at 100, 3 at 110) and 1511 once (4 at 20).
		db.update("insert into eby_warehouse_purchase_order(id, voucher_id, type, warehouse_id) values (7, 'PO7', 1, 102)");
		db.update("insert into eby_warehouse_purchase_order_item(purchase_order_id, product_id, product_cate_id, purchase_count, price) values (7, 1510, 1, 2, 100), (7, 1510, 1, 3, 110), (7, 1511, 5, 4, 20)");
		User user = new User();
		user.setUsername("采购员");
		WarehouseReceiveList l = receiveListService.generateEmptyReceiveListByPurchaseOrder(purchaseOrderService.getPurchaseOrderByVoucherId("PO7"), user);

		// Expected barcode: warehouse id 102, today's yyMMdd, then a fixed tail ending in product
		// id 1510.
		String a = "102" + DateUtil.format(new Date(), new SimpleDateFormat("yyMMdd")) + "00010001510";
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list where id = ? and voucher_id = 'PO7' and type = 0 and warehouse_id = 102 and warehouse_name = '二号仓' and user = '采购员'", l.getId()));
		// The two 1510 lines merge into one item expecting 2 + 3 = 5, with nothing received yet.
		assertEquals(1, count("select count(*) from eby_warehouse_receive_list_item where receive_list_id = ? and barcode = ? and expect_count = 5 and count = 0 and product_brand = 10", l.getId(), a));
		assertEquals(2, count("select count(*) from eby_warehouse_receive_list_item"));
		// The barcode row has price 110, as on the second 1510 line, and no stock. Its batch id is
		// characters 3 to 9 of the barcode, the six date digits plus the next digit.
		assertEquals(1, count("select count(*) from eby_product_barcode where barcode = ? and warehouse_id = 102 and price = 110 and stock = 0 and batch_id = ?", a, a.substring(3, 10)));
		assertNotNull(AliyunUploadUtil.getBarcodeObject(a));
		WebPropertiesUtil p = WebPropertiesUtil.getInstance();
		// Fetches the barcode image from the OSS endpoint and bucket in the web properties. A PNG
		// file has the ASCII letters PNG in bytes 1 to 3.
		try (InputStream in = new URL(p.getValue("oss.endpoint") + "/" + p.getValue("oss.bucket") + "/" + AliyunUploadUtil.barcodeKey(a)).openStream()) {
			byte[] png = in.readAllBytes();
			assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
		}
	}
}
