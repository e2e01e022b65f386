/*
 * Groups a username, a timestamp and a ticket as three strings. The timestamp is kept as text, so
 * comparing or parsing it is left to callers.
 */
package com.melvavio.model;

public class Token {

	private String username;
	private String timestamp;
	private String ticket;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

}
