/*
 * Reads and writes one assignment-status row per city and serve day through the DAO, and answers
 * two yes/no checks from its numeric status.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.AssignStatusDao;
import com.melvavio.model.orderassign.AssignStatus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AssignStatusService {
	@Autowired
	private AssignStatusDao assignStatusDao;
	
	public boolean hasReassignUploaded(int cityId, String serveDay){
		AssignStatus assignStatus = getAssignStatusByDay(cityId, serveDay);
		// A missing row counts as false; only status 2 gives true.
		if(assignStatus != null && assignStatus.getStatus() == 2){
			return true;
		} else {
			return false;
		}
	}
	
	public boolean hasUploadWorker(int cityId, String serveDay){
		AssignStatus assignStatus = getAssignStatusByDay(cityId, serveDay);
		// Any status of 1 or more counts, so a day with status 2 also answers true here.
		if(assignStatus != null && assignStatus.getStatus() >= 1){
            return true;
        } else {
            return false;
        }
	}
	
	public void setStatus(int cityId, String serveDay, int status){
		AssignStatus assignStatus = getAssignStatusByDay(cityId, serveDay);
		// Without a row for the city and day, a new one is inserted with the given status;
		// otherwise only the existing row's status is changed and updated.
		if(assignStatus == null){
			assignStatus = new AssignStatus();
			assignStatus.setCityId(cityId);
			assignStatus.setServeDay(serveDay);
			assignStatus.setStatus(status);
			addAssignStatus(assignStatus);
		} else {
			assignStatus.setStatus(status);
			updateAssignStatus(assignStatus);
		}
	}

    public void addAssignStatus(AssignStatus assignStatus) {
        assignStatusDao.addAssignStatus(assignStatus);
    }
    
    public AssignStatus getAssignStatus(int id) {
        return assignStatusDao.getAssignStatus(id);
    }
    
    public AssignStatus getAssignStatusByDay(int cityId, String serveDay){
        return assignStatusDao.getAssignStatusByDay(cityId, serveDay);
    }

    public void updateAssignStatus(AssignStatus assignStatus) {
        assignStatusDao.updateAssignStatus(assignStatus);
    }
    
    public void deleteAssignStatus(int id){
        assignStatusDao.deleteAssignStatus(id);
    }
}
