/*
 * Checked exception that carries an integer code alongside its message, set once in the
 * constructor.
 */
package com.melvavio.exception;

public class RegisterException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;

	public RegisterException(int code, String msg) {
		super(msg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
