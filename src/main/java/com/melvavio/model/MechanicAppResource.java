/*
 * Describes one downloadable resource entry: its type, url, name, creation time, checksum string
 * and int version. Accessors are direct field reads and writes.
 */
package com.melvavio.model;

import java.util.Date;

public class MechanicAppResource {
	private int id;
	private int resourceType;
	private String resourceUrl;
	private Date createTime;
	/**
	 * md5Code is only stored; this class computes no digest and does not compare it against the
	 * resource.
	 */
	private String md5Code;
	private String resourceName;
	/**
	 * version is a plain int with no ordering logic here; any version comparison happens outside
	 * this class.
	 */
	private int version;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getResourceType() {
		return resourceType;
	}
	public void setResourceType(int resourceType) {
		this.resourceType = resourceType;
	}
	public String getResourceUrl() {
		return resourceUrl;
	}
	public void setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getMd5Code() {
		return md5Code;
	}
	public void setMd5Code(String md5Code) {
		this.md5Code = md5Code;
	}
	public String getResourceName() {
		return resourceName;
	}
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
}
