package com.melvavio.model;

/**
 * Links a string levelId to an int liyangProductId under its own int id; nothing checks that
 * either value matches an existing record.
 */
public class LiyangCarProductRelation {
	private int id;
	private String levelId;
	private int liyangProductId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLevelId() {
		return levelId;
	}
	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}
	public int getLiyangProductId() {
		return liyangProductId;
	}
	public void setLiyangProductId(int liyangProductId) {
		this.liyangProductId = liyangProductId;
	}
}
