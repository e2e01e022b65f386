/*
 * Holds a user's account data together with a role id and a role name. roleName is stored as its
 * own string, so it can disagree with roleId if only one of them is set.
 */
package com.melvavio.model;

public class User {

	private int id;
	private String username;
	private String realname;
	/**
	 * mobile and workId are held as strings, so leading zeros, as in 0123, are kept; an int field
	 * would drop them.
	 */
	private String mobile;
	private int ss;
	private String workId;
	private String pinyin;
	/**
	 * status and roleId start at 0 on a new instance until they are set.
	 */
	private int status;
	private int roleId;
	private String roleName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getSs() {
		return ss;
	}

	public void setSs(int ss) {
		this.ss = ss;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

}
