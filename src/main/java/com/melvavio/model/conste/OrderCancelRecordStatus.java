/*
 * Maps cancel-record states to int codes 0 to 2 with names.
 */
package com.melvavio.model.conste;

import java.util.HashMap;
import java.util.Map;

public enum OrderCancelRecordStatus {

	UNTREATED(0, "未处理"), ABORT(1, "中止"), FINISH(2, "完成");

	private int value;
	private String name;

	OrderCancelRecordStatus(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns a new raw HashMap on each call, keyed by boxed Integer codes, so 1 maps to "中止"; a
	 * Short key will not match.
	 */
	public static Map getStatusMap() {

		Map map = new HashMap<>();
		for (OrderCancelRecordStatus status : OrderCancelRecordStatus.values()) {
			map.put(status.getValue(), status.getName());
		}

		return map;
	}

}
