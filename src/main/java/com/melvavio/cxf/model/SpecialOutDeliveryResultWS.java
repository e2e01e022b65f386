/*
 * Outcome bean with a result string and a reason; the no-argument constructor leaves both null,
 * and result may hold any string besides the two constants.
 */
package com.melvavio.cxf.model;

public class SpecialOutDeliveryResultWS {
    private String result;
    private String reason;

    /**
     * Compare result with equals rather than ==.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String FAILURE = "FAILURE";

    public SpecialOutDeliveryResultWS() {}

    public SpecialOutDeliveryResultWS(String result, String reason) {
        this.result = result;
        this.reason = reason;
    }

    public String getResult() {
        return result;
    }
    public void setResult(String result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
}
