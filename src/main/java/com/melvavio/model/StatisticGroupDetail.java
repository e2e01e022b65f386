/*
 * Places one ssId in a group by groupId, with the group's name copied in as groupName. Changing a
 * StatisticGroup name does not update this copy.
 */
package com.melvavio.model;

public class StatisticGroupDetail {
	private int id;
	private int groupId;
	private String groupName;
	private int ssId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getGroupId() {
		return groupId;
	}
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public int getSsId() {
		return ssId;
	}
	public void setSsId(int ssId) {
		this.ssId = ssId;
	}
}
