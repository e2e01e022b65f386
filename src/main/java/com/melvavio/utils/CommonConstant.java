/*
 * Holds the shared codes used across the program as static fields with no behaviour: product
 * category ids, order status ids, notice statuses, car brand levels, check-item unit types, SMS
 * types, and several cookie, request and key names.
 */
package com.melvavio.utils;

public class CommonConstant {
    public static final String APP_NAME = "e保养";

    /**
     * 产品大类id：1机油 2机滤 3空气滤清器 4空调滤清器
     */
    public static final int PRODUCT_CATE_OIL = 1;
    /**
     * Category ids 1 to 4 follow the javadoc above, and the service category sits apart at 12, so
     * the ids are not contiguous.
     */
    public static final int PRODUCT_CATE_MACHINE_FILTER = 2;
    public static final int PRODUCT_CATE_AIR_FILTER = 3;
    public static final int PRODUCT_CATE_AIR_CONDITION_FILTER = 4;
    public static final int PRODUCT_CATE_SERVICE = 12;

    /**
     * e-保养订单状态定义
     */
    public static final long ORDER_STATUS_UNAUDITED = 1;
    /**
     * Status ids are not numbered in workflow order by declaration: 12, 13 and 14 come after
     * DISPATCHED (4) but before SERVICEING (5), and 15, 16 and 17 follow it, so compare statuses
     * for equality rather than by numeric size.
     */
    public static final long ORDER_STATUS_AUDITED = 2;
    public static final long ORDER_STATUS_WAITING_DISPATCH = 3;
    public static final long ORDER_STATUS_DISPATCHED = 4;
    public static final long ORDER_STATUS_SERVICE_CHECK_FIT = 12;
    public static final long ORDER_STATUS_SERVICE_CHECK_STARTOFF = 13;
    public static final long ORDER_STATUS_SERVICE_ARRIVE = 14;
    public static final long ORDER_STATUS_SERVICEING = 5;
    public static final long ORDER_STATUS_SERVICE_CONFIRM = 15;
    public static final long ORDER_STATUS_FINISH = 6;
    public static final long ORDER_STATUS_EQUIPMENT_LOSE = 16;
    public static final long ORDER_STATUS_ABORT = 17;
    public static final long ORDER_STATUS_CANCEL = 7;
    public static final long ORDER_STATUS_QUERY = 8; // 查询
    public static final long ORDER_STATUS_DELETE = 9; // 删除
    public static final long ORDER_STATUS_CONTACT = 10; // 联络
    public static final long ORDER_STATUS_WAITING_BOOK = 11; // 等待预约

    public static final int ORDER_FITTING_DIY = 1; // diy spuid标志

    /**
     * Notice statuses are Strings "1" to "4", not numbers, so they must be compared with equals
     * against string values.
     */
    public static final String NOTICE_STATUS_NEEDSEND = "1"; // 等待发送
    public static final String NOTICE_STATUS_START = "2"; // 开始
    public static final String NOTICE_STATUS_SUCCESS = "3"; // 成功
    public static final String NOTICE_STATUS_FAILD = "4"; // 失败


    /**
     * 车辆品牌级别
     */
    public static final int CAR_BRAND_LEVEL_1 = 1;
    /**
     * Brand levels run 1 to 3; the shown code defines no other level.
     */
    public static final int CAR_BRAND_LEVEL_2 = 2;
    public static final int CAR_BRAND_LEVEL_3 = 3;

    /**
     * 检测单 检测项数值单位类型 : 1下拉型 2:文本型
     */
    public static final int CHECK_ITEM_UNIT_TYPE_SELECT = 1;
    /**
     * Unit types 1 (select) and 2 (text) go with the single or multi choice values below, which
     * apply only to the select type.
     */
    public static final int CHECK_ITEM_UNIT_TYPE_TEXT = 2;

    /**
     * 检测单 检测项下拉型单位选择类型 : 1单选 2多选
     */
    public static final int CHECK_ITEM_UNIT_SELECT_TYPE_SINGLE = 1;
    public static final int CHECK_ITEM_UNIT_SELECT_TYPE_MULTI = 2;

    /**
     * SMS type codes are 2 for status reports and 0 for upstream messages; no code 1 is defined
     * here.
     */
    public static final int SMS_TYPE_STATUS = 2;
    public static final int SMS_TYPE_UPSTREAM = 0;


    /**
     * erp用宜保养用的访问key
     */
    public static final String PRODUCT_APP_KEY_WORKER_IPAD = "0101";

    /**
     *  e保养微信 token 用于签名
     */
    public static final String WX_TOKEN = "WX_TOKEN_PLACEHOLDER";

    /**
     * The next fields are names of a cookie, a request or session key and a coupon activity, not
     * values.
     */
    public static final String FOLLOW_ORDER_SS_COOKIE = "follow_order_ss";

    public static final String BOOKINFO_SELECT_MANTANCE = "bookinfo_select_mantance";

    /**
     * IP_CITY and IP_CITY_NAME are not final, so unlike the other fields they can be reassigned at
     * run time.
     */
    public static String IP_CITY = "ip_city";

    public static String IP_CITY_NAME = "city_name";

    /*
    * 现金券关联优惠券活动
    * */
    public static final String COUPON_ACVITITY_PRESENT = "ylb_present";
    
    /*
     * 采集周期
     */
    public static final int PURCHASE_PERIOD = 2;
}
