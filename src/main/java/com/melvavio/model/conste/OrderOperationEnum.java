/*
 * Decides whether an order operation is allowed, given the order's OrderStatusEnum code, its
 * OrderPickStatusEnum code and its customer city id. The static check holds one whitelist of
 * status codes per action. For city 52 each whitelist is also gated on the pick status, while
 * FINISH is allowed unconditionally. The instance check is a shortcut for the static one, and two
 * nested enums carry int reason codes for aborts and cancellations.
 */
package com.melvavio.model.conste;

public enum OrderOperationEnum {
	ABORT,
	CANCEL,
	DELETE,
	AUDIT,
	WAITING_BOOK,
	CONTACT,
	FINISH;

	OrderOperationEnum(){}

	/**
	 * 城市 52 的订单还需要按取货状态判断
	 */
	public static boolean check(OrderOperationEnum action,int status,int pickStatus,int customerCityId){
		// Each of the seven constants has a branch, so the IllegalStateException at the end is
		// reached only when action is null. Statuses arrive as int and are compared with the short
		// getStatus values by widening.
		if(action == OrderOperationEnum.ABORT){
			// For city 52, ABORT needs pickStatus >= 0 (WAITING_PICKUP or later): status 5 with
			// pickStatus 0 passes, but with pickStatus -1 it fails. Every other gated action needs
			// pickStatus < 0, which among OrderPickStatusEnum codes is only WAITING_PRECESS.
			if (customerCityId == 52) {
				return 	(pickStatus >= OrderPickStatusEnum.WAITING_PICKUP.getStatus() && (
						status == OrderStatusEnum.DISPATCHED.getStatus() ||
						status == OrderStatusEnum.SERVICEING.getStatus() ||
						status == OrderStatusEnum.SERVICE_CHECK_FIT.getStatus() ||
						status == OrderStatusEnum.SERVICE_CHECK_STARTOFF.getStatus() ||
						status == OrderStatusEnum.SERVICE_ARRIVE.getStatus() ||
						status == OrderStatusEnum.SERVICE_CONFIRM.getStatus()
			));
			}else{
				// Outside city 52, ABORT is allowed from DISPATCHED (4), SERVICEING (5) and the
				// service steps 12 to 15.
				return (status == OrderStatusEnum.DISPATCHED.getStatus() ||
						status == OrderStatusEnum.SERVICEING.getStatus() ||
						status == OrderStatusEnum.SERVICE_CHECK_FIT.getStatus() ||
						status == OrderStatusEnum.SERVICE_CHECK_STARTOFF.getStatus() ||
						status == OrderStatusEnum.SERVICE_ARRIVE.getStatus() ||
						status == OrderStatusEnum.SERVICE_CONFIRM.getStatus());
			}
		}else if(action == OrderOperationEnum.AUDIT) {
			// AUDIT accepts codes 0, 1, 10, 11 and 16.
			if (customerCityId == 52) {
				return (pickStatus < OrderPickStatusEnum.WAITING_PICKUP.getStatus() && (
						status == OrderStatusEnum.UNKNOW.getStatus() ||
						status == OrderStatusEnum.UNAUDITED.getStatus() ||
						status == OrderStatusEnum.CONTACT.getStatus() ||
						status == OrderStatusEnum.WAITING_BOOK.getStatus() ||
						status == OrderStatusEnum.EQUIPMENT_LOSE.getStatus()
						));
			} else {
				return (status == OrderStatusEnum.UNKNOW.getStatus() ||
						status == OrderStatusEnum.UNAUDITED.getStatus() ||
						status == OrderStatusEnum.CONTACT.getStatus() ||
						status == OrderStatusEnum.WAITING_BOOK.getStatus() ||
						status == OrderStatusEnum.EQUIPMENT_LOSE.getStatus());
			}
		}else if(action == OrderOperationEnum.DELETE) {
			// DELETE is the narrowest rule: only codes 0 and 1.
			if (customerCityId == 52) {
				return (pickStatus < OrderPickStatusEnum.WAITING_PICKUP.getStatus() && (
						status == OrderStatusEnum.UNKNOW.getStatus() ||
								status == OrderStatusEnum.UNAUDITED.getStatus()
				));
			}else {
				return (status == OrderStatusEnum.UNKNOW.getStatus() ||
						status == OrderStatusEnum.UNAUDITED.getStatus());
			}
		}else if(action == OrderOperationEnum.WAITING_BOOK){
			// WAITING_BOOK accepts codes 0, 1, 2, 10 and 11.
			if (customerCityId == 52) {
				return (pickStatus < OrderPickStatusEnum.WAITING_PICKUP.getStatus() && (
						status == OrderStatusEnum.UNKNOW.getStatus() ||
								status == OrderStatusEnum.UNAUDITED.getStatus() ||
								status == OrderStatusEnum.AUDITED.getStatus() ||
								status == OrderStatusEnum.CONTACT.getStatus() ||
								status == OrderStatusEnum.WAITING_BOOK.getStatus()
				));
			}else {
				return (status == OrderStatusEnum.UNKNOW.getStatus() ||
						status == OrderStatusEnum.UNAUDITED.getStatus() ||
						status == OrderStatusEnum.AUDITED.getStatus() ||
						status == OrderStatusEnum.CONTACT.getStatus() ||
						status == OrderStatusEnum.WAITING_BOOK.getStatus()
				);
			}
		}else if(action == OrderOperationEnum.CANCEL) {
			// The city-52 list for CANCEL includes DISPATCHED (4), which the other-city list below
			// omits, so a dispatched order can be cancelled only in city 52 and only while
			// pickStatus is below 0.
			if (customerCityId == 52) {
				return (pickStatus < OrderPickStatusEnum.WAITING_PICKUP.getStatus() && (
						status == OrderStatusEnum.UNKNOW.getStatus() ||
								status == OrderStatusEnum.UNAUDITED.getStatus() ||
								status == OrderStatusEnum.AUDITED.getStatus() ||
								status == OrderStatusEnum.WAITING_DISPATCH.getStatus() ||
								status == OrderStatusEnum.DISPATCHED.getStatus()||
								status == OrderStatusEnum.EQUIPMENT_LOSE.getStatus()
				));
			}else {
				return (status == OrderStatusEnum.UNKNOW.getStatus() ||
						status == OrderStatusEnum.UNAUDITED.getStatus() ||
						status == OrderStatusEnum.AUDITED.getStatus() ||
						status == OrderStatusEnum.WAITING_DISPATCH.getStatus() ||
						status == OrderStatusEnum.EQUIPMENT_LOSE.getStatus()
				);
			}
		}else if(action == OrderOperationEnum.CONTACT) {
			// CONTACT accepts the WAITING_BOOK set plus WAITING_DISPATCH (3).
			if (customerCityId == 52) {
				return (pickStatus < OrderPickStatusEnum.WAITING_PICKUP.getStatus() && (
						status == OrderStatusEnum.UNKNOW.getStatus() ||
								status == OrderStatusEnum.UNAUDITED.getStatus() ||
								status == OrderStatusEnum.AUDITED.getStatus() ||
								status == OrderStatusEnum.WAITING_DISPATCH.getStatus() ||
								status == OrderStatusEnum.CONTACT.getStatus() ||
								status == OrderStatusEnum.WAITING_BOOK.getStatus()
				));
			}else {
				return (status == OrderStatusEnum.UNKNOW.getStatus() ||
						status == OrderStatusEnum.UNAUDITED.getStatus() ||
						status == OrderStatusEnum.AUDITED.getStatus() ||
						status == OrderStatusEnum.WAITING_DISPATCH.getStatus() ||
						status == OrderStatusEnum.CONTACT.getStatus() ||
						status == OrderStatusEnum.WAITING_BOOK.getStatus()
				);
			}
		}else if(action == OrderOperationEnum.FINISH){
			// FINISH ignores status, pickStatus and city.
			return true;
		}
		throw new IllegalStateException();
	}

	/**
	 * Passes this as the action, so the null-action exception is never reached from here.
	 */
	public boolean check(int status,int pickStatus,int customerCityId){
		return check(this,status,pickStatus, customerCityId);
	}

	/**
	 * Abort reason codes 0 to 3; of returns null for any other value.
	 */
	public enum OrderAbortType{
		CANCEL(0),
		RETIME(1),
		TIME_INDETERMINATE(2),
		UNAUDITED(3);

		private int value;

		OrderAbortType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static OrderAbortType of(int value){
			for (OrderAbortType abortType : values()) {
				if (value == abortType.getValue()) {
					return abortType;
				}
			}
			return null;
		}
	}

	/**
	 * Shares codes 0 to 2 and their names with OrderAbortType but has no UNAUDITED, so of(3)
	 * returns null here.
	 */
	public enum OrderCancelType{
		CANCEL(0),
		RETIME(1),
		TIME_INDETERMINATE(2);

		private int value;

		OrderCancelType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static OrderCancelType of(int value){
			for (OrderCancelType cancelType : values()) {
				if (value == cancelType.getValue()) {
					return cancelType;
				}
			}
			return null;
		}
	}
}
