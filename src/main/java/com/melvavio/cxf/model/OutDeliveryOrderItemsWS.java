/*
 * Single-field holder for a barcode, which stays null until set.
 */
package com.melvavio.cxf.model;

public class OutDeliveryOrderItemsWS {
    private String barcode;

    public String getBarcode() {
        return barcode;
    }
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
