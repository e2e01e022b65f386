/*
 * Links one userId to one roleId and has no id field of its own.
 */
package com.melvavio.model;

public class RoleUser {

	private int userId;
	private int roleId;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

}
