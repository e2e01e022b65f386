/*
 * Carries only an int id with its getter and setter.
 */
package com.melvavio.model;

public class RoleOperation {

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
