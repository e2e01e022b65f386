/*
 * Exports model objects through ExcelUtil into in-memory byte streams, parses the bytes back with
 * POI and checks chosen cells, so the assertions see what a reader of the file would see. Each
 * export writes to a fresh ByteArrayOutputStream that read turns into its first sheet, and
 * ExcelUtil.getCellValue reads every checked cell. The last test builds cells by hand and covers
 * the download file-name encoding against mock servlet objects.
 */
package com.melvavio.catalog;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.melvavio.ContextTest;
import com.melvavio.model.Coupon;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.User;
import com.melvavio.model.WareHouse;
import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.WarehousePurchaseOrderItem;
import com.melvavio.model.orderassign.OrderAssign;
import com.melvavio.model.orderassign.Station;
import com.melvavio.utils.ExcelUtil;

/**
 * Excel 导出后用 POI 读回
 */
public class ExcelTest extends ContextTest {

	/**
	 * Copies the bytes written so far into a new HSSFWorkbook and returns sheet 0, so it must run
	 * only after the export has finished writing.
	 */
	private static HSSFSheet read(ByteArrayOutputStream os) throws IOException {
		return new HSSFWorkbook(new ByteArrayInputStream(os.toByteArray())).getSheetAt(0);
	}

	/**
	 * Returns a new but identical order on each call; its stationId 2, serviceUserId 4 and
	 * warehouseId 1 are the keys the assign export's lookup maps must use.
	 */
	private static Order order() {
		Order o = new Order();
		o.setId(31);
		o.setCustomerName("张三");
		o.setTotalPrice(515.5);
		o.setStatus((short) 6);
		o.setStationId(2);
		o.setServiceUserId(4);
		o.setWarehouseId(1);
		o.setDistributeStatus(1);
		o.setMaintanceType((short) 1);
		return o;
	}

	@Test
	public void orderExports() throws IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ExcelUtil.exportExcel(Arrays.asList(order()), os);
		HSSFRow row = read(os).getRow(1);
		assertEquals("31", ExcelUtil.getCellValue(row, 0));
		assertEquals("张三", ExcelUtil.getCellValue(row, 1));
		// Column 3 is expected to hold the placeholder "-", and column 9 the text the export gives
		// status 6.
		assertEquals("-", ExcelUtil.getCellValue(row, 3));
		assertEquals("515.5", ExcelUtil.getCellValue(row, 6));
		assertEquals("完成", ExcelUtil.getCellValue(row, 9));

		OrderAssign assign = new OrderAssign();
		assign.setOrderId(31);
		assign.setServiceCarId(7);
		assign.setBeginTime(new Date(0));
		ServiceCar car = new ServiceCar();
		car.setCarPlateNumber("京B00001");
		car.setNumber(3);
		Station station = new Station();
		station.setName("望京");
		User user = new User();
		user.setRealname("李师傅");
		WareHouse wh = new WareHouse();
		wh.setName("北京仓");
		OrderItem oil = new OrderItem();
		oil.setProductCate(1);
		oil.setProductName("极护");
		OrderItem filter = new OrderItem();
		filter.setProductCate(2);
		filter.setProductName("马勒");
		Map<Long, WareHouse> whs = new HashMap<Long, WareHouse>();
		whs.put(1L, wh);
		os = new ByteArrayOutputStream();
		// Order and items are keyed by order id 31 and the car by the assign's car id 7. The
		// warehouse map is built separately because its keys are Long, where 1L matches
		// warehouseId 1.
		ExcelUtil.exportOrderAssignExcel(Arrays.asList(assign), Collections.singletonMap(31, order()), Collections.singletonMap(7, car),
				Collections.singletonMap(31, Arrays.asList(oil, filter, oil)), Collections.singletonMap(2, station),
				Collections.singletonMap(4, user), whs, os);
		row = read(os).getRow(1);
		assertEquals("京B00001", ExcelUtil.getCellValue(row, 0));
		// Column 1 joins the station name with the car number: "望京" and 3 give "望京3".
		assertEquals("望京3", ExcelUtil.getCellValue(row, 1));
		assertEquals("李师傅", ExcelUtil.getCellValue(row, 2));
		// Items are split by category: the two category-1 entries (the same object twice) give
		// "极护/极护/" and the category-2 one gives "马勒/", each name followed by a slash.
		assertEquals("极护/极护/", ExcelUtil.getCellValue(row, 14));
		assertEquals("马勒/", ExcelUtil.getCellValue(row, 15));
		assertEquals("小保养", ExcelUtil.getCellValue(row, 22));
		assertEquals("是", ExcelUtil.getCellValue(row, 23));
		assertEquals("北京仓", ExcelUtil.getCellValue(row, 24));
	}

	@Test
	public void couponAndPurchaseExports() throws IOException {
		Coupon c = new Coupon();
		c.setId(9);
		c.setCode("ABC123");
		c.setExpireTime(new Date());
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ExcelUtil.exportCouponExcel(Arrays.asList(c, c), os);
		HSSFSheet sheet = read(os);
		// The same coupon is exported twice, and a last row index of 2 means the two copies occupy
		// rows 1 and 2.
		assertEquals(2, sheet.getLastRowNum());
		assertEquals("ABC123", ExcelUtil.getCellValue(sheet.getRow(2), 2));

		WarehousePurchaseOrder po = new WarehousePurchaseOrder();
		po.setVoucherId("CG-1");
		WarehousePurchaseOrderItem oil = new WarehousePurchaseOrderItem();
		oil.setProductCateId(1);
		oil.setProductName("极护4L");
		oil.setProductModelName("5W-30");
		oil.setPurchaseCount(12);
		WarehousePurchaseOrderItem filter = new WarehousePurchaseOrderItem();
		filter.setProductCateId(2);
		filter.setProductName("机滤");
		filter.setProductModelName("W719");
		os = new ByteArrayOutputStream();
		ExcelUtil.exportPurchaseExcel(po, Arrays.asList(oil, filter), os);
		sheet = read(os);
		// The voucher id lands in row 1 and the items start at row 4; column 3 is expected to hold
		// the name for the category-1 item but the model for the category-2 item.
		assertEquals("CG-1", ExcelUtil.getCellValue(sheet.getRow(1), 1));
		assertEquals("极护4L", ExcelUtil.getCellValue(sheet.getRow(4), 3));
		assertEquals("12", ExcelUtil.getCellValue(sheet.getRow(4), 4));
		assertEquals("W719", ExcelUtil.getCellValue(sheet.getRow(5), 3));
	}

	@Test
	public void cellValuesAndDownloadName() {
		HSSFRow row = new HSSFWorkbook().createSheet().createRow(0);
		row.createCell(0).setCellValue(true);
		row.createCell(1).setCellFormula("1+2");
		row.createCell(2).setCellValue(" x ");
		// A true boolean reads as "Y", a formula cell returns its text rather than the result 3,
		// strings are trimmed, and a cell never created gives "".
		assertEquals("Y", ExcelUtil.getCellValue(row, 0));
		assertEquals("1+2", ExcelUtil.getCellValue(row, 1));
		assertEquals("x", ExcelUtil.getCellValue(row, 2));
		assertEquals("", ExcelUtil.getCellValue(row, 3));

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("User-Agent", "Mozilla/5.0 Chrome/120");
		MockHttpServletResponse response = new MockHttpServletResponse();
		// With a Chrome User-Agent the name comes back percent-encoded as UTF-8, and the same
		// string goes into an attachment Content-Disposition header.
		assertEquals("%E8%AE%A2%E5%8D%95.xls", ExcelUtil.setDownloadEncodeName(request, response, "订单.xls"));
		assertEquals("attachment;filename=%E8%AE%A2%E5%8D%95.xls", response.getHeader("Content-Disposition"));
		// A request with no User-Agent header still returns a plain ASCII name unchanged.
		assertEquals("a.xls", ExcelUtil.setDownloadEncodeName(new MockHttpServletRequest(), new MockHttpServletResponse(), "a.xls"));
	}
}
