/*
 * Reads and writes coupon packages through CouponPackageDao, and keeps a Guava cache in front of
 * single-package reads. getCouponPackageCache fills the cache lazily through getCouponPackage.
 * Both update methods evict the changed id after writing, so the next cached read reloads it.
 * Other reads, including batch lookups by id and the id-keyed map, bypass the cache and go
 * straight to the DAO.
 */
package com.melvavio.service;

import com.melvavio.dao.CouponPackageDao;
import com.melvavio.model.CouponPackage;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CouponPackageService {
	public static final Log logger = LogFactory.getLog(CouponPackageService.class);

	@Autowired
	CouponPackageDao couponPackageDao;

	public CouponPackage getCouponPackage(int id) {
		return couponPackageDao.getCouponPackage(id);
	}

	/**
	 * A new package needs no eviction, because the cache loads ids only on first request.
	 */
	public void addCouponPackage(CouponPackage couponPackage) {
		couponPackageDao.addCouponPackage(couponPackage);
	}

	public void updateCouponPackage(CouponPackage couponPackage) {
		couponPackageDao.updateCouponPackage(couponPackage);
		removeCouponPackageCache(couponPackage.getId());
	}

	public void updateCouponPackageBasic(CouponPackage couponPackage) {
		couponPackageDao.updateCouponPackageBasic(couponPackage);
		removeCouponPackageCache(couponPackage.getId());
	}

	public List<CouponPackage> getAllCouponPackage() {
		return couponPackageDao.getAllCouponPackage();
	}

	public List<CouponPackage> getCouponPackageList(CouponPackage cp, int start, int limit) {
		return couponPackageDao.getCouponPackageList(cp, start, limit);
	}

	public int getCouponPackageCount(CouponPackage cp) {
		return couponPackageDao.getCouponPackageCount(cp);
	}

	public List<CouponPackage> getCouponPackageBySs(int ss) {
		return couponPackageDao.getCouponPackageBySs(ss);
	}

	public List<CouponPackage> getCouponPackageBySsAndByStatus(int ss, int status) {
		return couponPackageDao.getCouponPackageBySsAndByStatus(ss, status);
	}

	public List<CouponPackage> getCouponPackageByName(String name) {
		return couponPackageDao.getCouponPackageByName(name);
	}

	/**
	 * Entries expire one day after being loaded, and the cache holds at most 1000 packages. Each
	 * removal, whether expiry, eviction or invalidate, is logged with its key.
	 */
	private LoadingCache<Integer, CouponPackage> cache = CacheBuilder.newBuilder()
			.removalListener(new RemovalListener<Integer, CouponPackage>() {
				public void onRemoval(RemovalNotification<Integer, CouponPackage> notification) {
					logger.info("remove key from package_cache: " + notification.getKey());
				}
			}).expireAfterWrite(1, TimeUnit.DAYS).maximumSize(1000).build(new CacheLoader<Integer, CouponPackage>() {
				@Override
				public CouponPackage load(Integer key) throws Exception {
					return getCouponPackage(key);
				}
			});

	/**
	 * Guava's get throws when the loader fails or returns null, for example for a missing id. That
	 * exception is logged, then the DAO is queried directly, so a missing package comes back as
	 * whatever the DAO returns without being cached.
	 */
	public CouponPackage getCouponPackageCache(int id) {
		CouponPackage pack = null;
		try {
			pack = cache.get(id);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		if (pack != null)
			return pack;
		return this.getCouponPackage(id);
	}
	
	/**
	 * Returns an empty list for null or empty input without calling the DAO.
	 */
	public List<CouponPackage> getCouponPackagesByIds(List<Integer> idList) {
		if(idList == null || idList.size() == 0) {
			return new ArrayList<CouponPackage>(0);
		}
		return couponPackageDao.getCouponPackagesByIds(idList);
	}
	
	/**
	 * Keys by package id; if the DAO returns the same id twice, the later object replaces the
	 * earlier one.
	 */
	public Map<Integer,CouponPackage> getCouponPackageMap(List<Integer> idList){
		List<CouponPackage> couponPackageList=this.getCouponPackagesByIds(idList);
		Map<Integer, CouponPackage> map=new HashMap<Integer, CouponPackage>(couponPackageList.size());
		for (CouponPackage couponPackage : couponPackageList) {
			map.put(couponPackage.getId(), couponPackage);
		}
		return map;
	}

	public void removeCouponPackageCache(int id) {
		cache.invalidate(id);
	}

}
