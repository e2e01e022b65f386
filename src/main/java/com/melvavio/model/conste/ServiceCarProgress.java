/*
 * Lists service car progress stages with codes and labels, and builds a code-to-label map once at
 * class load.
 */
package com.melvavio.model.conste;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务车：工具状态
 */
public enum ServiceCarProgress {

    RECIEVEING(3,"待收车"),
    WAITING_STATION(4,"待分配站点"),
    WAITING_TOOLS(5,"待出库工具"),
    TOOLS_PART(7,"配备部分工具"),
    TOOLS_READY(6,"工具齐全"),
    ;

    private ServiceCarProgress(int progress,String desc){
        this.progress=progress;
        this.desc=desc;
    }

    /**
     * Declared above the static block so the map exists before the block fills it.
     */
    private static Map<Integer,String> progressMap=new HashMap<Integer,String>();

    static {
        for (ServiceCarProgress progress : ServiceCarProgress.values()) {
            progressMap.put(progress.getProgress(),progress.getDesc());
        }
    }

    private int progress;

    private String desc;

    public int getProgress() {
        return progress;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the shared HashMap, whose iteration order is not declaration order.
     */
    public static Map<Integer, String> getServiceCarProgressMap() {
        return progressMap;
    }
}
