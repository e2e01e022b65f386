/*
 * A bean defining one check item: a name, a parentId pointing at another item's id, and three unit
 * ids for the check item, the suggestion and the part. It carries no logic.
 */
package com.melvavio.model.c.checkreport;

public class CheckItemDefine {
	private int id;
	private String name;
	/**
	 * Id of another CheckItemDefine that this item sits under.
	 */
	private int parentId;
	/**
	 * Each of these three ids refers to a unit by number; this class does not say what a unit
	 * holds.
	 */
	private int checkItemUnitId;
	private int suggestionUnitId;
	private int partUnitId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public int getCheckItemUnitId() {
		return checkItemUnitId;
	}
	public void setCheckItemUnitId(int checkItemUnitId) {
		this.checkItemUnitId = checkItemUnitId;
	}
	public int getSuggestionUnitId() {
		return suggestionUnitId;
	}
	public void setSuggestionUnitId(int suggestionUnitId) {
		this.suggestionUnitId = suggestionUnitId;
	}
	public int getPartUnitId() {
		return partUnitId;
	}
	public void setPartUnitId(int partUnitId) {
		this.partUnitId = partUnitId;
	}
}
