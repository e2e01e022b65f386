/*
 * Mutable holder for a record with a numeric id, a voucher id string and its barcode-based item
 * lines.
 */
package com.melvavio.cxf.model;

import java.util.List;

public class SpecialOutDeliveryWS {
    private int id;
    private String voucherId;
    /**
     * Null until set and stored by reference, so callers cannot assume an empty list.
     */
    private List<SpecialOutDeliveryItemWS> specialOutItems;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getVoucherId() {
        return voucherId;
    }
    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public List<SpecialOutDeliveryItemWS> getSpecialOutItems() {
        return specialOutItems;
    }
    public void setSpecialOutItems(List<SpecialOutDeliveryItemWS> specialOutItems) {
        this.specialOutItems = specialOutItems;
    }
}
