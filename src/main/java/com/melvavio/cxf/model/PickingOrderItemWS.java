/*
 * Mutable pair of product id and count; both default to 0, and the setters accept any value.
 */
package com.melvavio.cxf.model;

public class PickingOrderItemWS {
    private int productId;
    private int count;

    public int getProductId() {
        return productId;
    }
    public void setProductId(int productId) {
        this.productId = productId;
    }
    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
}
