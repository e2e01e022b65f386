/*
 * A bean linking an order to one stored photo of one photo type, with a creation time; it has
 * getters and setters only.
 */
package com.melvavio.model;

import java.util.Date;

/**
 * 施工图片: one photo key per order and photo type.
 */
public class WorkPhoto {
	private int id;
	private int orderId;
	/**
	 * Photo type number; this class gives its values no meaning.
	 */
	private int photoType;
	/**
	 * Key of the stored photo, held as a string and not as an int id.
	 */
	private String photoId;
	private Date createTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getPhotoType() {
		return photoType;
	}
	public void setPhotoType(int photoType) {
		this.photoType = photoType;
	}
	public String getPhotoId() {
		return photoId;
	}
	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
