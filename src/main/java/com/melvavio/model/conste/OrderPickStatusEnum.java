/*
 * Maps pick states to short codes -1 to 7 with descriptions, and turns a code back into its
 * constant.
 */
package com.melvavio.model.conste;

/**
 * 取货状态
 */
public enum OrderPickStatusEnum {
	
	WAITING_PRECESS(-1,"待处理"),
	WAITING_PICKUP(0,"待拣货"),
	PICKED_UP(1,"待配货"),
	@Deprecated
	PICKUP_SUCCESS(2,"配货成功"),
	@Deprecated
	PICKUP_FAIL(3,"配货失败"),
	LEAVE_STOCK(4,"已出库"),
	NO_STOCK(5,"缺货"),
	PICKUP_ERROR(6,"配货异常"),
	REORDER(7,"重新预约");


	private short status;
	private String desc;
	
	/**
	 * Takes an int and narrows it to short; every code here lies in -1 to 7, so nothing is
	 * truncated.
	 */
	OrderPickStatusEnum(int status,String desc) {
		this.status = (short) status;
		this.desc = desc;
	}
	
	public short getStatus() {
		return status;
	}
	public String getDesc() {
		return desc;
	}
	
	/**
	 * The deprecated codes 2 and 3 still resolve, and unknown codes return null.
	 */
	public static OrderPickStatusEnum getOrderStatusById(short status){
		for(OrderPickStatusEnum cate : OrderPickStatusEnum.values()){
			if(cate.getStatus() == status){
				return cate;
			}
		}
		return null;
	}
	
}
