/*
 * Mutable coupon bean whose accessors are direct reads and writes. Links to other records are
 * plain int ids such as packageId, orderId and consumerId, and each reads 0 when unset. The Date
 * fields are stored and returned by reference, so outside mutation shows through.
 */
package com.melvavio.model;

import java.util.Date;
import java.util.List;

/**
 * 优惠券. type 0 只有券码, type 1 另有账号; status 见 CouponStatusEnum. expire, packageName, targetServices, targetServiceIds 不入库, 由 CouponService.fillCouponPackageInfo 填写.
 */
public class Coupon {

	private int id;
	private String code;
	/**
	 * type is a raw int, and the setter accepts any value, including ones outside 0 and 1.
	 */
	private int type;
	private String account;
	private int packageId;
	private int status;
	/**
	 * beginTime and expireTime are independent; nothing here checks that beginTime comes before
	 * expireTime.
	 */
	private Date beginTime;
	private Date expireTime;
	private int seq;//批次内序号
	private String remark;
	private Date createTime;
	/**
	 * useTime and orderId are separate fields; setting one does not set the other.
	 */
	private Date useTime;
	private int orderId;
	private int consumerId;
	private String consumerPhone;
	/**
	 * bindTime, consumerId and consumerPhone are likewise set independently of one another.
	 */
	private Date bindTime;
	private String activity;
	/**
	 * expire is a stored flag, not computed from expireTime on read, so it keeps its last set
	 * value even after the clock passes expireTime.
	 */
	private boolean expire;//已过期
	private String packageName;
	private String targetServices;//适用服务名
	/**
	 * targetServiceIds holds the list reference passed to the setter, so callers sharing that list
	 * see each other's changes.
	 */
	private List<Integer> targetServiceIds;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public int getPackageId() {
		return packageId;
	}
	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public Date getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}
	public Date getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getUseTime() {
		return useTime;
	}
	public void setUseTime(Date useTime) {
		this.useTime = useTime;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public int getConsumerId() {
		return consumerId;
	}
	public void setConsumerId(int consumerId) {
		this.consumerId = consumerId;
	}
	public String getConsumerPhone() {
		return consumerPhone;
	}
	public void setConsumerPhone(String consumerPhone) {
		this.consumerPhone = consumerPhone;
	}
	public Date getBindTime() {
		return bindTime;
	}
	public void setBindTime(Date bindTime) {
		this.bindTime = bindTime;
	}
	public String getActivity() {
		return activity;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public boolean isExpire() {
		return expire;
	}
	public void setExpire(boolean expire) {
		this.expire = expire;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getTargetServices() {
		return targetServices;
	}
	public void setTargetServices(String targetServices) {
		this.targetServices = targetServices;
	}
	public List<Integer> getTargetServiceIds() {
		return targetServiceIds;
	}
	public void setTargetServiceIds(List<Integer> targetServiceIds) {
		this.targetServiceIds = targetServiceIds;
	}

}
