/*
 * Declares the MyBatis mapper for car-to-product relation rows: add, get one, get all or those in
 * an id list, update, and delete.
 */
package com.melvavio.dao;

import com.melvavio.model.LiyangCarProductRelation;

import java.util.List;

@MyBatisRepository
public interface LiyangCarProductRelationDao {

    void addLiyangCarProductRelation(LiyangCarProductRelation liyangCarProductRelation);

    LiyangCarProductRelation getLiyangCarProductRelation(int id);

    List<LiyangCarProductRelation> getAllLiyangCarProductRelations();

    List<LiyangCarProductRelation> getLiyangCarProductRelations(List<Integer> ids);

    void updateLiyangCarProductRelation(LiyangCarProductRelation liyangCarProductRelation);

    void deleteLiyangCarProductRelation(int id);

}
