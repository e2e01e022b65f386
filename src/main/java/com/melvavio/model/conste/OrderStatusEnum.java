/*
 * Maps order states to unique short codes 0 to 17 with descriptions; OrderOperationEnum.check
 * compares against these codes to decide which actions are allowed.
 */
package com.melvavio.model.conste;

public enum OrderStatusEnum {


	/**
	 * UNKNOW and UNAUDITED share the same description, so a description cannot identify a state.
	 */
	UNKNOW((short) 0, "未审核"),
	UNAUDITED((short)1,"未审核"),
	AUDITED((short)2,"审核通过"),
	WAITING_DISPATCH((short)3,"等待派车"),
	DISPATCHED((short)4,"已派车"),
	SERVICEING((short)5,"开始保养"),//1.服务中
	FINISH((short)6,"完成"),//1.已完成
	CANCE((short)7,"取消"),//1.已取消
	QUERY((short)8,"用户查询"),//1. 查询订单操作
	DELETE((short)9,"已删除"),//已删除
	CONTACT((short)10,"联系中"),//联系客户
	WAITING_BOOK((short)11,"待预约"),
	SERVICE_CHECK_FIT((short)12,"检查配件"),
	SERVICE_CHECK_STARTOFF((short)13,"出发"),
	SERVICE_ARRIVE((short)14,"到达"),
	SERVICE_CONFIRM((short)15,"客户确认"),
	EQUIPMENT_LOSE((short)16,"配件不全"),
	ABORT((short)17,"中止");
	private short status;
	private String desc;

	OrderStatusEnum(short status,String desc) {
		this.status = status;
		this.desc = desc;
	}

	public short getStatus() {
		return status;
	}
	public String getDesc() {
		return desc;
	}

	/**
	 * Takes a short, so int callers must cast; codes outside 0 to 17 return null.
	 */
	public static OrderStatusEnum getOrderStatusById(short status){
		for(OrderStatusEnum cate : OrderStatusEnum.values()){
			if(cate.getStatus() == status){
				return cate;
			}
		}
		return null;
	}

}
