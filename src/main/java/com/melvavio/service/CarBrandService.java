/*
 * Serves car brands of version CarVersion.v from the DAO and shapes them three ways: an A to Z
 * index by pinyin initial, a pinyin-sorted JSON list, and suggestions for a typed word.
 * Suggestions turn the word into pinyin character by character. That pinyin is then matched
 * against each brand's pinyin, split into parts, by a memoised recursive search.
 */
package com.melvavio.service;

import com.melvavio.dao.CarBrandDao;
import com.melvavio.model.CarBrand;
import com.melvavio.model.conste.CarVersion;
import com.melvavio.utils.Pinyin4J;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CarBrandService {
	public static final Log logger = LogFactory
			.getLog(CarBrandService.class);
	@Autowired
	CarBrandDao carBrandDao;

	public CarBrand getCarBrand(int id) {

		return carBrandDao.getCarBrand(id);
	}

	public void addCarBrand(CarBrand carBrand) {
		carBrandDao.addCarBrand(carBrand);
	}

	public void updateCarBrand(CarBrand carBrand) {
		carBrandDao.updateCarBrand(carBrand);
	}

	public void deleteCarBrand(int id) {
		carBrandDao.deleteCarBrand(id);
	}

	
	public List<CarBrand> getAllCarBrand(){
		return carBrandDao.getAllCarBrand(CarVersion.v);
	}
	public Map<String, List<CarBrand>> getAllCarBrandShow(){
		List<CarBrand> allBrands = getAllCarBrand();
		Map<String, List<CarBrand>> brands = new LinkedHashMap<String, List<CarBrand>>();
		// Codes 97 to 122 are 'a' to 'z'. Every letter gets an upper-case key in alphabetical
		// order even when its list is empty, and brands whose pinyin starts with any other
		// character land in no bucket.
		for (int i = 97; i <= 122; i++) {
			String ch = String.valueOf((char) i);
			List<CarBrand> list = new ArrayList<CarBrand>();
			for (CarBrand brand : allBrands) {
				// This check runs inside the letter loop, so each brand with blank pinyin is
				// logged 26 times.
				if(StringUtils.isBlank(brand.getPinyin())){
					logger.error("选车有误:车型 "+brand.getName()+" 没有标注拼音");
					continue;
				}
				
				if (brand.getPinyin().toLowerCase().startsWith(ch.toLowerCase())) {
					list.add(brand);
				}
			}
			brands.put(ch.toUpperCase(), list);
		}
		return brands;
	}
	public List<CarBrand> getCarBrandList(String name, int start, int limit) {
		return carBrandDao.getCarBrandList(name,CarVersion.v, start, limit);
	}

	public int getCarBrandCount(String name) {
		return carBrandDao.getCarBrandCount(name,CarVersion.v);
	}
	public JSONArray getAllCarBrandMessage() {
		List<CarBrand> list=getAllCarBrand();
		// Sorts the list returned by getAllCarBrand in place before building the JSON.
		Collections.sort(list, new CarBrandCompare());
		JSONArray ret= new JSONArray();
		for (CarBrand carBrand : list) {
			JSONObject jBrand=new JSONObject();
			jBrand.put("id",carBrand.getId());
			jBrand.put("name",carBrand.getName());
			jBrand.put("pinyin",carBrand.getPinyin());
			ret.add(jBrand);
		}
		return ret;
	}

	/**
	 * Parentheses become spaces before the whitespace split, so bao ma(bmw) gives [bao, ma, bmw];
	 * null pinyin gives an empty array.
	 */
	private String[] getBrandPinyinSplit(CarBrand brand) {
			String pinyin=StringUtils.defaultString(brand.getPinyin());
			pinyin=pinyin.replace("(", " ");
			pinyin=pinyin.replace(")", " ");
			return StringUtils.split(pinyin);
	}

	public List<CarBrand> getSuggestionCarBrand(String word) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < word.length(); i++) {
			String s = Character.toString(word.charAt(i));
			Set<String> pys = Pinyin4J.getPinyin(s);
			if (pys == null)
				continue;
			// Keeps only the first pinyin in the set's iteration order; characters with no pinyin
			// add nothing.
			for (String py : pys) {
				sb.append(py);
				break;
			}
		}
		String pinyin = sb.toString();
		List<CarBrand> all = getAllCarBrand();
		Set<CarBrand> result = new HashSet<CarBrand>();
		for (CarBrand brand : all) {
			if (checkPinyinFitBrand(pinyin, brand))
				result.add(brand);
		}
		ArrayList<CarBrand> list = new ArrayList<CarBrand>(result);
		Collections.sort(list, new CarBrandCompare());
		return list;
	}

	private boolean checkPinyinFitBrand(String py, CarBrand brand) {
		if (StringUtils.isBlank(py))
			return false;
		final String[] bpy = getBrandPinyinSplit(brand);
		int maxParts = Math.min(bpy.length, 10);
		if (maxParts == 0)
			return false;
		return matchPinyinParts(py, 0, bpy, 0, maxParts, new boolean[py.length()][maxParts]);
	}

	/**
	 * Returns true when the input from pos can be cut into non-empty pieces, each a
	 * case-insensitive prefix of consecutive parts starting at idx; for example, bm against [bao,
	 * ma] cuts into b and m. failed marks each (pos, idx) pair already shown to fail, so each
	 * state is searched once.
	 */
	private boolean matchPinyinParts(String pinyin, int pos, String[] parts, int idx, int maxParts, boolean[][] failed) {
		if (pos == pinyin.length())
			return idx > 0;
		if (idx >= maxParts || failed[pos][idx])
			return false;
		String module = parts[idx].toLowerCase();
		for (int end = pos + 1; end <= pinyin.length(); end++) {
			// Once a shorter piece is not a prefix, no longer piece can be, so the loop stops.
			if (!module.startsWith(pinyin.substring(pos, end).toLowerCase()))
				break;
			if (matchPinyinParts(pinyin, end, parts, idx + 1, maxParts, failed))
				return true;
		}
		failed[pos][idx] = true;
		return false;
	}

	/**
	 * Lists each way to cut the string into pieces joined by |, with depth capping the number of
	 * pieces. With maxDepth 3, abc gives a|b|c, a|bc, ab|c and abc; with maxDepth 2, a|b|c is
	 * dropped.
	 */
	private List<String> tracePinyin(final String pinyin, int depth,
			int maxDepth) {
		if (StringUtils.isBlank(pinyin) || depth >= maxDepth)
			return new ArrayList<String>();
		if (pinyin.length() == 1) {
			List<String> ret = new ArrayList<String>();
			ret.add(pinyin);
			return ret;
		}
		List<String> combines = new ArrayList<String>();
		for (int i = 0; i < pinyin.length(); i++) {
			String preStr = pinyin.substring(0, i + 1);
			String nextStr = pinyin.substring(i + 1);
			if (StringUtils.isBlank(nextStr)) {
				combines.add(preStr);
				break;
			}
			List<String> subs = tracePinyin(nextStr, depth + 1, maxDepth);
			for (String sub : subs) {
				combines.add(preStr + "|" + sub);
			}
		}
		return combines;

	}
	
}
