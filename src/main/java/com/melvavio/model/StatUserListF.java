/*
 * Carries a customer phone string and two java.util.Date values through plain accessors. The Dates
 * are stored and returned by reference, so mutating one changes the record.
 */
package com.melvavio.model;

import java.util.Date;

public class StatUserListF {
    private String customerPhone;
    private Date bTime;
    private Date sTime;

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public Date getbTime() {
        return bTime;
    }

    public void setbTime(Date bTime) {
        this.bTime = bTime;
    }

    public Date getsTime() {
        return sTime;
    }

    public void setsTime(Date sTime) {
        this.sTime = sTime;
    }
}
