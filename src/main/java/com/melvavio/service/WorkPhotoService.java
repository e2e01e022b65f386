/*
 * Stores photos attached to work orders. When a record for the same order and photo type already
 * exists, addWorkPhoto replaces that record's photo instead of inserting a second record. The
 * other methods pass straight through to the DAO.
 */
package com.melvavio.service;

import com.melvavio.dao.WorkPhotoDao;
import com.melvavio.model.WorkPhoto;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkPhotoService {
    @Autowired
    private WorkPhotoDao workPhotoDao;

    public void addWorkPhoto(WorkPhoto workPhoto) {
        //判断订单同一类型图片只能上传一张
        List<WorkPhoto> workPhotos = getWorkPhotoByType(workPhoto.getOrderId(), workPhoto.getPhotoType());
        // If several records match, only the first one returned is updated. Only photoId changes,
        // so that record keeps its original createTime.
        if(workPhotos.size() > 0) {
            WorkPhoto existWorkPhoto = workPhotos.get(0);
            existWorkPhoto.setPhotoId(workPhoto.getPhotoId());
            workPhotoDao.updateWorkPhoto(existWorkPhoto);
        } else {
            // The creation time is stamped only on new records, never on replaced ones.
            workPhoto.setCreateTime(new Date());
            workPhotoDao.addWorkPhoto(workPhoto);
        }
    }

    public WorkPhoto getWorkPhoto(int id) {
        return workPhotoDao.getWorkPhoto(id);
    }

    public List<WorkPhoto> getWorkPhotoByType(int orderId, int photoType) {
        return workPhotoDao.getWorkPhotoByType(orderId, photoType);
    }

    public List<WorkPhoto> getWorkPhotoByOrderId(int orderId) {
        return workPhotoDao.getWorkPhotoByOrderId(orderId);
    }
    
    public void updateWorkPhoto(WorkPhoto workPhoto) {
        workPhotoDao.updateWorkPhoto(workPhoto);
    }

    public void deleteWorkPhoto(int id) {
        workPhotoDao.deleteWorkPhoto(id);
    }
}
