/*
 * Assigns the three constants the int codes 1, 2 and 3, which getValue exposes.
 */
package com.melvavio.model.conste;

public enum AssignServiceCarType {
	
	/**
	 * 司机的类型
	 */
	ESSENTIAL(1),
	EXTRA(2),
	VIRTUAL(3);
	
	private int value;
	private AssignServiceCarType(int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
}
