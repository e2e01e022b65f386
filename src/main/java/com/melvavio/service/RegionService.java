/*
 * Looks up regions through RegionDao and shapes them for callers. Single regions come through an
 * in-memory Guava cache, nested region trees are kept as JSON in Redis, and display addresses are
 * built from cached region names. getRegionCache is the cached entry point that joinAddress uses
 * for each of its three ids, while getPartRegions builds its tree from three nested levels of
 * getOpenRegion calls only when Redis holds no value. Other methods pass straight through to the
 * DAO or convert lists into maps or JSON.
 */
package com.melvavio.service;

import com.melvavio.dao.RegionDao;
import com.melvavio.model.Region;
import com.melvavio.model.conste.CacheConstEnum;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegionService {

    public static final Log logger = LogFactory.getLog(RegionService.class);
    @Autowired
    RegionDao regionDao;

    @Autowired
    RedisService redisService;

    public Region getRegion(int id) {
        return regionDao.getRegion(id);
    }

    /**
     * Holds up to 1000 regions by id, each dropped a day after it was written and every removal
     * logged; the loader calls getRegion only on a lookup, after Spring has injected regionDao.
     */
    private LoadingCache<Integer, Region> cache = CacheBuilder.newBuilder()
            .removalListener(new RemovalListener<Integer, Region>() {
                @Override
                public void onRemoval(RemovalNotification<Integer, Region> notification) {
                    logger.info("remove key from region_cache: " + notification.getKey());
                }
            }).expireAfterWrite(1, TimeUnit.DAYS)
            .maximumSize(1000)
            .build(new CacheLoader<Integer, Region>() {
                @Override
                public Region load(Integer key) throws Exception {
                    return getRegion(key);
                }
            });

    public Region getRegionCache(int id) {
        // Id 0 short-circuits to null without touching the cache or the database.
        if (id == 0) return null;

        Region region = null;
        try {
            // Guava's get throws when the loader returns null, so a region the DAO cannot find is
            // logged as an error, never cached, and queried once more directly below.
            region = cache.get(id);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        if (region != null) return region;

        return getRegion(id);
    }

    public List<Region> getOpenRegion(int parentId, int regionType) {
        return regionDao.getOpenRegion(parentId, regionType);
    }

    public List<Region> getOpenCity() {
        return regionDao.getOpenCity();
    }


    public Map<Integer, Region> getOpenCityMap() {
        List<Region> regions = getOpenCity();
        Map<Integer, Region> regionMap = new HashMap<Integer, Region>();
        for (Region region : regions) {
            regionMap.put(region.getId(), region);
        }
        return regionMap;
    }

    public void addRegion(Region region) {
        regionDao.addRegion(region);
    }

    public void updateRegion(Region region) {
        regionDao.updateRegion(region);
    }

    public void deleteRegion(int id) {
        regionDao.deleteRegion(id);
    }

    public List<Region> getRegionsByTypeParent(int regionType, int parentId) {
        return regionDao.getRegionsByTypeParent(regionType, parentId);
    }

    public JSONArray getRegionJsonByTypeParent(int regionType, int parentId) {
        List<Region> regions = regionDao.getRegionsByTypeParent(regionType, parentId);
        JSONArray array = new JSONArray();
        for (Region region : regions) {
            JSONObject json = parseJsonRegion(region);
            array.add(json);
        }
        return array;
    }

    /**
     * Writes the five fields every JSON region carries; used for each level of the tree built by
     * getPartRegions.
     */
    private JSONObject parseJsonRegion(Region region) {
        JSONObject json = new JSONObject();
        json.put("id", region.getId());
        json.put("parent_id", region.getParentId());
        json.put("region_name", region.getRegionName());
        json.put("region_type", region.getRegionType());
        json.put("status", region.getStatus());
        return json;
    }

    private Element filterElement(List<Element> elements, String name) {
        for (Element e : elements) {
            if (name.equals(e.attribute("name").getText())) return e;
        }

        return null;
    }


    public JSONArray getPartRegions() {
        // A non-blank Redis value is returned as parsed JSON without any database query; the tree
        // is rebuilt only when the value is missing or blank.
        String cacheValue = redisService.get(CacheConstEnum.PART_REGION);
        if (!StringUtils.isBlank(cacheValue)) {
            return JSONArray.fromObject(cacheValue);
        }
        JSONArray jar = new JSONArray();

        // Each level is queried by its parent's id: one query for the top level, one per province
        // and one per city.
        List<Region> provinces = getOpenRegion(1, 1);
        for (Region province : provinces) {
            JSONObject jProvince = parseJsonRegion(province);
            JSONArray jarCity = new JSONArray();

            List<Region> cities = getOpenRegion(province.getId(), 2);
            for (Region city : cities) {
                JSONObject jCity = parseJsonRegion(city);
                List<Region> districts = getOpenRegion(city.getId(), 3);
                JSONArray jarDist = new JSONArray();
                for (Region district : districts) {
                    jarDist.add(parseJsonRegion(district));
                }
                jCity.put("districts", jarDist);
                jarCity.add(jCity);
            }
            jProvince.put("cities", jarCity);
            jar.add(jProvince);
        }
        logger.info("generate part region!");
        // Stores the finished tree so the next call takes the Redis path above.
        redisService.set(CacheConstEnum.PART_REGION, jar.toString());


        return jar;
    }

    /**
     * 省市区
     */
    public String joinAddress(int provinceId, int cityId, int distId, String detail) {
        StringBuilder sb = new StringBuilder();

        // Each id goes through the cache, so an id of 0 or an unknown id yields null and that part
        // is left out of the address.
        Region province = getRegionCache(provinceId);
        Region city = getRegionCache(cityId);
        Region dist = getRegionCache(distId);
        //直辖市
        if (province != null && (city == null || !city.getRegionName().equals(province.getRegionName()))) {
            sb.append(province.getRegionName());
        }
        if (city != null) {
            sb.append(city.getRegionName());
        }

        // The district name is added only when detail is blank or does not already begin with it,
        // e.g. district D with detail "D Road 5" ends in "D Road 5" without a repeated D.
        if (dist != null && (!StringUtils.isNotBlank(detail) || !detail.startsWith(dist.getRegionName()))) {
            sb.append(dist.getRegionName());
        }
        if (StringUtils.isNotBlank(detail)) {
            sb.append(detail);
        }

        return sb.toString();
    }


    /**
     * 获取城市ID，和区域ID
     */
    public String getIds(String city, String region) {
        // Returns a JSON object string that holds cityId and regionId only for lookups that found
        // a nonzero id, so "{}" means neither was found.
        JSONObject ids = new JSONObject();

        Region cityRegion = null;
        Region districtRegion = null;
        String cityName = null;

        if (city != null && !"".equals(city)) {
            // Every 市 character is removed before the name lookup, the same way as in
            // getCityByName.
            cityName = city.replace("市", "");
            cityRegion = regionDao.getCityByName(cityName);
            if(cityRegion!=null && cityRegion.getId()!=0) {
                ids.put("cityId", cityRegion.getId());
            }
        }
        // The district is searched by name only under a city found above.
        if (!"".equals(region) && cityRegion!=null && cityRegion.getId()!=0) {
            districtRegion = regionDao.getRegionByParentIdAndRegionName(cityRegion.getId(), region);
            if(districtRegion!=null && districtRegion.getId()!=0) {
                ids.put("regionId", districtRegion.getId());
            }
        }

        return ids.toString();
    }


    /**
     * 根据城市名获取城市
     */
    public Region getCityByName (String city) {
        Region regionObj = null;
        String cityName = null;

        if (city != null && !"".equals(city)) {
            cityName = city.replace("市", "");
            regionObj = regionDao.getCityByName(cityName);
        }
        return regionObj;
    }

    /**
     * 根据城市ID列表，获取城市列表
     */
    public List<Region> getRegionsByIds(List<Integer> cityIds) {
        // An empty list returns an immutable empty list without a query.
        if (cityIds.isEmpty()) {
            return Collections.emptyList();
        }
        return regionDao.getRegionsByIds(cityIds);
    }
}
