/*
 * Defines status codes for tool stock records, each with a display label, plus a linear lookup
 * from code to constant.
 */
package com.melvavio.model.conste;

public enum ProductToolsStatusEnum {
    OTHER(0,"其它"),
    WAIT_CONFIRM(1,"待行政确认"),
    WAIT_WAREHOUSE(2,"待仓库处理"),
    OUT(3,"已出库"),
    ENTRY(4,"已入库"),
    CHANGE_ENTRY(6,"入库待维修"),
    MAINTAIN_OUT(7,"出库维修"),
    MAINTAIN_ENTRY(8," 维修后入库"),
    DELETE(9,"报废");

    private int status;
    private String desc;

    private ProductToolsStatusEnum(int status, String desc){
        this.status = status;
        this.desc = desc;
    }

    public int getStatus(){
        return status;
    }

    public String getDesc(){
        return desc;
    }

    /**
     * Returns the constant whose code equals status, or null when none does; code 5 has no
     * constant and yields null.
     */
    public static ProductToolsStatusEnum getOrderStatusById(int status){
        for(ProductToolsStatusEnum cate : ProductToolsStatusEnum.values()){
            if(cate.getStatus() == status){
                return cate;
            }
        }
        return null;
    }
}
