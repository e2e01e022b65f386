/*
 * MyBatis mapper for Region rows, adding lookups by parent, type, name and id list to plain add,
 * get, update and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.Region;

import java.util.List;

@MyBatisRepository
public interface RegionDao {

    public void addRegion(Region region);

    public Region getRegion(int regionId);

    public List<Region> getOpenCity();

    public List<Region> getOpenRegion(int cityId, int regionType);

    public void updateRegion(Region region);

    public void deleteRegion(int regionId);

    public List<Region> getRegionsByTypeParent(int type, int parentId);

    public Region getCityByName(String cityName);

    public Region getRegionByParentIdAndRegionName(int parentId, String regionName);
    
    public List<Region> getRegionsByIds(List<Integer> regionIds);

}
