/*
 * Defines the kinds of tool stock operation, codes 0 through 5, each with a display label.
 */
package com.melvavio.model.conste;

public enum ProductToolsTypeEnum {
    OTHER(0,"其它"),
    PURCHASE(1,"采购"),
    TOOLS_ADD(2,"工具申领"),
    TOOLS_RETURN(3,"工具退库"),
    TOOLS_CHANGE(4,"工具更换"),
    TOOLS_CHANGE_ADD(5,"工具更换产生的申领");

    private int type;
    private String desc;

    private ProductToolsTypeEnum(int type, String desc){
        this.type = type;
        this.desc = desc;
    }

    public int getType(){
        return type;
    }

    public String getDesc(){
        return desc;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches, or null
     * for any code outside 0 to 5.
     */
    public static ProductToolsTypeEnum getOrderStatusById(int type){
        for(ProductToolsTypeEnum cate : ProductToolsTypeEnum.values()){
            if(cate.getType() == type){
                return cate;
            }
        }
        return null;
    }
}
