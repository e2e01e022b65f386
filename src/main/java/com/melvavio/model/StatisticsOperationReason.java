/*
 * Holds one reason string and its count, tied to a parent row through operationId. Nothing here
 * checks that operationId names an existing row.
 */
package com.melvavio.model;

/**
 * 一条订单状态变化统计(StatisticsOperation)下按原因的计数
 */
public class StatisticsOperationReason {
	private int id;
	private int operationId;
	/**
	 * reason is null on a new instance, while count and the ids start at 0.
	 */
	private String reason;
	private int count;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getOperationId() {
		return operationId;
	}
	public void setOperationId(int operationId) {
		this.operationId = operationId;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
