/*
 * Holds one user's viewing permission as userid, an int isSuper flag and a canViewCitys string.
 * The class does not parse canViewCitys or interpret isSuper; both are left to callers.
 */
package com.melvavio.model;

public class StatisticsWhitelist {
	private int id;
	private int userid;
	private int isSuper;
	private String canViewCitys;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public int getIsSuper() {
		return isSuper;
	}
	public void setIsSuper(int isSuper) {
		this.isSuper = isSuper;
	}
	public String getCanViewCitys() {
		return canViewCitys;
	}
	public void setCanViewCitys(String canViewCitys) {
		this.canViewCitys = canViewCitys;
	}
}
