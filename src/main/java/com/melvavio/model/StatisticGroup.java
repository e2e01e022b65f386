/*
 * Holds one group with an id, groupName, parentId and an int showOther.
 */
package com.melvavio.model;

/**
 * 渠道组，parentId 为 0 的是顶级组。不覆盖 equals/hashCode：报表中两个 id 同为 0 的临时组
 * 作为 HashMap 的键须各自独立。
 */
public class StatisticGroup {
	private int id;
	private String groupName;
	private int parentId;
	private int showOther;

	public StatisticGroup() {
	}
	/**
	 * Sets only id and groupName. parentId and showOther stay 0, so a group made this way counts
	 * as top-level.
	 */
	public StatisticGroup(int id, String groupName) {
		this.id = id;
		this.groupName = groupName;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public int getShowOther() {
		return showOther;
	}
	public void setShowOther(int showOther) {
		this.showOther = showOther;
	}
}
