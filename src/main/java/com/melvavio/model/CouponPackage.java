/*
 * Coupon package bean that also turns its comma-separated targetServiceIds string into ids and
 * names. getParseTargetServiceIds parses the string. getFormatTargetServiceIds builds on it by
 * mapping each id through MaintanceTypeEnum and joining the names that are found.
 */
package com.melvavio.model;

import com.melvavio.model.conste.MaintanceTypeEnum;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang.StringUtils;

/**
 * 优惠券套餐; status 见 CouponPackageStatusEnum, ss 为渠道. 也用作列表和计数的过滤条件 (name 模糊匹配, ss/status 为 0 时不限).
 */
public class CouponPackage {

	private int id;
	private String name;
	private String remark;
	private int ss;//渠道
	private short status;
	private String targetServiceIds;//适用的保养类型 id, 逗号分隔

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getSs() {
		return ss;
	}
	public void setSs(int ss) {
		this.ss = ss;
	}
	public short getStatus() {
		return status;
	}
	public void setStatus(short status) {
		this.status = status;
	}
	public String getTargetServiceIds() {
		return targetServiceIds;
	}
	public void setTargetServiceIds(String targetServiceIds) {
		this.targetServiceIds = targetServiceIds;
	}

	/**
	 * 适用服务的 id 列表, targetServiceIds 形如 "1,2"
	 */
	public List<Integer> getParseTargetServiceIds() {
		List<Integer> ids = new ArrayList<Integer>();
		// defaultString turns null into an empty string, so split never sees null. The
		// commons-lang split drops empty tokens, so "1,,2" yields 1 and 2.
		for (String s : StringUtils.split(StringUtils.defaultString(targetServiceIds), ',')) {
			// isNumeric is true for an empty string, hence the length check. Tokens are trimmed
			// first, so " 3 " gives 3, while "a" or "-1" are skipped. Integer.valueOf can still
			// throw on a digit run beyond the int range.
			if (StringUtils.isNumeric(s.trim()) && s.trim().length() > 0)
				ids.add(Integer.valueOf(s.trim()));
		}
		return ids;
	}

	/**
	 * 适用服务 (保养类型) 的名字, 逗号分隔
	 */
	public String getFormatTargetServiceIds() {
		List<String> names = new ArrayList<String>();
		for (int id : getParseTargetServiceIds()) {
			// Ids for which getMaintainType returns null are dropped. For "1,99" with no entry for
			// 99, only the name for 1 is kept.
			MaintanceTypeEnum type = MaintanceTypeEnum.getMaintainType(id);
			if (type != null)
				names.add(type.getName());
		}
		// An empty or null targetServiceIds yields an empty string.
		return StringUtils.join(names, ",");
	}

}
