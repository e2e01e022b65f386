/*
 * Thin service over the DAO for MechanicAppResource records: create, read by id, read by type,
 * read all, update and delete. Only create changes the data: it stamps the current time as the
 * creation time before inserting.
 */
package com.melvavio.service;

import com.melvavio.dao.MechanicAppResourceDao;
import com.melvavio.model.MechanicAppResource;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MechanicAppResourceService {
    @Autowired
    private MechanicAppResourceDao mechanicAppResourceDao;

    public void addMechanicAppResource(MechanicAppResource mechanicAppResource) {
        // Overwrites any creation time the caller set. update does not touch this field.
        mechanicAppResource.setCreateTime(new Date());
        mechanicAppResourceDao.addMechanicAppResource(mechanicAppResource);
    }

    public MechanicAppResource getMechanicAppResource(int id) {
        return mechanicAppResourceDao.getMechanicAppResource(id);
    }

    /**
     * Returns a single record, so if several records share a type, the DAO decides which one is
     * returned.
     */
    public MechanicAppResource getMechanicAppResourceByType(int type) {
        return mechanicAppResourceDao.getMechanicAppResourceByType(type);
    }

    public List<MechanicAppResource> getAllMechanicAppResource() {
        return mechanicAppResourceDao.getAllMechanicAppResource();
    }

    public void updateMechanicAppResource(MechanicAppResource mechanicAppResource) {
        mechanicAppResourceDao.updateMechanicAppResource(mechanicAppResource);
    }

    public void deleteMechanicAppResource(int id) {
        mechanicAppResourceDao.deleteMechanicAppResource(id);
    }
}
