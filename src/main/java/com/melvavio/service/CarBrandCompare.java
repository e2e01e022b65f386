package com.melvavio.service;

import com.melvavio.model.CarBrand;

import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

class CarBrandCompare implements Comparator<CarBrand> {
	
	/**
	 * Brands are ordered by pinyin, ignoring case. A null pinyin sorts as an empty one.
	 */
	@Override
	public int compare(CarBrand o1, CarBrand o2) {
		return StringUtils.defaultString(o1.getPinyin()).toLowerCase().compareTo(StringUtils.defaultString(o2.getPinyin()).toLowerCase());
	}

}
