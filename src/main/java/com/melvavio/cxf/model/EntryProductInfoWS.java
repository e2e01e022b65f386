/*
 * Mutable holder carrying both a barcode and a product id with a count; nothing here checks that
 * the two identifiers agree or that count is positive.
 */
package com.melvavio.cxf.model;

public class EntryProductInfoWS {
    private String barcode;
    private int productId;
    private int count;

    public String getBarcode() {
        return barcode;
    }
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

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
