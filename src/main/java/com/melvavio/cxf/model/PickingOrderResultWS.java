/*
 * Groups picking-order DTOs under a batch id.
 */
package com.melvavio.cxf.model;

import java.util.List;

public class PickingOrderResultWS {


    /**
     * The no-arg constructor leaves batchId at 0 and the order list null.
     */
    public PickingOrderResultWS(){}

    /**
     * The given list is stored as passed, not copied, so later changes to it are visible through
     * getOrderWSList.
     */
    public PickingOrderResultWS( int batchId, List<PickingOrderWS> orderWSList) {

        this.batchId = batchId;
        this.orderWSList = orderWSList;

    }
    private int batchId;

    private List<PickingOrderWS> orderWSList;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public List<PickingOrderWS> getOrderWSList() {
        return orderWSList;
    }

    public void setOrderWSList(List<PickingOrderWS> orderWSList) {
        this.orderWSList = orderWSList;
    }
}
