/*
 * Static lookup tables that map order codes to display labels, filled once in the static
 * initializer, plus helpers for orders. One helper splits a plate string into a province prefix
 * and the rest. Others group order lists by a key or map them to ids. ListOrderedMap keeps
 * insertion order, so each table iterates in the order its puts run. The getters return the shared
 * maps themselves, so a change made through one caller is seen by every caller.
 */
package com.melvavio.utils;

import com.melvavio.model.Order;
import com.melvavio.model.conste.ActivityEnum;
import com.melvavio.model.conste.OrderPickStatusEnum;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.conste.SourceEnum;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public class OrderUtil {
    private OrderUtil() {
    }

    //订单状态
    private static Map<Long, String> orderStatusMap = new ListOrderedMap();
    //支付方式
    private static Map<Character, String> payTypeMap;
    private static Map<String, String> carPlateTypeMap;
    private static Map<String, String> serviceTimeMap;
    private static Map<String, String> sourceMap;
    private static Map<String, String> activityMap;

    public static Map<Integer, String> getProdcutCateMap() {
        return productCateMap;
    }

    //订单是否分配
    private static Map<String, String> orderDistributeStatusMap;

    // 订单接车状态
    private static Map<Long, String> orderPickupStatusMap;

    //产品类型
    private static Map<Integer, String> productCateMap;

    static {
        // The order of the puts is the display order, not numeric order: 12, 13 and 14 come after
        // 4, and 15 comes after 5.
        orderStatusMap.put(1L, "未审核");
        orderStatusMap.put(2L, "审核通过");
        orderStatusMap.put(3L, "等待派车");
        orderStatusMap.put(4L, "已派车");
        orderStatusMap.put(12L, "检查配件");
        orderStatusMap.put(13L, "出发");
        orderStatusMap.put(14L, "到达");
        orderStatusMap.put(5L, "开始保养");
        orderStatusMap.put(15L, "客户确认");
        orderStatusMap.put(6L, "完成");
        orderStatusMap.put(7L, "取消");
        orderStatusMap.put(8L, "用户查询");
        orderStatusMap.put(9L, "已删除");
        orderStatusMap.put(10L, "联系中");
        orderStatusMap.put(11L, "待预约");
        orderStatusMap.put(16L, "配件不全");
        orderStatusMap.put(17L, "中止");

        payTypeMap = new ListOrderedMap();
        // The keys are Character values '1' and '2', so lookups must use chars rather than ints or
        // strings.
        payTypeMap.put('1', "现金");
        payTypeMap.put('2', "刷卡");

        carPlateTypeMap = new ListOrderedMap();
        // Keys and values are the same. setCarPlateNumber uses the map only as a set of accepted
        // first characters.
        carPlateTypeMap.put("京", "京");
        carPlateTypeMap.put("沪", "沪");
        carPlateTypeMap.put("津", "津");
        carPlateTypeMap.put("渝", "渝");
        carPlateTypeMap.put("浙", "浙");
        carPlateTypeMap.put("苏", "苏");
        carPlateTypeMap.put("粤", "粤");
        carPlateTypeMap.put("闽", "闽");
        carPlateTypeMap.put("湘", "湘");
        carPlateTypeMap.put("鄂", "鄂");
        carPlateTypeMap.put("辽", "辽");
        carPlateTypeMap.put("吉", "吉");
        carPlateTypeMap.put("黑", "黑");
        carPlateTypeMap.put("冀", "冀");
        carPlateTypeMap.put("豫", "豫");
        carPlateTypeMap.put("鲁", "鲁");
        carPlateTypeMap.put("陕", "陕");
        carPlateTypeMap.put("甘", "甘");
        carPlateTypeMap.put("青", "青");
        carPlateTypeMap.put("新", "新");
        carPlateTypeMap.put("晋", "晋");
        carPlateTypeMap.put("川", "川");
        carPlateTypeMap.put("黔", "黔");
        carPlateTypeMap.put("皖", "皖");
        carPlateTypeMap.put("赣", "赣");
        carPlateTypeMap.put("云", "云");
        carPlateTypeMap.put("蒙", "蒙");
        carPlateTypeMap.put("桂", "桂");
        carPlateTypeMap.put("藏", "藏");
        carPlateTypeMap.put("宁", "宁");
        carPlateTypeMap.put("琼", "琼");

        serviceTimeMap = new ListOrderedMap();
        serviceTimeMap.put("", "全部");
        serviceTimeMap.put("上午", "上午");
        serviceTimeMap.put("中午", "中午");
        serviceTimeMap.put("下午", "下午");
        serviceTimeMap.put("晚间", "晚间");

        sourceMap = new ListOrderedMap();
        // One entry is added per SourceEnum constant, keyed by its source and in the enum's
        // declared order.
        for (SourceEnum e : SourceEnum.values())
            sourceMap.put(e.getSource(), e.getDesc());

        productCateMap = new ListOrderedMap();
        for(ProductCateEnum e: ProductCateEnum.values()){
            productCateMap.put(e.getId(),e.getName());
        }

        activityMap = new ListOrderedMap();
        for(ActivityEnum e: ActivityEnum.values()){
            activityMap.put(e.getName(),e.getDesc());
        }

        orderDistributeStatusMap = new ListOrderedMap();
        orderDistributeStatusMap.put("0", "未确认");
        orderDistributeStatusMap.put("1", "已确认");


        orderPickupStatusMap = new ListOrderedMap();

        for(OrderPickStatusEnum e: OrderPickStatusEnum.values()){
            // Status is widened to long, so lookups must pass a Long: an Integer key such as 1 is
            // not equal to 1L and would miss.
            orderPickupStatusMap.put((long)e.getStatus(),e.getDesc());
        }
    }

    public static Map<Long, String> getOrderStatusMap() {
        return orderStatusMap;
    }

    public static Map<String, String> getOrderDistributeStatusMap() {
        return orderDistributeStatusMap;
    }

    public static Map<Long, String> getOrderPickupStatusStatusMap() {
        return orderPickupStatusMap;
    }


    public static Map<Character, String> getPayTypeMap() {
        return payTypeMap;
    }

    public static Map<String, String> getCarPlateTypeMap() {
        return carPlateTypeMap;
    }

    public static Map<String, String> getServiceTimeMap() {
        return serviceTimeMap;
    }

    public static Map<String, String> getSourceMap() {
        return sourceMap;
    }

    public static Map<String, String> getActivityMap() {
        return activityMap;
    }

    /**
     * 解析carPlateNumber,并设置carPlateType,CarPlateNumber
     *
     * @param carPlateNumber
     * @param order
     */
    public static void setCarPlateNumber(String carPlateNumber, Order order) {
        // A null or blank plate leaves the order untouched.
        if (StringUtils.isNotBlank(carPlateNumber)) {
            Map<String, String> carPlateType = OrderUtil.getCarPlateTypeMap();
            // Only the first character is checked. "京A12345" sets type "京" and number "A12345".
            // "A12345" has no known prefix, so the whole string becomes the number and the type is
            // not set.
            if (carPlateType.containsKey(carPlateNumber.substring(0, 1))) {
                order.setCarPlateType(carPlateNumber.substring(0, 1));
                order.setCarPlateNumber(carPlateNumber.substring(1));
            } else {
                order.setCarPlateNumber(carPlateNumber);
            }
        }
    }

    public static Map<Integer, List<Order>> groupByCityId(List<Order> orders) {
        // The grouping key is getCustomerCityId. The map's shape comes from CommonUtil.group.
        return CommonUtil.group(orders, new Function<Order, Integer>() {
            @Override
            public Integer apply(Order order) {
                return order.getCustomerCityId();
            }
        });
    }

    public static Map<Short, List<Order>> groupByMaintanceType(List<Order> orders) {
        return CommonUtil.group(orders, new Function<Order, Short>() {
            @Override
            public Short apply(Order input) {
                return input.getMaintanceType();
            }
        });
    }

    public static List<Integer> getIds(List<Order> orders) {
        // Lists.transform returns a lazy view, not a copy. Each access calls getId on the current
        // element, so later changes to orders show through.
        return Lists.transform(orders, new Function<Order, Integer>() {
            @Override
            public Integer apply(Order order) {
                return order.getId();
            }
        });
    }

}
