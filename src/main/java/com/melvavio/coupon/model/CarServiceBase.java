package com.melvavio.coupon.model;

import com.melvavio.model.CarService;

/**
 * 服务项目快照: productId 非 0 时对应具体产品, 否则按 categoryId 对应一类配件; master 项目的 bindingServices 为其附带的服务项目 id, 逗号分隔.
 * 字段同 model.CarService.
 */
public class CarServiceBase extends CarService {
}
