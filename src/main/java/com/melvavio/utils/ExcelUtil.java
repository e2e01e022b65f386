/*
 * Builds .xls workbooks with Apache POI's HSSF classes for order lists, order assignments, coupons
 * and one purchase order, and reads cell values back as trimmed strings. Each export method
 * creates a new workbook with one sheet, fills the cells, and then writes the workbook to the
 * caller's stream. The list exports put a header at row 0 and one data row per element from row 1.
 * The purchase export instead stacks the order fields over an item table. Each export catches
 * IOException, prints it and returns normally, so a failed write gives the caller no signal.
 * setDownloadEncodeName sets the download headers on a servlet response and has to run before the
 * workbook is written to that response's stream.
 */
package com.melvavio.utils;

import com.melvavio.model.Coupon;
import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.ServiceCar;
import com.melvavio.model.User;
import com.melvavio.model.WareHouse;
import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.WarehousePurchaseOrderItem;
import com.melvavio.model.conste.MaintanceTypeEnum;
import com.melvavio.model.conste.OrderStatusEnum;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.orderassign.OrderAssign;
import com.melvavio.model.orderassign.Station;
import com.google.common.base.Joiner;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;

/**
 * All members are static and the class holds no state, so concurrent calls share nothing but their
 * arguments.
 */
public class ExcelUtil {


    /**
     * Writes one row per order with 16 columns. The order's position in the list decides its row,
     * and the region, times, status and source are turned into display text on the way.
     */
    public static void exportExcel(List<Order> orders, OutputStream os) {
        try {
            // Created per call because SimpleDateFormat is not thread-safe. A local instance keeps
            // concurrent exports from sharing one.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet sheet = workbook.createSheet("OrderList");
            // Row 0 holds the Chinese column titles, and the data loop below writes to the same
            // column indexes.
            HSSFRow row = sheet.createRow(0);
            HSSFCell cell = row.createCell(0);
            cell.setCellValue("订单ID");
            cell = row.createCell(1);
            cell.setCellValue("客户姓名");
            cell = row.createCell(2);
            cell.setCellValue("客户电话");
            cell = row.createCell(3);
            cell.setCellValue("客户地区");
            cell = row.createCell(4);
            cell.setCellValue("地址");
            cell = row.createCell(5);
            cell.setCellValue("车型");
            cell = row.createCell(6);
            cell.setCellValue("订单总价");
            cell = row.createCell(7);
            cell.setCellValue("服务实施时间");
            cell = row.createCell(8);
            cell.setCellValue("下单时间");
            cell = row.createCell(9);
            cell.setCellValue("订单状态");
            cell = row.createCell(10);
            cell.setCellValue("订单来源");
            cell = row.createCell(11);
            cell.setCellValue("活动类型");
            cell = row.createCell(12);
            cell.setCellValue("保养类型");
            cell = row.createCell(13);
            cell.setCellValue("渠道");
            cell = row.createCell(14);
            cell.setCellValue("渠道负责人");
            cell = row.createCell(15);
            cell.setCellValue("备注");

            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);

                // Data rows are offset by one for the header, so the third order (i = 2) lands on
                // sheet row 3.
                row = sheet.createRow(i + 1);
                cell = row.createCell(0);
                cell.setCellValue(order.getId());
                cell = row.createCell(1);
                cell.setCellValue(order.getCustomerName());
                cell = row.createCell(2);
                cell.setCellValue(order.getCustomerPhone());
                cell = row.createCell(3);
                // Any exception while building the region text, such as a missing province, city
                // or district object, is caught here. In that case the cell holds "-" instead of
                // partial text.
                try {
                    cell.setCellValue(Joiner.on(" ").join(order.getCustomerProvince().getRegionName(), order.getCustomerCity().getRegionName(), order.getCustomerDistrict().getRegionName()));
                } catch (Exception ignore) {
                    cell.setCellValue("-");
                }
                cell = row.createCell(4);
                cell.setCellValue(order.getCustomerAddress());
                cell = row.createCell(5);
                cell.setCellValue(order.getCarModelName());
                cell = row.createCell(6);
                // The total goes in as a numeric cell rather than text, and getTotalPrice() must
                // be non-null at this point.
                cell.setCellValue(order.getTotalPrice().doubleValue());
                cell = row.createCell(7);
                // A null service start time or add time gives an empty cell rather than a
                // formatted date.
                cell.setCellValue(order.getServiceBeginTime() == null ? "" : simpleDateFormat.format(order.getServiceBeginTime()));
                cell = row.createCell(8);
                cell.setCellValue(order.getAddTime() == null ? "" : simpleDateFormat.format(order.getAddTime()));
                cell = row.createCell(9);
                // The status id is turned into its label through OrderStatusEnum, and the source
                // id through the map from OrderUtil.getSourceMap().
                cell.setCellValue(OrderStatusEnum.getOrderStatusById(order.getStatus()).getDesc());
                cell = row.createCell(10);
                cell.setCellValue(OrderUtil.getSourceMap().get(order.getSource()));
                cell = row.createCell(11);
                cell.setCellValue(order.getActivity());
                cell = row.createCell(12);
                cell.setCellValue(order.getMaintanceTypeName());
                cell = row.createCell(13);
                cell.setCellValue(order.getSsName());
                cell = row.createCell(14);
                cell.setCellValue(order.getSsParentName());
                cell = row.createCell(15);
                cell.setCellValue(order.getRemark());
            }
            workbook.write(os);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one row per assignment with 25 columns. Each row joins the assignment with its order,
     * service car, items, station, service user and warehouse, all looked up by id in the maps
     * passed in. orderMap must hold an entry for every assignment's order id, because the order is
     * used without a null check.
     */
    public static void exportOrderAssignExcel(List<OrderAssign> orderAssigns,
                                              Map<Integer, Order> orderMap,
                                              Map<Integer, ServiceCar> carMap,
                                              Map<Integer, List<OrderItem>> orderItemMap,
                                              Map<Integer, Station> orderStationMap, Map<Integer, User> userMap,
                                              Map<Long, WareHouse> wareHouseMap,
                                              OutputStream os) {
        try {
            // This date-only format is used for the order add time. The service time at column 4
            // uses its own minute-precision format.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet sheet = workbook.createSheet("OrderList");
            HSSFRow row = sheet.createRow(0);
            HSSFCell cell = row.createCell(0);
            cell.setCellValue("服务车辆");
            cell = row.createCell(1);
            cell.setCellValue("箱号");
            cell = row.createCell(2);
            cell.setCellValue("师傅名字");
            cell = row.createCell(3);
            cell.setCellValue("订单ID");
            cell = row.createCell(4);
            cell.setCellValue("服务时间");
            cell = row.createCell(5);
            cell.setCellValue("客户姓名");
            cell = row.createCell(6);
            cell.setCellValue("客户电话");
            cell = row.createCell(7);
            cell.setCellValue("地址");
            cell = row.createCell(8);
            cell.setCellValue("订单总价");
            cell = row.createCell(9);
            cell.setCellValue("下单时间");
            cell = row.createCell(10);
            cell.setCellValue("订单状态");
            cell = row.createCell(11);
            cell.setCellValue("订单来源");
            cell = row.createCell(12);
            cell.setCellValue("活动类型");
            cell = row.createCell(13);
            cell.setCellValue("备注");
            cell = row.createCell(14);
            cell.setCellValue("机油");
            cell = row.createCell(15);
            cell.setCellValue("机滤");
            cell = row.createCell(16);
            cell.setCellValue("空气滤清器");
            cell = row.createCell(17);
            cell.setCellValue("空调滤清器");
            cell = row.createCell(18);
            cell.setCellValue("车型");
            cell = row.createCell(19);
            cell.setCellValue("车辆具体年款");
            cell = row.createCell(20);
            cell.setCellValue("单效pm2.5滤芯");
            cell = row.createCell(21);
            cell.setCellValue("双效pm2.5滤芯");
            cell = row.createCell(22);
            cell.setCellValue("保养类型");
            cell = row.createCell(23);
            cell.setCellValue("是否确认配件");
            cell = row.createCell(24);
            cell.setCellValue("仓库");

            for (int i = 0; i < orderAssigns.size(); i++) {
                OrderAssign orderAssign = orderAssigns.get(i);
                Order order = orderMap.get(orderAssign.getOrderId());

                row = sheet.createRow(i + 1);

                ServiceCar serviceCar = carMap.get(orderAssign.getServiceCarId());
                // An assignment with no car in carMap gets "其他" in column 0 instead of a plate
                // number.
                if (serviceCar == null) {
                    cell = row.createCell(0);
                    cell.setCellValue("其他");
                } else {
                    cell = row.createCell(0);
                    cell.setCellValue(serviceCar.getCarPlateNumber());

                }
                // The box-number column joins the station name with the car number, or with 0 when
                // there is no car. For example, station "A" with car number 3 gives "A3". An order
                // whose station is missing gets an empty cell.
                Station station = orderStationMap.get(order.getStationId());
                if (station != null) {
                    cell = row.createCell(1);
                    cell.setCellValue(station.getName() + (serviceCar == null ? 0 : serviceCar.getNumber()));
                } else {
                    cell = row.createCell(1);
                    cell.setCellValue("");
                }
                // The service user is found by the order's serviceUserId, and a missing user
                // leaves the name cell empty.
                User user = userMap.get(order.getServiceUserId());
                if (user != null) {
                    cell = row.createCell(2);
                    cell.setCellValue(user.getRealname());
                } else {
                    cell = row.createCell(2);
                    cell.setCellValue("");
                }


                cell = row.createCell(3);
                cell.setCellValue(order.getId());
                cell = row.createCell(4);
                // The assignment begin time is formatted to the minute and must be non-null, since
                // no null check precedes the format call.
                cell.setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(orderAssign.getBeginTime()));
                cell = row.createCell(5);
                cell.setCellValue(order.getCustomerName());
                cell = row.createCell(6);
                cell.setCellValue(order.getCustomerPhone());
                cell = row.createCell(7);
                cell.setCellValue(order.getCustomerAddress());
                cell = row.createCell(8);
                cell.setCellValue(order.getTotalPrice().doubleValue());
                cell = row.createCell(9);
                cell.setCellValue(order.getAddTime() == null ? "" : simpleDateFormat.format(order.getAddTime()));
                cell = row.createCell(10);
                cell.setCellValue(OrderStatusEnum.getOrderStatusById(order.getStatus()).getDesc());
                cell = row.createCell(11);
                cell.setCellValue(OrderUtil.getSourceMap().get(order.getSource()));
                cell = row.createCell(12);
                cell.setCellValue(order.getActivity());
                cell = row.createCell(13);
                cell.setCellValue(order.getRemark());

                // Six builders collect product names by category, one for each of the oil,
                // oil-filter, air-filter, air-conditioning-filter and two PM2.5 columns.
                StringBuilder jiyou = new StringBuilder();
                StringBuilder jilv = new StringBuilder();
                StringBuilder kongqi = new StringBuilder();
                StringBuilder kongtiao = new StringBuilder();
                StringBuilder pm25s = new StringBuilder();
                StringBuilder pm25d = new StringBuilder();

                // Items are found by the assignment's order id. If no list exists, all six product
                // columns stay empty.
                List<OrderItem> items = orderItemMap.get(orderAssign.getOrderId());
                if (items != null) {
                    for (OrderItem orderItem : items) {
                        // Each matching name is followed by "/", so two oils "X" and "Y" give
                        // "X/Y/". An item whose category matches none of the six branches is left
                        // out of the row.
                        if (orderItem.getProductCate() == ProductCateEnum.OIL.getId()) {
                            jiyou.append(orderItem.getProductName() + "/");
                        } else if (orderItem.getProductCate() == ProductCateEnum.MACHINE_FILTER.getId()) {
                            jilv.append(orderItem.getProductName() + "/");
                        } else if (orderItem.getProductCate() == ProductCateEnum.AIR_FILTER.getId()) {
                            kongqi.append(orderItem.getProductName() + "/");
                        } else if (orderItem.getProductCate() == ProductCateEnum.AIR_CONDITION_FILTER.getId()) {
                            kongtiao.append(orderItem.getProductName() + "/");
                        } else if (orderItem.getProductCate() == ProductCateEnum.PM25S.getId()) {
                            pm25s.append(orderItem.getProductName() + "/");
                        } else if (orderItem.getProductCate() == ProductCateEnum.PM25D.getId()) {
                            pm25d.append(orderItem.getProductName() + "/");
                        }
                    }
                }
                cell = row.createCell(14);
                cell.setCellValue(jiyou.toString());
                cell = row.createCell(15);
                cell.setCellValue(jilv.toString());
                cell = row.createCell(16);
                cell.setCellValue(kongqi.toString());
                cell = row.createCell(17);
                cell.setCellValue(kongtiao.toString());
                cell = row.createCell(18);
                cell.setCellValue(order.getCarModelName());
                cell = row.createCell(19);
                cell.setCellValue(order.getCustomerCarModel());
                cell = row.createCell(20);
                cell.setCellValue(pm25s.toString());
                cell = row.createCell(21);
                cell.setCellValue(pm25d.toString());
                // If the maintenance-type lookup throws, the exception is printed. Column 22 is
                // then either never created or left without a value, and the rest of the row still
                // gets written.
                if (order.getMaintanceType() != null) {
                    try {
                        cell = row.createCell(22);
                        cell.setCellValue(MaintanceTypeEnum.getMaintainType(order.getMaintanceType().shortValue()).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    cell = row.createCell(22);
                    cell.setCellValue("");
                }

                cell = row.createCell(23);
                // Only a distribute status of exactly 1 shows "是"; every other value shows "否".
                cell.setCellValue(order.getDistributeStatus() == 1 ? "是" : "否");

                // Warehouses are keyed by Long, unlike the other maps, which are keyed by Integer.
                // A missing warehouse gives an empty cell.
                WareHouse wareHouse = wareHouseMap.get(order.getWarehouseId());
                if (wareHouse == null) {
                    cell = row.createCell(24);
                    cell.setCellValue("");
                } else {
                    cell = row.createCell(24);
                    cell.setCellValue(wareHouse.getName());
                }
            }
            workbook.write(os);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取单元格
     */
    public static String getCellValue(Cell cell) {
        String value = "";
        if (cell != null) {

            switch (cell.getCellType()) {

                case FORMULA:
                    value = cell.getCellFormula();
                    break;
                case STRING:
                    value = cell.getStringCellValue();
                    break;
                case NUMERIC:
                    // 判断当前的cell是否为Date
                    if (HSSFDateUtil.isCellDateFormatted(cell)) {
                        Date date = cell.getDateCellValue();
                        if (date != null) {
                            value = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                        } else {
                            value = "";
                        }
                    } else {
                        // 如果是纯数字    ,保留.号后面两位
                        DecimalFormat df = new DecimalFormat("#######.##");
                        value = df.format(cell.getNumericCellValue());
                    }
                    break;
                case BOOLEAN:
                    value = cell.getBooleanCellValue() ? "Y" : "N";
                    break;
                case BLANK:
                    value = "";
                    break;
                // Covers error cells and any other cell type not listed above, which all read as
                // empty.
                default:
                    value = "";
            }
        }
        // The trim applies to every branch, so surrounding spaces in string cells are also
        // removed.
        return value.trim();
    }


    /**
     * Convenience form for reading by column index. A column with no cell in the row reads as "",
     * because the null cell takes the empty branch.
     */
    public static String getCellValue(HSSFRow row, int i) {
        return getCellValue(row.getCell(i));
    }


    /**
     * Writes one row per coupon with 12 columns, row i + 1 for couponList.get(i). The expire,
     * create and bind times are rendered through DateUtil.defaultDate.
     */
    public static void exportCouponExcel(List<Coupon> couponList, OutputStream os) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet sheet = workbook.createSheet("CouponList");
            HSSFRow row = sheet.createRow(0);
            HSSFCell cell = row.createCell(0);
            cell.setCellValue("Id");
            cell = row.createCell(1);
            cell.setCellValue("账号");
            cell = row.createCell(2);
            cell.setCellValue("优惠券");
            cell = row.createCell(3);
            cell.setCellValue("状态");
            cell = row.createCell(4);
            cell.setCellValue("过期时间");
            cell = row.createCell(5);
            cell.setCellValue("序号");
            cell = row.createCell(6);
            cell.setCellValue("备注");
            cell = row.createCell(7);
            cell.setCellValue("创建时间");
            cell = row.createCell(8);
            cell.setCellValue("绑定用户");
            cell = row.createCell(9);
            cell.setCellValue("绑定手机号");
            cell = row.createCell(10);
            cell.setCellValue("绑定时间");
            cell = row.createCell(11);
            cell.setCellValue("订单号");

            for (int i = 0; i < couponList.size(); i++) {
                Coupon coupon = couponList.get(i);

                row = sheet.createRow(i + 1);
                cell = row.createCell(0);
                cell.setCellValue(coupon.getId());
                cell = row.createCell(1);
                cell.setCellValue(coupon.getAccount());
                cell = row.createCell(2);
                cell.setCellValue(coupon.getCode());
                cell = row.createCell(3);
                cell.setCellValue(coupon.getStatus());
                cell = row.createCell(4);
                cell.setCellValue(DateUtil.defaultDate(coupon.getExpireTime()));
                cell = row.createCell(5);
                cell.setCellValue(coupon.getSeq());
                cell = row.createCell(6);
                cell.setCellValue(coupon.getRemark());
                cell = row.createCell(7);
                cell.setCellValue(DateUtil.defaultDate(coupon.getCreateTime()));
                cell = row.createCell(8);
                cell.setCellValue(coupon.getConsumerId());
                cell = row.createCell(9);
                cell.setCellValue(coupon.getConsumerPhone());
                cell = row.createCell(10);
                cell.setCellValue(DateUtil.defaultDate(coupon.getBindTime()));
                cell = row.createCell(11);
                cell.setCellValue(coupon.getOrderId());
            }
            workbook.write(os);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out a single purchase order as follows. Row 0 holds the order headers and row 1 the
     * order's values. Row 2 holds the "采购明细" title and row 3 the item headers. The items start at
     * row 4.
     */
    public static void exportPurchaseExcel(WarehousePurchaseOrder warehousePurchaseOrder,
                                           List<WarehousePurchaseOrderItem> warehousePurchaseOrderItems,
                                           OutputStream os) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet sheet = workbook.createSheet("PurchaseOrder");
            HSSFRow row = sheet.createRow(0);
            HSSFCell cell = row.createCell(0);
            cell.setCellValue("采购单ID");
            cell = row.createCell(1);
            cell.setCellValue("采购单凭证");
            cell = row.createCell(2);
            cell.setCellValue("仓库");
            cell = row.createCell(3);
            cell.setCellValue("供应商");
            cell = row.createCell(4);
            cell.setCellValue("期望到达时间");
            row = sheet.createRow(1);
            cell = row.createCell(0);
            cell.setCellValue(warehousePurchaseOrder.getId());
            cell = row.createCell(1);
            cell.setCellValue(warehousePurchaseOrder.getVoucherId());
            cell = row.createCell(2);
            cell.setCellValue(warehousePurchaseOrder.getWarehouseName());
            cell = row.createCell(3);
            cell.setCellValue(warehousePurchaseOrder.getSupplierName());
            cell = row.createCell(4);
            // A null expected arrival time gives an empty cell rather than a formatted date.
            cell.setCellValue(warehousePurchaseOrder.getExpectArriveTime() == null ? "" : simpleDateFormat.format(warehousePurchaseOrder.getExpectArriveTime()));
            
            //明细操作
            row = sheet.createRow(2);
            cell = row.createCell(0);
            cell.setCellValue("采购明细");
            row = sheet.createRow(3);
            cell = row.createCell(0);
            cell.setCellValue("产品ID");
            cell = row.createCell(1);
            cell.setCellValue("种类");
            cell = row.createCell(2);
            cell.setCellValue("品牌");
            cell = row.createCell(3);
            cell.setCellValue("型号");
            cell = row.createCell(4);
            cell.setCellValue("采购数量");
            cell = row.createCell(5);
            cell.setCellValue("采购单价");
            for (int i = 0; i < warehousePurchaseOrderItems.size(); i++) {
            	WarehousePurchaseOrderItem warehousePurchaseOrderItem = warehousePurchaseOrderItems.get(i);

                // Items start at row 4 because rows 0 to 3 are already used, so the first item (i
                // = 0) goes to row 4.
                row = sheet.createRow(i + 4);
                cell = row.createCell(0);
                cell.setCellValue(warehousePurchaseOrderItem.getProductId());
                cell = row.createCell(1);
                cell.setCellValue(warehousePurchaseOrderItem.getProductCateName());
                cell = row.createCell(2);
                cell.setCellValue(warehousePurchaseOrderItem.getProductBrandName());
                // For oil items the model column shows the product name, and for every other
                // category it shows the product model name.
                if(warehousePurchaseOrderItem.getProductCateId() == ProductCateEnum.OIL.getId()) {
                	 cell = row.createCell(3);
                     cell.setCellValue(warehousePurchaseOrderItem.getProductName());
                } else {
                	 cell = row.createCell(3);
                     cell.setCellValue(warehousePurchaseOrderItem.getProductModelName());
                }
                cell = row.createCell(4);
                cell.setCellValue(warehousePurchaseOrderItem.getPurchaseCount());
                cell = row.createCell(5);
                cell.setCellValue(warehousePurchaseOrderItem.getPrice());
            }
            workbook.write(os);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Picks a file name that the browser can decode from its user agent and sets the response up
     * as a binary attachment with that name. The method returns the name it used. If encoding
     * throws, the name stays "download-file".
     */
    public static String setDownloadEncodeName(HttpServletRequest request, HttpServletResponse response, String filename) {
		// The user agent is lowercased so that "Firefox" in any letter case matches the check
		// below.
		String agent = UserAgentUtil.getUserAgent(request).toLowerCase();
		String finalFileName = "download-file";
        try {
	        if (StringUtils.contains(agent, "firefox")) {
	        	// The name's bytes come from the platform default charset and are read back as
	        	// ISO-8859-1, so each byte maps to one header character unchanged.
	        	finalFileName = new String(filename.getBytes(), "ISO8859-1");
	        } else {
	        	// Other agents get percent-encoded UTF-8, for example "订单.xls" becomes
	        	// "%E8%AE%A2%E5%8D%95.xls". Spaces become "%20", not URLEncoder's "+".
	        	finalFileName = URLEncoder.encode(filename, "UTF-8").replace("+", "%20");
	        }
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// These headers must be set before any body bytes are written. Because addHeader appends,
		// calling this twice on one response gives two Content-Disposition headers.
		response.setContentType("application/octet-stream");
        response.addHeader("Content-Disposition", "attachment;filename=" + finalFileName);
		return finalFileName;
	}
}
