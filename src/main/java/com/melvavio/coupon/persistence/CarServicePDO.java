/*
 * Shared map from id to service snapshot, which CouponManager uses to resolve a binding's goodsId;
 * until init runs, every lookup returns null.
 */
package com.melvavio.coupon.persistence;

import com.melvavio.coupon.model.CarServiceBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务项目快照, 按 id (即绑定的 goodsId) 查找
 */
public class CarServicePDO {

	private static final CarServicePDO instance = new CarServicePDO();

	private volatile Map<Integer, CarServiceBase> services = new HashMap<Integer, CarServiceBase>();

	public static CarServicePDO getInstance() {
		return instance;
	}

	public void init(List<CarServiceBase> list) {
		Map<Integer, CarServiceBase> map = new HashMap<Integer, CarServiceBase>();
		for (CarServiceBase c : list)
			map.put(c.getId(), c);
		// The new map is fully built before it is swapped in through the volatile field, so
		// readers never see a half-filled one; a duplicate id keeps the last entry.
		services = map;
	}

	/**
	 * 未知的 id 返回 null
	 */
	public CarServiceBase getCarService(int goodsId) {
		return services.get(goodsId);
	}
}
