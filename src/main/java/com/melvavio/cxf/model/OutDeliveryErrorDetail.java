/*
 * Holds one outbound-delivery discrepancy record: an order id, a product id, a required count and
 * an actual count.
 */
package com.melvavio.cxf.model;

public class OutDeliveryErrorDetail {

    /**
     * The no-arg constructor leaves every field at 0, to be filled through the setters.
     */
    public OutDeliveryErrorDetail(){}

    /**
     * The arguments are orderId, productId, needCount, actuallyCount, all ints. Swapping two of
     * them still compiles but stores the values in the wrong fields.
     */
    public OutDeliveryErrorDetail(int orderId, int productId, int needCount, int actuallyCount) {
        this.orderId = orderId;
        this.productId = productId;
        this.needCount = needCount;
        this.actuallyCount = actuallyCount;
    }

    private int orderId;

    private int productId;

    private int needCount;

    private int actuallyCount;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getNeedCount() {
        return needCount;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public int getActuallyCount() {
        return actuallyCount;
    }

    public void setActuallyCount(int actuallyCount) {
        this.actuallyCount = actuallyCount;
    }
}
