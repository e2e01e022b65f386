/*
 * Shared base for warehouse tests: the tables to wipe, two sample barcodes, helpers that insert
 * warehouses, products, stock, barcodes and a pending receive list and read stock back, and a way
 * to serve the program's SOAP adapter beans over real HTTP. publish starts one JDK HttpServer on a
 * loopback port for the whole JVM. It binds a Spring bean as a JAX-WS endpoint under
 * /services/<path>, replacing any earlier binding of that path. Context and Exchange adapt the JDK
 * server's request to the JAX-WS HTTP SPI, and Exchange sends status, length and body only when it
 * is closed.
 */
package com.melvavio.warehouseio;

import com.melvavio.ContextTest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.Principal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.ws.Endpoint;
import javax.xml.ws.spi.http.HttpContext;
import javax.xml.ws.spi.http.HttpExchange;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * 仓库测试的公用数据与 SOAP 服务：程序的适配器 bean 经 CXF 的 JAX-WS HTTP SPI 发布在 JDK HttpServer 上
 * (路径同 web.xml 下的 /services/...)，客户端走真正的 HTTP。
 */
public abstract class WarehouseTest extends ContextTest {

	/**
	 * Tables each subclass passes to clean(...) before every test.
	 */
	static final String[] TABLES = { "eby_ware_house", "eby_product", "eby_stock", "eby_product_barcode",
			"eby_warehouse_entry_list", "eby_warehouse_entry_list_item", "eby_warehouse_receive_list",
			"eby_warehouse_receive_list_item", "eby_warehouse_purchase_order", "eby_warehouse_purchase_order_item",
			"eby_warehouse_return_list",
			"eby_warehouse_return_list_item", "eby_warehouse_transfer_list", "eby_warehouse_transfer_list_item",
			"eby_warehouse_transfer_list_out", "eby_warehouse_special_out_list", "eby_warehouse_special_out_list_item",
			"eby_order_details", "eby_product_check_entity", "eby_product_check_scan", "eby_product_check_log",
			"eby_product_check_barcode_log" };

	static final String A = "10115011410010001510", B = "10115011450050001511";

	@Autowired
	ApplicationContext context;

	/**
	 * Static and created lazily inside synchronized publish, so all test classes in the JVM share
	 * one server and one port.
	 */
	private static HttpServer server;

	/** 发布 beanName 的适配器 (只发布一次)，返回 "127.0.0.1:端口" */
	public static synchronized String publish(ApplicationContext context, String path, String beanName) throws IOException {
		if (server == null) {
			// Port 0 lets the system choose a free loopback port; the chosen port is read back
			// below for the returned host.
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.start();
		}
		String host = "127.0.0.1:" + server.getAddress().getPort();
		// createContext throws IllegalArgumentException for a path already bound, so any earlier
		// binding is removed first and each publish gets a fresh endpoint. On the first publish of
		// a path, removeContext throws that same exception, which is ignored.
		try {
			server.removeContext("/services/" + path);
		} catch (IllegalArgumentException e) {
			// 尚未发布
		}
		Context ctx = new Context("/services/" + path);
		// Each request gets a new Exchange and goes to the handler that Endpoint.publish installs
		// on ctx on the next line.
		server.createContext(ctx.path, ex -> ctx.handle(new Exchange(ex, ctx)));
		Endpoint.create(context.getBean(beanName)).publish(ctx);
		return host;
	}

	/** 待收货的采购收货单：A 预期 3 件，B 预期 2 件；A、B 的条码记录在 101 */
	int receiveList(String voucher, int warehouseId) {
		db.update("insert into eby_warehouse_purchase_order(voucher_id, type, warehouse_id) values (?, 1, ?)", voucher, warehouseId);
		db.update("insert into eby_warehouse_receive_list(voucher_id, status, type, warehouse_id, warehouse_name, remark) values (?, 0, 0, ?, '二号仓', '采购')", voucher, warehouseId);
		int id = db.queryForObject("select max(id) from eby_warehouse_receive_list", Integer.class);
		db.update("insert into eby_warehouse_receive_list_item(receive_list_id, barcode, expect_count) values (?, ?, 3), (?, ?, 2)", id, A, id, B);
		// Only A is checked: once A has a row in 101, neither A nor B is inserted again, so
		// repeated calls add no duplicate barcode rows.
		if (barcodeStock(A, 101) == null) {
			barcode(A, 101, 0);
			barcode(B, 101, 0);
		}
		return id;
	}

	void warehouse(int id, String name) {
		db.update("insert into eby_ware_house(id, name, city_id, level) values (?, ?, 52, 1)", id, name);
	}

	void product(int id, int cate, int brand, int price) {
		// Names derive from the ids, e.g. product(1510, 1, 10, 120) stores 商品1510, M1510, 分类1 and
		// 品牌10; tests match on 商品1510.
		db.update("insert into eby_product(id, name, model, category_id, category_name, brand_id, brand_name, price) values (?, ?, ?, ?, ?, ?, ?, ?)",
				id, "商品" + id, "M" + id, cate, "分类" + cate, brand, "品牌" + brand, price);
	}

	void stock(int productId, int warehouseId, int number) {
		db.update("insert into eby_stock(product_id, ware_house_id, number) values (?, ?, ?)", productId, warehouseId, number);
	}

	void barcode(String barcode, int warehouseId, int stock) {
		// Fields are cut from fixed positions: characters 3 to 9 give the batch, 10 to 12 the
		// category, the rest the product, and brand is category × 10. For A that gives batch
		// 1501141, category 1, brand 10 and product 1510. Price is fixed at 9.5, and a barcode
		// shorter than 14 characters throws.
		db.update("insert into eby_product_barcode(barcode, warehouse_id, batch_id, category_id, product_id, brand_id, price, stock) values (?, ?, ?, ?, ?, ?, 9.5, ?)",
				barcode, warehouseId, barcode.substring(3, 10), Integer.parseInt(barcode.substring(10, 13)),
				Integer.parseInt(barcode.substring(13)), Integer.parseInt(barcode.substring(10, 13)) * 10, stock);
	}

	Integer stockOf(int productId, int warehouseId) {
		// null means there is no stock row at all, which tests keep apart from 0; if several rows
		// match, the first is used.
		List<Integer> l = db.queryForList("select number from eby_stock where product_id = ? and ware_house_id = ?", Integer.class, productId, warehouseId);
		return l.isEmpty() ? null : l.get(0);
	}

	Integer barcodeStock(String barcode, int warehouseId) {
		List<Integer> l = db.queryForList("select stock from eby_product_barcode where barcode = ? and warehouse_id = ?", Integer.class, barcode, warehouseId);
		return l.isEmpty() ? null : l.get(0);
	}

	/**
	 * Only the path is stored; the inherited handler field is filled by the JAX-WS runtime during
	 * publish, and attributes are always empty.
	 */
	static class Context extends HttpContext {
		final String path;

		Context(String path) {
			this.path = path;
		}
		public String getPath() { return path; }
		public Object getAttribute(String name) { return null; }
		public Set<String> getAttributeNames() { return Collections.emptySet(); }
		void handle(HttpExchange ex) throws IOException { handler.handle(ex); }
	}

	/** JDK HttpServer 的请求按 JAX-WS SPI 交给 CXF；应答先缓存，关闭时发出 */
	static class Exchange extends HttpExchange {
		final com.sun.net.httpserver.HttpExchange ex;
		final Context ctx;
		/**
		 * Holds the endpoint's reply, so close knows the body length before it sends the headers.
		 */
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = 200;

		Exchange(com.sun.net.httpserver.HttpExchange ex, Context ctx) {
			this.ex = ex;
			this.ctx = ctx;
		}
		public Map<String, List<String>> getRequestHeaders() { return ex.getRequestHeaders(); }
		public String getRequestHeader(String name) { return ex.getRequestHeaders().getFirst(name); }
		public Map<String, List<String>> getResponseHeaders() { return ex.getResponseHeaders(); }
		public void addResponseHeader(String name, String value) { ex.getResponseHeaders().add(name, value); }
		/**
		 * The context path and path info are reported as empty, so the endpoint sees the full raw
		 * path, such as /services/trans-warehouse.
		 */
		public String getRequestURI() { return ex.getRequestURI().getRawPath(); }
		public String getContextPath() { return ""; }
		public String getRequestMethod() { return ex.getRequestMethod(); }
		public HttpContext getHttpContext() { return ctx; }
		public InputStream getRequestBody() { return ex.getRequestBody(); }
		public OutputStream getResponseBody() { return out; }
		public void setStatus(int status) { this.status = status; }
		public InetSocketAddress getRemoteAddress() { return ex.getRemoteAddress(); }
		public InetSocketAddress getLocalAddress() { return ex.getLocalAddress(); }
		public String getProtocol() { return ex.getProtocol(); }
		public String getScheme() { return "http"; }
		public String getPathInfo() { return ""; }
		public String getQueryString() { return ex.getRequestURI().getRawQuery(); }
		public Object getAttribute(String name) { return null; }
		public Set<String> getAttributeNames() { return Collections.emptySet(); }
		public Principal getUserPrincipal() { return null; }
		public boolean isUserInRole(String role) { return false; }

		public void close() throws IOException {
			// -1 tells the JDK server there is no body, while 0 would mean chunked; otherwise the
			// buffered size is sent as Content-Length. Headers go first, then the body, and close
			// ends the exchange.
			ex.sendResponseHeaders(status, out.size() == 0 ? -1 : out.size());
			ex.getResponseBody().write(out.toByteArray());
			ex.close();
		}
	}
}
