/*
 * Checked exception that pairs its message with an integer code fixed at construction.
 */
package com.melvavio.exception;

public class LoginException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;

	public LoginException(int code, String msg) {
		super(msg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
