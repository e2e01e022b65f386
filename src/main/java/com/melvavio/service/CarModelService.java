/*
 * Serves car models to the rest of the service layer. Most methods pass straight to CarModelDao,
 * and the all-model, list and count queries pin the version to CarVersion.v. On top of that it
 * builds two derived results. Suggestions load every model, keep those whose pinyin fits the
 * searched word's pinyin, and sort them by pinyin. The brand-and-serial JSON tree is read from
 * Redis when present; otherwise it is built from the brand and serial services and written back to
 * the cache.
 */
package com.melvavio.service;

import com.melvavio.dao.CarModelDao;
import com.melvavio.model.CarBrand;
import com.melvavio.model.CarModel;
import com.melvavio.model.CarSerial;
import com.melvavio.model.conste.CacheConstEnum;
import com.melvavio.model.conste.CarVersion;
import com.melvavio.utils.Pinyin4J;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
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
public class CarModelService {

	public static final Log logger = LogFactory.getLog(CarModelService.class);
	
	@Autowired
	CarModelDao carModelDao;
	@Autowired
	CarBrandService carBrandService;
	@Autowired
	CarSerialService carSerialService;
	@Autowired
	ProductService productService;
	@Autowired
	ProductBrandService productBrandService;
	@Autowired
	RedisService redisService;
	@Autowired
	CarMaterialService carMaterialService;
	
	public CarModel getCarModel(int id){
		return carModelDao.getCarModel(id);		
	}
	
	public void addCarModel(CarModel carModel){
		carModelDao.addCarModel(carModel);
	}

	public CarModel getCarModelByBrandSerialName(String name,String brandName,String serialName){
		return carModelDao.getCarModelByBrandSerialName(name, brandName, serialName);
	}
	
	public void updateCarModel(CarModel carModel){
		carModelDao.updateCarModel(carModel);
	}
	
	public void deleteCarModel(int id){
		carModelDao.deleteCarModel(id);
	}
	
	public List <CarModel> getAllCarModel(){
		return carModelDao.getAllCarModel(CarVersion.v);
	}
	
	/**
	 * Unlike the list, count and all-model queries, this lookup and the ones by id or name pass no
	 * CarVersion.v filter to the DAO.
	 */
	public List<CarModel> getCarModelListBySerialId(int serialId) {
		return carModelDao.getCarModelListBySerialId(serialId);
	}
	
	public List<CarModel> getCarModels(List<Integer> ids) {
		// A null or empty id list returns a new empty list without reaching the DAO.
		if(ids == null || ids.size() == 0) {
			return new ArrayList<CarModel>();
		}
		return carModelDao.getCarModels(ids);
	}

	public List<CarModel> getCarModelList(int carModelId,String brandName,String serialName,String name,int start,int limit) {
		return carModelDao.getCarModelList(carModelId,brandName,serialName,name,CarVersion.v,start,limit);
	}
	
	public int getCarModelCount(int carModelId,String brandName,String serialName,String name) {
		return carModelDao.getCarModelCount(carModelId,brandName,serialName,name,CarVersion.v);
	}

	public Map<Integer, CarModel> getCarModelMap(List<Integer> ids) {
		// Keys each model by its id, so ids with no row have no entry. If the DAO returns two
		// models with the same id, the later one wins.
		Map<Integer,CarModel> map = new HashMap<Integer, CarModel>();
		List<CarModel> carModels = getCarModels(ids);
		for(CarModel carModel: carModels) {
			map.put(carModel.getId(), carModel);
		}
		return map;
	}

	public List<CarModel> getCarModelBySource(int version, String source) {
		return carModelDao.getCarModelBySource(version,source);
	}

	//建议
	public List<CarModel> getSuggestCarModels(String word) {
		if (StringUtils.isBlank(word)) {
			return new ArrayList<CarModel>();
		}
		// Every model of the current version is loaded and scanned on each call; a blank word
		// returns empty before this load.
		List<CarModel> all = getAllCarModel();
		String pinyin = Pinyin4J.getStringPinyinSpace(word);
		// Matches go into a HashSet, so duplicates are dropped by CarModel equality and the order
		// is lost; the sort below gives the final order.
		Set<CarModel> result = new HashSet<CarModel>();
		for (CarModel model : all) {
			if (checkPinyinFitModel(pinyin, model)) {
				result.add(model);
			}
		}
        List<CarModel> list = new ArrayList<CarModel>(result);
        //排序
        Collections.sort(list, new Comparator<CarModel>() {
            @Override
			public int compare(CarModel o1, CarModel o2) {
                // Orders case-insensitively by each model's full pinyin string, spaces included.
                return o1.getPinyin().toLowerCase().compareTo(o2.getPinyin().toLowerCase());
            }
        }
		);
		return list;
	}
	
	/**
	 * Fits when every space-separated token of py occurs inside some token of the model's pinyin,
	 * or else when the lower-cased py occurs inside the model's pinyin with its spaces removed.
	 * Example: py "ao a6" against "ao di a6" finds both tokens, weight 2 equals 2, so true; py
	 * "aodi" fits no single token, but "aodia6" contains "aodi", so the fallback gives true.
	 */
	private boolean checkPinyinFitModel(String py, CarModel model) {
		String[] bpy = StringUtils.split(model.getPinyin());
		String[] pys= StringUtils.split(py);
		// More input tokens than model tokens rejects at once, before the fallback is tried.
		if (pys.length > bpy.length) {
			return false;
		}
		int weight = 0;
		// Tokens are not used up, so one model token can satisfy several input tokens: "a o" fits
		// "ao di". If py has no tokens, weight 0 equals 0 and the model fits.
		for (int i = 0 ; i < pys.length; i++) {
			String in = pys[i].toLowerCase();
			boolean fit = false;
			for (int j = 0; j < bpy.length; j++) {
				String module = bpy[j].toLowerCase();
				if (module.contains(in)) {
					fit = true;
				}
			}
			if (fit) weight ++;
		}
		if (weight == pys.length) {
			return true;
		}
		// py keeps its spaces here while the model's are removed, so this fallback can only help
		// input with a single token.
		String mpinyin = model.getPinyin().replace(" ", "").toLowerCase();
		if (mpinyin.contains(py.toLowerCase())) {
			return true;
		}
		return false;
	}

	public String generateCarBrandSerialJson() {
		// A non-blank cached value is returned as is, so brand or serial changes show only once
		// the value under CAR_BRAND_SERIAL is gone or replaced.
		String cacheValue = redisService.get(CacheConstEnum.CAR_BRAND_SERIAL);
		if (!StringUtils.isBlank(cacheValue)) {
			return cacheValue;
		}
		// Builds [{id, name, serials: [{id, name}]}], running one serial query per brand.
		JSONArray result = new JSONArray();
		List<CarBrand> brands = carBrandService.getAllCarBrand();
		for (CarBrand brand : brands) {
			JSONObject jbrand = new JSONObject();
			jbrand.put("id", brand.getId());
			jbrand.put("name",brand.getName());
			List<CarSerial> serials = carSerialService.getCarSerialListByBrandId(brand.getId());
			JSONArray jserials = new JSONArray();
			for (CarSerial serial : serials) {
				JSONObject jserial = new JSONObject();
				jserial.put("id", serial.getId());
				jserial.put("name", serial.getName());
				jserials.add(jserial);
			}
			jbrand.put("serials", jserials);
			result.add(jbrand);
		}
		// An empty brand list still caches "[]", which is not blank, so later calls are served
		// from the cache.
		redisService.set(CacheConstEnum.CAR_BRAND_SERIAL, result.toString());
		return result.toString();
	}

	public void deprecatedCarModel(int id) {
		carModelDao.deprecatedCarModel(id);
	}

	public void updateCarModelMergeInto(int id, int mergeIntoId,
			int mergeCapacity) {
		carModelDao.updateCarModelMergeInto(id,mergeIntoId,mergeCapacity);
	}

}
