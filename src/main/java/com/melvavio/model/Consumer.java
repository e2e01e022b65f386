/*
 * Mutable bean for a consumer account with identity strings, a password-hash field and three
 * timestamps. The accessors store and return values unchanged.
 */
package com.melvavio.model;

import java.util.Date;

public class Consumer {

	private int id;
	private String account;
	/**
	 * setPasswdMd5 stores the given string as is; no hashing happens in this class.
	 */
	private String passwdMd5;
	private String name;
	private String tel;
	private String showName;
	/**
	 * The three Date fields are stored and returned by reference, so mutating a returned Date
	 * changes this object's state.
	 */
	private Date loginTime;
	private Date createTime;
	private Date updateTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPasswdMd5() {
		return passwdMd5;
	}

	public void setPasswdMd5(String passwdMd5) {
		this.passwdMd5 = passwdMd5;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
