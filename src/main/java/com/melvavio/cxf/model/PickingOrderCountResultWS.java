/*
 * Wraps a single count; the no-argument constructor leaves it 0, and the other sets it directly.
 */
package com.melvavio.cxf.model;

public class PickingOrderCountResultWS {
    private int count;

    public PickingOrderCountResultWS() {}

    public PickingOrderCountResultWS(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
}
