/*
 * A bean for a photo group that holds its WorkPhotoCategory entries in a list.
 */
package com.melvavio.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工图片分组: the categories sharing one groupId.
 */
public class WorkPhotoGroup {
	private int groupId;
	private String groupName;
	/**
	 * Category count set on its own; it is not computed from the size of categories.
	 */
	private int cateCount;
	/**
	 * Created empty with the object and never reassigned, since there is no setter; callers add to
	 * the list that getCategories returns.
	 */
	private List<WorkPhotoCategory> categories = new ArrayList<WorkPhotoCategory>();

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
	public int getCateCount() {
		return cateCount;
	}
	public void setCateCount(int cateCount) {
		this.cateCount = cateCount;
	}
	/**
	 * Returns the live list, not a copy, so the caller's changes show up in this group.
	 */
	public List<WorkPhotoCategory> getCategories() {
		return categories;
	}
}
