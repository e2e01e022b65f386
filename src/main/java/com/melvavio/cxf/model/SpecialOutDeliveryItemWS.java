/*
 * Mutable barcode-and-count pair; count defaults to 0, and nothing rejects negative values.
 */
package com.melvavio.cxf.model;

public class SpecialOutDeliveryItemWS {
    private String barcode;
    private int count;

    public String getBarcode() {
        return barcode;
    }
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
}
