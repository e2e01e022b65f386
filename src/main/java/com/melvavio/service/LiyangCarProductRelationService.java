/*
 * Thin service over the DAO for LiyangCarProductRelation records, offering create, read by id,
 * read all, read by a list of ids, update and delete. Each method passes straight to the DAO,
 * except the id-list read, which returns a new empty list for a null or empty list so the DAO is
 * never called with one.
 */
package com.melvavio.service;

import com.melvavio.dao.LiyangCarProductRelationDao;
import com.melvavio.model.LiyangCarProductRelation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LiyangCarProductRelationService {
    @Autowired
    private LiyangCarProductRelationDao liyangCarProductRelationDao;

    public void addLiyangCarProductRelation(LiyangCarProductRelation liyangCarProductRelation) {
        liyangCarProductRelationDao.addLiyangCarProductRelation(liyangCarProductRelation);
    }

    public LiyangCarProductRelation getLiyangCarProductRelation(int id) {
        return liyangCarProductRelationDao.getLiyangCarProductRelation(id);
    }

    public List<LiyangCarProductRelation> getAllLiyangCarProductRelations() {
        return liyangCarProductRelationDao.getAllLiyangCarProductRelations();
    }

    /**
     * The early return gives callers an empty list rather than null.
     */
    public List<LiyangCarProductRelation> getLiyangCarProductRelations(List<Integer> ids) {
        if(ids==null || ids.isEmpty()){
            return new ArrayList<>();
        }
        return liyangCarProductRelationDao.getLiyangCarProductRelations(ids);
    }

    public void updateLiyangCarProductRelation(LiyangCarProductRelation liyangCarProductRelation) {
        liyangCarProductRelationDao.updateLiyangCarProductRelation(liyangCarProductRelation);
    }

    public void deleteLiyangCarProductRelation(int id) {
        liyangCarProductRelationDao.deleteLiyangCarProductRelation(id);
    }
}
