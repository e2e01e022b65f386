package com.melvavio.coupon.model.conste;

/**
 * 套餐绑定的优惠方式. 绑定的服务项目在订单中对应的项 (rule 为数字时最多优惠这么多件, 空为不限) 按此计价:
 * FREE 免费; DISCOUNT 按 price 折扣 (0.8 为八折); REDUCE 立减 price (不低于 0);
 * FIXED 合计一口价 price (原价更低时按原价); ADDITIONAL 加赠, 订单没有时作为赠品加入, 已有的免费.
 */
public enum ConcessionTypeEnum {

	FREE(1, "免费"),
	DISCOUNT(2, "折扣"),
	REDUCE(3, "立减"),
	FIXED(4, "一口价"),
	ADDITIONAL(5, "加赠");

	private int id;
	private String name;

	ConcessionTypeEnum(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static ConcessionTypeEnum getConcessionType(int id) {
		for (ConcessionTypeEnum c : ConcessionTypeEnum.values()) {
			if (c.getId() == id)
				return c;
		}
		return null;
	}
}
