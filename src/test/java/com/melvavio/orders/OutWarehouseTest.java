/*
 * Publishes the out-warehouse SOAP service from the Spring context, builds a client for it, and
 * drives picking and stock-out end to end against the database. setUp clears the order, product,
 * stock and out-list tables, then seeds one station, one car, three products, two barcodes with
 * stock 10 in warehouse 102, and three orders waiting for pickup: two in 102 and one in 103. Tests
 * call the adapter over SOAP and then read the tables directly to check pick status, batches,
 * stock and out-list rows. The last test runs the command-line client through a proxy setting and
 * captures its standard output.
 */
package com.melvavio.orders;

import static org.junit.Assert.*;

import com.melvavio.ContextTest;
import com.melvavio.cxf.adapter.IOutWarehouseAdapter;
import com.melvavio.cxf.client.CXFClientFactory;
import com.melvavio.cxf.client.OutWarehouseAdapterClient;
import com.melvavio.cxf.model.FeedbackResultWS;
import com.melvavio.cxf.model.OutDeliveryOrderInfoWS;
import com.melvavio.cxf.model.OutDeliveryOrderItemsWS;
import com.melvavio.cxf.model.OutDeliveryResultWS;
import com.melvavio.cxf.model.PickingFeedbackWS;
import com.melvavio.cxf.model.PickingOrderResultWS;
import com.melvavio.cxf.model.PickingOrderWS;
import com.melvavio.cxf.model.WareHouseOutDeliveryWS;
import com.melvavio.model.stock.BarCode;
import com.melvavio.service.stock.OrderDetailsService;
import com.melvavio.warehouseio.WarehouseTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * SOAP out-warehouse：待拣货计数、拣货单与批次、拣货、拣货异常反馈、出库提交，以及命令行客户端
 */
public class OutWarehouseTest extends ContextTest {
	/**
	 * DAY is the day before the orders' service day, and the picking calls take DAY. In each
	 * barcode, characters 10 to 12 give the category and characters 13 onward give the product, so
	 * A parses to category 1 and product 1510, and B to category 5 and product 1511.
	 */
	static final String DAY = "2015-05-12", A = "10215010110010001510", B = "10215010110050001511";

	@Autowired
	ApplicationContext context;
	@Autowired
	OrderDetailsService orderDetailsService;
	IOutWarehouseAdapter adapter;
	/**
	 * Ids of the three seeded orders, set again by setUp for each test.
	 */
	int o1, o2, o3;

	@Before
	public void setUp() throws Exception {
		clean("eby_order", "eby_order_item", "eby_order_pick_status_log", "eby_order_details", "eby_station", "eby_service_car",
				"eby_product", "eby_product_barcode", "eby_stock", "eby_warehouse_out_list", "eby_warehouse_out_list_order",
				"eby_warehouse_out_list_item");
		// Publishes the adapter bean and returns its address, from which the factory builds a
		// client proxy; every adapter call below goes over SOAP.
		adapter = CXFClientFactory.getInstance(WarehouseTest.publish(context, "out-warehouse", "outWarehouseAdapter")).getOutWarehouseAdapter();
		db.update("insert into eby_station(id, name, city_id) values (31, '南站', 52)");
		// Car number 3 at station 南站 yields the picking label 南站03.
		db.update("insert into eby_service_car(id, region_id, station_id, car_plate_number, number) values (41, 52, 31, '京A123', 3)");
		// Each triple is product id, category id and price; 1600 is the item the picking list
		// leaves out.
		for (int[] p : new int[][] { { 1510, 1, 120 }, { 1511, 5, 30 }, { 1600, 12, 50 } })
			db.update("insert into eby_product(id, name, model, category_id, category_name, price) values (?, ?, 'M', ?, '分类', ?)", p[0], "商品" + p[0], p[1], p[2]);
		for (String bc : new String[] { A, B }) {
			int productId = Integer.parseInt(bc.substring(13));
			// Each barcode starts at stock 10 and price 9.5 in warehouse 102, with a matching
			// stock row of 10.
			db.update("insert into eby_product_barcode(barcode, warehouse_id, batch_id, category_id, product_id, price, stock) values (?, 102, '1501011', ?, ?, 9.5, 10)",
					bc, Integer.parseInt(bc.substring(10, 13)), productId);
			db.update("insert into eby_stock(product_id, ware_house_id, number) values (?, 102, 10)", productId);
		}
		// o1 has two units of 1510 and one of 1600, and o2 has one of 1511, both in 102; o3 is in
		// 103.
		o1 = order(102, 1510, 2, 1600, 1);
		o2 = order(102, 1511, 1);
		o3 = order(103, 1510, 1);
	}

	/** 次日服务、已派车、待拣货的单；items 为 (商品, 数量) 对 */
	int order(int warehouseId, int... items) {
		// Every order gets status 4, pick status 0, maintance type 1, station 31, car 41 and
		// service time the day after DAY; only the warehouse and the items vary.
		db.update("insert into eby_order(customer_name, customer_phone, customer_city_id, status, pick_status, maintance_type, station_id, service_car_id, warehouse_id, service_begin_time, remark, car_model_name)"
				+ " values ('张三丰', '13812345678', 52, 4, 0, 1, 31, 41, ?, '2015-05-13 10:00:00', '备注', '车型')", warehouseId);
		int id = db.queryForObject("select max(id) from eby_order", Integer.class);
		for (int i = 0; i < items.length; i += 2)
			db.update("insert into eby_order_item(order_id, product_id, count, product_cate) values (?, ?, ?, ?)", id, items[i], items[i + 1], items[i] == 1600 ? 12 : 1);
		return id;
	}

	int pickStatus(int orderId) {
		return db.queryForObject("select pick_status from eby_order where id = ?", Integer.class, orderId);
	}

	@Test
	public void countsOrdersWaitingForPicking() {
		// Counts the orders of each warehouse on DAY; given the service day itself, the count is
		// 0.
		assertEquals(2, adapter.getOrderCountForPicking(102, DAY).getCount());
		assertEquals(1, adapter.getOrderCountForPicking(103, DAY).getCount());
		assertEquals(0, adapter.getOrderCountForPicking(102, "2015-05-13").getCount());
	}

	/** 拣货单：站点、"站点+两位车号"、姓名电话打码、不含服务项；每次取都给新批次 */
	@Test
	public void pickingListGetsNewBatch() {
		// The first call starts batch 1 and tags both orders of warehouse 102 with it.
		PickingOrderResultWS r = adapter.getOrderListForPicking(102, DAY, -1);
		assertEquals(1, r.getBatchId());
		assertEquals(2, r.getOrderWSList().size());
		// The list order is not fixed, so o1's entry is found by id.
		PickingOrderWS ws = r.getOrderWSList().get(0).getOrderId() == o1 ? r.getOrderWSList().get(0) : r.getOrderWSList().get(1);
		// The name keeps its first character and stars the rest; the phone keeps its first three
		// and last four digits.
		assertEquals("张**", ws.getCustomerName());
		assertEquals("138****5678", ws.getCustomerPhone());
		assertEquals("南站03", ws.getServiceCar());
		assertEquals("南站", ws.getSite());
		assertEquals("小保养", ws.getMaintanceType());
		assertEquals(1, ws.getOrderItems().size());
		assertEquals(1510, ws.getOrderItems().get(0).getProductId());
		assertEquals(2, ws.getOrderItems().get(0).getCount());
		assertEquals(2, count("select count(*) from eby_order where picking_batch_id = 1"));
		// Fetching again creates batch 2 and moves the orders to it, leaving none on batch 1.
		assertEquals(2, adapter.getOrderListForPicking(102, DAY, -1).getBatchId());
		assertEquals(0, count("select count(*) from eby_order where picking_batch_id = 1"));
	}

	/** 只拣本仓已派车的单；服务车标签为车牌，车不在时为 "Car"+车id */
	@Test
	public void pickSkipsOrdersOfOtherWarehouse() {
		// Points o2 at a car with no row, to reach the fallback label.
		db.update("update eby_order set service_car_id = 99 where id = ?", o2);
		// o3 belongs to 103 and is skipped; the picked orders move to pick status 1 with a log row
		// whose user is 仓库 plus the warehouse id.
		PickingOrderResultWS r = adapter.getOrderInfoAndPick(102, Arrays.asList(o1, o2, o3));
		assertEquals(2, r.getOrderWSList().size());
		assertEquals(o1, r.getOrderWSList().get(0).getOrderId());
		assertEquals("京A123", r.getOrderWSList().get(0).getServiceCar());
		// Car 99 has no row, so the label becomes Car plus the car id.
		assertEquals("Car99", r.getOrderWSList().get(1).getServiceCar());
		assertEquals(1, pickStatus(o1));
		assertEquals(0, pickStatus(o3));
		assertEquals(1, count("select count(*) from eby_order_pick_status_log where order_id = ? and pick_status = 1 and user = '仓库102'", o1));
	}

	@Test
	public void feedbackMarksPickError() {
		PickingFeedbackWS fb = new PickingFeedbackWS();
		fb.setOrderId(o1);
		fb.setProductIds(Arrays.asList(1510, 1511));
		// Sets pick status 6 and appends the product ids, comma separated, after a space and the
		// [拣货异常] tag in the remark.
		assertEquals(FeedbackResultWS.SUCCESS, adapter.pickingFeedback(102, Arrays.asList(fb)).getResult());
		assertEquals(6, pickStatus(o1));
		assertEquals("备注 [拣货异常]:1510,1511", db.queryForObject("select remark from eby_order where id = ?", String.class, o1));
	}

	/** 出库：库存按件扣一次，每件一条出库明细，单子已出库，出库单带单子和条码 */
	@Test
	public void submitOutLowersStockOncePerUnit() throws Exception {
		WareHouseOutDeliveryWS d = new WareHouseOutDeliveryWS();
		d.setId("OUT1");
		// o1 sends barcode A twice, once per unit of 1510, and o2 sends B once; 1600 is not sent.
		d.setOrderInfos(Arrays.asList(info(o1, A, A), info(o2, B)));
		assertEquals(OutDeliveryResultWS.SUCCESS, adapter.submitWarehouseOut(102, d).getResult());
		// Part of the stock-out finishes after the call returns, so this polls up to 100 times at
		// 100 ms, about ten seconds, until both out-list item rows exist.
		for (int i = 0; i < 100 && count("select count(*) from eby_warehouse_out_list_item") < 2; i++)
			Thread.sleep(100);
		// Each unit lowers barcode stock and warehouse stock by one: A goes from 10 to 8, B from
		// 10 to 9.
		assertEquals(Arrays.asList(8, 9), db.queryForList("select stock from eby_product_barcode order by barcode", Integer.class));
		assertEquals(Arrays.asList(8, 9), db.queryForList("select number from eby_stock order by product_id", Integer.class));
		// Two detail rows of count 1 for A, priced at the product price 120, not the barcode price
		// 9.5.
		assertEquals(2, count("select count(*) from eby_order_details where order_id = ? and bar_code = ? and count = 1 and price = 120 and warehouse_id = 102", o1, A));
		assertEquals(1, count("select count(*) from eby_order_details where order_id = ? and bar_code = ? and price = 30", o2, B));
		assertEquals(4, pickStatus(o1));
		assertEquals(4, pickStatus(o2));
		int outId = db.queryForObject("select id from eby_warehouse_out_list where warehouse_id = 102", Integer.class);
		assertEquals(new HashSet<>(Arrays.asList(o1, o2)), new HashSet<>(db.queryForList("select order_id from eby_warehouse_out_list_order where out_list_id = ?", Integer.class, outId)));
		// In the out-list items, the two units of A form one row with count 2 and the barcode's
		// batch.
		assertEquals(1, count("select count(*) from eby_warehouse_out_list_item where out_list_id = ? and barcode = ? and count = 2 and product_id = 1510 and batch_id = '1501011'", outId, A));
	}

	/** 条码与单子的商品对不上时，仓库收到失败和明细 */
	@Test
	public void submitOutReportsMismatch() {
		WareHouseOutDeliveryWS d = new WareHouseOutDeliveryWS();
		d.setId("OUT2");
		// o2 ordered 1511 but receives barcode A, which belongs to 1510, so the result is failure
		// with two error details.
		d.setOrderInfos(Arrays.asList(info(o2, A)));
		OutDeliveryResultWS r = adapter.submitWarehouseOut(102, d);
		assertEquals(OutDeliveryResultWS.FAILURE, r.getResult());
		assertEquals(2, r.getErrorDetails().size());
	}

	/** 按条码出库：同一条码每件一行；退库的行状态为 2 */
	@Test
	public void detailsPerUnitAndReturnStatus() {
		// BarCode compares by value, so two A instances form one set element; outWarehouse still
		// writes one row per list element.
		assertEquals(1, new HashSet<>(Arrays.asList(new BarCode(A), new BarCode(A))).size());
		orderDetailsService.outWarehouse(o1, Arrays.asList(new BarCode(A), new BarCode(A)));
		orderDetailsService.backWarehouse(o2, Arrays.asList(new BarCode(B)));
		assertEquals(2, count("select count(*) from eby_order_details where order_id = ? and bar_code = ? and process_status = 1", o1, A));
		// backWarehouse rows carry process status 2, and outWarehouse rows status 1.
		assertEquals(1, count("select count(*) from eby_order_details where order_id = ? and process_status = 2", o2));
	}

	/**
	 * Builds one order entry with one item per barcode; repeat a barcode to send several units.
	 */
	static OutDeliveryOrderInfoWS info(int orderId, String... barcodes) {
		OutDeliveryOrderInfoWS info = new OutDeliveryOrderInfoWS();
		info.setOrderId(orderId);
		List<OutDeliveryOrderItemsWS> items = new ArrayList<>();
		for (String bc : barcodes) {
			OutDeliveryOrderItemsWS item = new OutDeliveryOrderItemsWS();
			item.setBarcode(bc);
			items.add(item);
		}
		info.setOrderItemsList(items);
		return info;
	}

	/** 客户端连 ws.warehouse.example (经 http.proxyHost 指到本机)，打印拣货单的订单号 */
	@Test
	public void clientPrintsPickingOrderIds() throws Exception {
		// Routes the client's HTTP to the local published service by setting JVM-wide proxy
		// properties, which stay set after the test.
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The part after the first colon of the published address is used as the proxy port.
		System.setProperty("http.proxyPort", WarehouseTest.publish(context, "out-warehouse", "outWarehouseAdapter").split(":")[1]);
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Standard output goes to a UTF-8 buffer and is restored in finally even if main throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			OutWarehouseAdapterClient.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The client prints one order id per line; only the two orders of warehouse 102 appear, in
		// any order.
		assertEquals(new HashSet<>(Arrays.asList(String.valueOf(o1), String.valueOf(o2))), new HashSet<>(Arrays.asList(buf.toString("UTF-8").trim().split("\n"))));
	}
}
