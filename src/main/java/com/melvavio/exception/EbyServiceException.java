/*
 * Checked exception for service-layer failures, with an optional message and cause passed straight
 * to Exception.
 */
package com.melvavio.exception;

public class EbyServiceException extends Exception {

    public EbyServiceException() {
        super();
    }

    public EbyServiceException(String msg) {
        super(msg);
    }

    public EbyServiceException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
