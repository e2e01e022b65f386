/*
 * Maps a consumer id to an openid string; the class performs no lookup or validation of either
 * value.
 */
package com.melvavio.model;

public class ConsumerWeixin {

	private int consumerId;
	private String openid;

	public int getConsumerId() {
		return consumerId;
	}

	public void setConsumerId(int consumerId) {
		this.consumerId = consumerId;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

}
