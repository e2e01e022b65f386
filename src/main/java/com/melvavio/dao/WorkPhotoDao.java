package com.melvavio.dao;

import com.melvavio.model.WorkPhoto;

import java.util.List;

/**
 * Mapper for work photos, grouped by order. getWorkPhotoByType narrows an order's photos by type,
 * taking orderId before type.
 */
@MyBatisRepository
public interface WorkPhotoDao {

    /**
     * 新增施工图片
     * @param workPhoto
     */
    public void addWorkPhoto(WorkPhoto workPhoto);

    /**
     * 通过id获取一条施工图片
     * @param id
     * @return
     */
    public WorkPhoto getWorkPhoto(int id);

    /**
     * 通过工单及类型获取施工图片
     * @param orderId
     * @param type
     * @return
     */
    public List<WorkPhoto> getWorkPhotoByType(int orderId, int type);

    /**
     * 通过工单获取所有照片
     * 
     * @param orderId
     * @return
     */
    public List<WorkPhoto> getWorkPhotoByOrderId(int orderId);

    /**
     * 更新施工图片
     * @param workPhoto
     */
    public void updateWorkPhoto(WorkPhoto workPhoto);

    /**
     * 通过id删除施工图片
     * @param id
     */
    public void deleteWorkPhoto(int id);
}
