/*
 * Plain role with an int id and a rolename string, each with a getter and setter.
 */
package com.melvavio.model;

public class Role {

	private int id;
	private String rolename;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

}
