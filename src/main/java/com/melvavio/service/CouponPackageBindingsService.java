/*
 * Persists coupon-package bindings: it passes reads and writes to CouponPackageBindingsDao and
 * adds a guarded insert for linking a service to a package. addModuleBind looks up the (packageId,
 * goodId) pair first, so a package never gets two bindings for the same goods through that path.
 * After storing the row it writes an audit line to the "admin" log.
 */
package com.melvavio.service;

import com.melvavio.coupon.exception.CouponException;
import com.melvavio.coupon.model.conste.CarServiceEnum;
import com.melvavio.coupon.model.conste.ConcessionTypeEnum;
import com.melvavio.dao.CouponPackageBindingsDao;
import com.melvavio.model.CouponPackageBindings;
import com.melvavio.model.User;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CouponPackageBindingsService  {
	public static final Log logger = LogFactory.getLog(CouponPackageBindingsService.class);
	/**
	 * Writes to the shared "admin" log category, not to this class's own logger, so binding
	 * changes appear with other admin actions.
	 */
	private static final Log logger_admin = LogFactory.getLog("admin");

	@Autowired
	CouponPackageBindingsDao bindingsDao;

	public CouponPackageBindings getCouponPackageBindings(int id) {
		return bindingsDao.getCouponPackageBindings(id);
	}

	public void addCouponPackageBindings(CouponPackageBindings bindings) {
		bindingsDao.addCouponPackageBindings(bindings);
	}

	public void updateCouponPackageBindings(CouponPackageBindings bindings) {
		bindingsDao.updateCouponPackageBindings(bindings);
	}

	public void deleteCouponPackageBindings(int id) {
		bindingsDao.deleteCouponPackageBindings(id);
	}

	public List<CouponPackageBindings> getCouponPackageBindingsByPackageId(int packageId) {
		return bindingsDao.getCouponPackageBindingsByPackageId(packageId);
	}

	public CouponPackageBindings getCouponPackageBindingsByPackageIdAndGoodId(int packageId, long goodId) {
		return bindingsDao.getCouponPackageBindingsByPackageIdAndGoodId(packageId, goodId);
	}

	/**
	 * Uses the enum's id as the goods id, so enum-based and id-based bindings share one duplicate
	 * check.
	 */
	public void addModuleBind(int packageId, User admin, CarServiceEnum carServiceEnum, String rule, ConcessionTypeEnum concess, double price, String remark) throws CouponException {
		int cid = carServiceEnum.getId();
		addModuleBind(packageId, admin, cid, rule, concess, price, remark);

	}


	/**
	 * Throws CouponException code 2 if the package already binds this goods id. The new row leaves
	 * id and optional unset and takes concession type from the enum's id. The insert happens
	 * before the log line, so an exception while logging, for example a null admin, comes after
	 * the row is stored.
	 */
	public void addModuleBind(int packageId, User admin, int goodId, String rule, ConcessionTypeEnum concess, double price, String remark) throws CouponException {
		CouponPackageBindings bind = getCouponPackageBindingsByPackageIdAndGoodId(packageId, goodId);
		if (bind != null)
			throw new CouponException(2, "该套餐已绑定该服务，不能重复添加.");
		bind = new CouponPackageBindings();
		bind.setPackageId(packageId);
		bind.setGoodsId(goodId);
		bind.setRule(rule);
		bind.setConcessionType(concess.getId());
		bind.setPrice(price);
		bind.setRemark(remark);
		addCouponPackageBindings(bind);
		logger_admin.info("添加优惠券套餐绑定信息:admin=" + admin.getRealname() + ",packageId=" + packageId + ",module=" + remark);

	}

}
