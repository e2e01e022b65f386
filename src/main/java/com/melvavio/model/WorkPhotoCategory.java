/*
 * A bean for one photo category: its description, how many pictures it takes, and its group by
 * groupId and groupName. WorkPhotoGroup collects the categories that share a groupId.
 */
package com.melvavio.model;

public class WorkPhotoCategory {
	private int id;
	private String desc;
	/**
	 * Number of pictures for this category; 0 by default.
	 */
	private int pictureCount;
	private int groupId;
	private String groupName;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public int getPictureCount() {
		return pictureCount;
	}
	public void setPictureCount(int pictureCount) {
		this.pictureCount = pictureCount;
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
}
