/*
 * Reads and updates maintenance types and their product-service links through two DAOs. City
 * filtering and id indexing are done in memory on the lists the DAOs return.
 */
package com.melvavio.service;

import com.melvavio.dao.MaintainTypeDao;
import com.melvavio.dao.MaintainTypeProductServiceDao;
import com.melvavio.model.MaintainType;
import com.melvavio.model.MaintainTypeProductService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaintainTypeService {

    @Autowired
    private MaintainTypeDao maintainTypeDao;

    @Autowired
    private MaintainTypeProductServiceDao maintainTypeProductServiceDao;

    public MaintainType getMaintainType(int id){
        return maintainTypeDao.getMaintainType(id);
    }

    public void updateMaintainType(MaintainType maintainType){
        maintainTypeDao.updateMaintainType(maintainType);
    }

    /**
     * Fetches all open types and removes, through the iterator, those whose isOpenCity(cityId) is
     * false. Removing through the iterator avoids a ConcurrentModificationException, and it needs
     * the list returned by the DAO to be modifiable.
     */
    public List<MaintainType> selectMaintainTypesByCityId(int cityId){
        List<MaintainType> maintainTypes =  maintainTypeDao.getOpenMaintainTypes();
        Iterator<MaintainType> iterator = maintainTypes.iterator();
        while(iterator.hasNext()){
            MaintainType maintainType = iterator.next();
            if(!maintainType.isOpenCity(cityId)){
                iterator.remove();
            }
        }
        return maintainTypes;
    }

    public List<MaintainType> getOpenMaintainTypes(){
        return maintainTypeDao.getOpenMaintainTypes();
    }

    public List<MaintainType> selectAll(){
        return maintainTypeDao.selectAll();
    }

    /**
     * Indexes every type by id. If two types shared an id, the later one in the list would replace
     * the earlier one.
     */
    public Map<Integer, MaintainType> getAllMaintainTypeMap(){
        Map<Integer, MaintainType> maintainTypeMap = new HashMap<>();
        List<MaintainType> maintainTypeList = selectAll();
        for (MaintainType maintainType :maintainTypeList){
            maintainTypeMap.put(maintainType.getId(), maintainType);
        }
        return maintainTypeMap;
    }

    public List<MaintainTypeProductService> getMaintainTypeProductService(int maintanceType){
        return maintainTypeProductServiceDao.getMaintainTypeProductService(maintanceType);
    }
}
