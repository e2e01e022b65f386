package com.melvavio.service;

import com.melvavio.model.CarBrand;

import java.util.Comparator;

class CarBrandCompare implements Comparator<CarBrand> {
	
	/**
	 * Brands are ordered by pinyin, ignoring case. A null pinyin throws NullPointerException.
	 */
	@Override
	public int compare(CarBrand o1, CarBrand o2) {
		return o1.getPinyin().toLowerCase().compareTo(o2.getPinyin().toLowerCase());
	}

}
