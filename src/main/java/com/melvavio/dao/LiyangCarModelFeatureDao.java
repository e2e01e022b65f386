/*
 * Declares the MyBatis mapper for car model feature rows: add, get one, get all or those in an id
 * list, update, and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.LiyangCarModelFeature;

import java.util.List;

@MyBatisRepository
public interface LiyangCarModelFeatureDao {

    void addLiyangCarModelFeature(LiyangCarModelFeature liyangCarModelFeature);

    LiyangCarModelFeature getLiyangCarModelFeature(int id);

    List<LiyangCarModelFeature> getAllLiyangCarModelFeatures();

    List<LiyangCarModelFeature> getLiyangCarModelFeatures(List<Integer> ids);

    void updateLiyangCarModelFeature(LiyangCarModelFeature liyangCarModelFeature);

    /**
     * Takes a list of row ids and one eby_car_model_id value to write in a single call.
     */
    void updateMelvavioCarModelId(List<Integer> ids, int eby_car_model_id);

    void deleteLiyangCarModelFeature(int id);

}
