/*
 * Defines the available and unavailable states of a service car, with a code-to-label map filled
 * at class load and a scan that resolves a code to its constant.
 */
package com.melvavio.model.conste;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务车：可用状态
 */
public enum ServiceCarStatusEnum {
    AVAIL(1,"可用"),UNAVAIL(0,"不可用");

    private int status;

    private String desc;

    private static Map<Integer,String> statusMap=new HashMap<Integer,String>();

    static {
        for (ServiceCarStatusEnum statusEnum : ServiceCarStatusEnum.values()) {
            statusMap.put(statusEnum.getStatus(),statusEnum.getDesc());
        }
    }

    ServiceCarStatusEnum(int status,String desc){
        this.status=status;
        this.desc=desc;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public static Map<Integer,String> getServiceCarStatusMap(){
        return statusMap;
    }

    /**
     * Returns null for any code other than 1 or 0.
     */
    public static ServiceCarStatusEnum matchStatus(int status){
        for (ServiceCarStatusEnum statusEnum : ServiceCarStatusEnum.values()) {
            if(statusEnum.getStatus()==status){
                return statusEnum;
            }
        }
        return null;
    }

    /**
     * Prints true twice: == on null Integer and Object references compares references without
     * unboxing, so no NullPointerException arises.
     */
    public static void main(String[] args){
        Integer m=null;
        Integer n=null;

        Object o=null;
        System.out.println(m==n);
        System.out.println(o==m);
    }
}
