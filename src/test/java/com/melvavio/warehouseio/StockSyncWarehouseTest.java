/*
 * Tests the stock-sync-warehouse SOAP adapter, which takes a full scan of a warehouse's barcodes
 * and counts and sets stock to match it. A sync creates a finished check named after the warehouse
 * and date, stores scan rows merged per barcode, and overwrites barcode and product stock. It also
 * logs before and after counts per product and per barcode. In warehouse 101 the zeroing of
 * unscanned stock only reaches brands that were scanned.
 */
package com.melvavio.warehouseio;

import static org.junit.Assert.*;

import com.melvavio.cxf.adapter.IStockSyncWarehouseAdapter;
import com.melvavio.cxf.client.CXFClientFactory;
import com.melvavio.cxf.model.StockSyncProductWS;
import com.melvavio.cxf.model.StockSyncResultWS;
import com.melvavio.model.ProductCheckLog;
import com.melvavio.service.ProductCheckLogService;
import com.melvavio.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SOAP stock-sync-warehouse：全盘 (盘点单、扫描记录、ProductCheckService.productCheckSubmit)
 */
public class StockSyncWarehouseTest extends WarehouseTest {
	// 1510、1513 品牌 10，1511 品牌 50
	static final String S1 = "10215010110010001510", S2 = "10215052700050001511", S3 = "10215052700010001513", S4 = "10215052700010001516";

	@Autowired
	ProductCheckLogService checkLogService;

	IStockSyncWarehouseAdapter adapter;

	@Before
	public void setUp() throws Exception {
		clean(TABLES);
		adapter = CXFClientFactory.getInstance(publish(context, "stock-sync-warehouse", "stockSyncWarehouseAdapter")).getStockSyncWarehouseAdapter();
		warehouse(101, "一号仓");
		warehouse(102, "二号仓");
		product(1510, 1, 10, 120);
		product(1511, 5, 50, 30);
		product(1513, 1, 10, 80);
		product(1516, 1, 10, 80);
	}

	/**
	 * Builds the scan list from alternating barcode and count arguments, and repeated barcodes
	 * stay separate lines.
	 */
	StockSyncResultWS sync(int warehouseId, Object... barcodeCounts) {
		List<StockSyncProductWS> l = new ArrayList<>();
		for (int i = 0; i < barcodeCounts.length; i += 2) {
			StockSyncProductWS p = new StockSyncProductWS();
			p.setBarcode((String) barcodeCounts[i]);
			p.setCount((Integer) barcodeCounts[i + 1]);
			l.add(p);
		}
		return adapter.syncStock(warehouseId, l);
	}

	@Test
	public void syncSetsScannedAndZeroesUnscanned() {
		barcode(S1, 102, 1);
		barcode(S2, 102, 5);
		barcode(S3, 102, 4);
		barcode("10115010110010001510", 101, 6);
		stock(1510, 102, 1);
		stock(1511, 102, 5);
		stock(1513, 102, 4);
		// Product 1515 has stock in 102 but was not set up with product() and has no barcode.
		stock(1515, 102, 7);
		stock(1513, 101, 6);

		// S1 is scanned twice (2 + 1), and S4, which has no barcode row, once.
		StockSyncResultWS r = sync(102, S1, 2, S2, 2, S1, 1, S4, 1);
		assertEquals(r.getReason(), StockSyncResultWS.SUCCESS, r.getResult());
		int checkId = db.queryForObject("select id from eby_product_check_entity where status = 1 and warehouse_id = 102 and name = ?", Integer.class,
				"二号仓" + DateUtil.format(new Date(), new SimpleDateFormat("yyyy年MM月dd日")) + "盘点");
		assertEquals(1, count("select count(*) from eby_product_check_scan where check_id = ? and barcode = ? and count = 3 and product_id = 1510", checkId, S1));
		// Scan rows are merged per barcode, one each for S1, S2 and S4.
		assertEquals(3, count("select count(*) from eby_product_check_scan"));

		assertEquals(Integer.valueOf(3), barcodeStock(S1, 102));
		assertEquals(Integer.valueOf(2), barcodeStock(S2, 102));
		// S3 was not scanned and is set to 0. S4 gets no barcode row, but its product 1516 gets
		// stock 1.
		assertEquals(Integer.valueOf(0), barcodeStock(S3, 102));
		assertNull(barcodeStock(S4, 102));
		// Warehouse 101 is untouched by a sync of 102.
		assertEquals(Integer.valueOf(6), barcodeStock("10115010110010001510", 101));
		assertEquals(Integer.valueOf(3), stockOf(1510, 102));
		assertEquals(Integer.valueOf(2), stockOf(1511, 102));
		assertEquals(Integer.valueOf(0), stockOf(1513, 102));
		// 1515 is zeroed although it was never scanned.
		assertEquals(Integer.valueOf(0), stockOf(1515, 102));
		assertEquals(Integer.valueOf(1), stockOf(1516, 102));
		assertEquals(Integer.valueOf(6), stockOf(1513, 101));

		// 盘点前后的日志：每个有库存的商品/条码一条，外加扫到的新商品/条码
		assertEquals(1, count("select count(*) from eby_product_check_log where check_id = ? and product = 1513 and before_check_count = 4 and check_count = 0", checkId));
		assertEquals(1, count("select count(*) from eby_product_check_log where check_id = ? and product = 1516 and before_check_count = 0 and check_count = 1", checkId));
		// Five product logs: the four products with stock in 102 (1510, 1511, 1513, 1515) plus the
		// newly scanned 1516.
		assertEquals(5, count("select count(*) from eby_product_check_log"));
		assertEquals(1, count("select count(*) from eby_product_check_barcode_log where check_id = ? and barcode = ? and before_check_count = 1 and check_count = 3", checkId, S1));
		// Four barcode logs: S1, S2 and S3 with stock, plus the new S4; S1 went from 1 to 3.
		assertEquals(4, count("select count(*) from eby_product_check_barcode_log"));

		// 再盘一次：最近一条日志是第二次的
		assertEquals(StockSyncResultWS.SUCCESS, sync(102, S1, 4).getResult());
		// The newest 1510 log belongs to the second sync, and its before count is the 3 left by
		// the first.
		ProductCheckLog last = checkLogService.getLastProductCheckLog(1510, 102);
		assertEquals(3, last.getBeforeCheckCount());
		assertEquals(4, last.getCheckCount());
		assertNull(checkLogService.getLastProductCheckLog(1510, 101));
	}

	/** 101 仓只清零扫到的品牌内未扫到的条码与商品 */
	@Test
	public void warehouse101OnlyWithinScannedBrands() {
		String t1 = "10115010110010001510", t2 = "10115010110010001513", t3 = "10115010110050001511";
		barcode(t1, 101, 2);
		barcode(t2, 101, 3);
		barcode(t3, 101, 4);
		stock(1510, 101, 2);
		stock(1513, 101, 3);
		stock(1511, 101, 4);
		// Scanning only t1 (brand 10) sets it to 1 and zeroes t2 and 1513 of the same brand, while
		// brand-50 t3 and 1511 stay at 4.
		assertEquals(StockSyncResultWS.SUCCESS, sync(101, t1, 1).getResult());
		assertEquals(Integer.valueOf(1), barcodeStock(t1, 101));
		assertEquals(Integer.valueOf(0), barcodeStock(t2, 101));
		assertEquals(Integer.valueOf(4), barcodeStock(t3, 101));
		assertEquals(Integer.valueOf(1), stockOf(1510, 101));
		assertEquals(Integer.valueOf(0), stockOf(1513, 101));
		assertEquals(Integer.valueOf(4), stockOf(1511, 101));
	}
}
