/*
 * Outcome bean with a result string and a list of error details that starts empty rather than
 * null.
 */
package com.melvavio.cxf.model;

import java.util.ArrayList;
import java.util.List;

public class OutDeliveryResultWS {
    private String result;
    /**
     * The getter returns this live list, so callers can add details to it directly;
     * setErrorDetails can replace it, even with null.
     */
    private List<OutDeliveryErrorDetail> errorDetails = new ArrayList<OutDeliveryErrorDetail>();

    public static final String SUCCESS = "SUCCESS";
    public static final String FAILURE = "FAILURE";

    public String getResult() {
        return result;
    }
    public void setResult(String result) {
        this.result = result;
    }
    public List<OutDeliveryErrorDetail> getErrorDetails() {
        return errorDetails;
    }
    public void setErrorDetails(List<OutDeliveryErrorDetail> errorDetails) {
        this.errorDetails = errorDetails;
    }
}
