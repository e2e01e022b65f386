/*
 * Maps each product category to a fixed integer id, a full label and a short label, and resolves
 * an id back to its constant. Ids are not contiguous, so getProductCateById scans every constant
 * instead of indexing the values array.
 */
package com.melvavio.model.conste;

public enum ProductCateEnum {
    OIL(1,"机油","机油"),
    MACHINE_FILTER(2,"机滤","机滤"),
    AIR_FILTER(3,"空气滤清器","空气滤"),
    AIR_CONDITION_FILTER(4,"空调滤清器","空调滤"),
    SERVICE(12, "服务", "服务"),
    /**
     * Deprecated constants stay in the enum, so lookup by 14 or 15 still returns them.
     */
    @Deprecated
    PM25D(14,"PM2.5双效空调滤清器","PM2.5双效"),
    @Deprecated
    PM25S(15,"PM2.5单效空调滤清器","PM2.5单效"),
    GLASS_BATH(16, "玻璃水", "玻璃水"),
    BATTERY(17, "电瓶", "电瓶"),
    BULB(18, "灯泡", "灯泡"),
    WIPER(19, "雨刷", "雨刷"),
    ANTIFREEZE(20, "防冻液", "防冻液"),
    FUEL_OIL_FILTER(21, "燃油滤清器", "燃油滤"),
    SERVICE_CAR_TOOL(24, "服务车辆工具", "服务车辆工具"),
    SPARKING_PLUG(25, "火花塞", "火花塞"),
    AIR_CONDITIONING_CLEANING(26, "清洗剂", "清洗剂"),
    AIR_CONDITIONING_AGENTG(27, "空调杀菌剂", "空调杀菌剂"),
    PROTECTOR(28, "保护剂", "保护剂"),
    SPECIAL_CATE(29, "特殊配件", "特殊配件"),
    LUBRICANT(30, "润滑剂", "润滑剂"),
    AUTO_SPEED_OIL(31, "自动变速油", "自动变速油"),
    MANUAL_SPEED_OIL(32,"手动变速油","手动变速油"),
    SCREW(33, "螺丝", "螺丝"),
    AIR_OUT_FILTER(34, "空调外滤", "空调外滤"),
    BRAKE_PADS_FRONT(36, "前刹车片", "前刹车片"),
    BRAKE_PADS_BACK(37, "后刹车片", "后刹车片"),
    BRAKE_OIL(38, "刹车油", "刹车油"),
    OIL_FILM(39, "去油膜", "去油膜"),
    COATING_FILM(40, "镀膜剂", "镀膜剂"),
    CLEAN_FLUID(41, "净化液", "净化液"),
    ;
    
    private int id;
    private String name;
    private String shortName;
    
    private ProductCateEnum(int id, String name, String shortName){
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the Chinese label passed to the constructor, not the constant identifier that
     * Enum.name() gives; for OIL this is 机油 rather than OIL.
     */
    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public static ProductCateEnum getProductCateById(int id){
        for(ProductCateEnum cate : ProductCateEnum.values()){
            if(cate.getId() == id){
                return cate;
            }
        }
        // An id with no constant, such as 13, reaches here, so callers must handle null.
        return null;
    }
}
