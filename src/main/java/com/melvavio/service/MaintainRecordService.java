/*
 * Thin service over the DAO that creates, reads by id, updates and deletes MaintainRecord entries,
 * passing each call straight through without checks or changes.
 */
package com.melvavio.service;

import com.melvavio.dao.MaintainRecordDao;
import com.melvavio.model.MaintainRecord;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaintainRecordService {
    @Autowired
    private MaintainRecordDao maintainRecordDao;

    public void addMaintainRecord(MaintainRecord maintainRecord) {
        maintainRecordDao.addMaintainRecord(maintainRecord);
    }

    public MaintainRecord getMaintainRecord(int id) {
        return maintainRecordDao.getMaintainRecord(id);
    }

    public void updateMaintainRecord(MaintainRecord maintainRecord) {
        maintainRecordDao.updateMaintainRecord(maintainRecord);
    }

    public void deleteMaintainRecord(int id) {
        maintainRecordDao.deleteMaintainRecord(id);
    }
}
