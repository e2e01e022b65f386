package com.melvavio.coupon.model.conste;

/**
 * 常用的服务项目 (模块), id 即 eby_car_service 的 id, 绑定套餐时作为 goodsId
 */
public enum CarServiceEnum {

	MACHINE_OIL(1), // 机油
	MACHINE_FILTER(2), // 机油滤清器
	AIR_FILTER(3), // 空气滤清器
	AIR_CONDITION_FILTER(4), // 空调滤清器
	WIPER(5), // 雨刷
	MAINTENANCE_SERVICE(6); // 保养服务

	private int id;

	CarServiceEnum(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
