/*
 * Thin service over the DAO for LiyangCarModelFeature records: create, read by id, read all, read
 * by a list of ids, update, delete, and setting one Melvavio car model id on many records. The two
 * methods that take an id list return early when the list is null or empty, so the DAO only ever
 * receives a non-empty list.
 */
package com.melvavio.service;

import com.melvavio.dao.LiyangCarModelFeatureDao;
import com.melvavio.model.LiyangCarModelFeature;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LiyangCarModelFeatureService {
    @Autowired
    private LiyangCarModelFeatureDao liyangCarModelFeatureDao;

    public void addLiyangCarModelFeature(LiyangCarModelFeature liyangCarModelFeature) {
        liyangCarModelFeatureDao.addLiyangCarModelFeature(liyangCarModelFeature);
    }

    public LiyangCarModelFeature getLiyangCarModelFeature(int id) {
        return liyangCarModelFeatureDao.getLiyangCarModelFeature(id);
    }

    public List<LiyangCarModelFeature> getAllLiyangCarModelFeatures() {
        return liyangCarModelFeatureDao.getAllLiyangCarModelFeatures();
    }

    public List<LiyangCarModelFeature> getLiyangCarModelFeatures(List<Integer> ids) {
        if(ids==null || ids.isEmpty()){
            return new ArrayList<>();
        }
        return liyangCarModelFeatureDao.getLiyangCarModelFeatures(ids);
    }

    public void updateLiyangCarModelFeature(LiyangCarModelFeature liyangCarModelFeature) {
        liyangCarModelFeatureDao.updateLiyangCarModelFeature(liyangCarModelFeature);
    }

    /**
     * Sets the same carModelId on every record in ids in one DAO call. A null or empty list does
     * nothing, and nothing is reported back.
     */
    public void updateMelvavioCarModelId(List<Integer> ids,int carModelId){
        if(ids==null || ids.isEmpty()){
            return;
        }
        liyangCarModelFeatureDao.updateMelvavioCarModelId(ids,carModelId);
    }


    public void deleteLiyangCarModelFeature(int id) {
        liyangCarModelFeatureDao.deleteLiyangCarModelFeature(id);
    }
}
