/*
 * Provides create, read, update and delete for work-photo categories. It can also group all
 * categories by their group id for display. getWorkPhotoGroup loads the full category list once
 * and builds the groups in memory.
 */
package com.melvavio.service;

import com.melvavio.dao.WorkPhotoCategoryDao;
import com.melvavio.model.WorkPhotoCategory;
import com.melvavio.model.WorkPhotoGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkPhotoCategoryService {
    @Autowired
    private WorkPhotoCategoryDao workPhotoCategoryDao;

    public void addWorkPhotoCategory(WorkPhotoCategory workPhotoCategory) {
        workPhotoCategoryDao.insert(workPhotoCategory);
    }

    public WorkPhotoCategory getWorkPhotoCategory(int id) {
        return workPhotoCategoryDao.getById(id);
    }

    public List<WorkPhotoCategory> getAllWorkPhotoCategories() {
        return workPhotoCategoryDao.selectAll();
    }
    
    /**
     * Builds one WorkPhotoGroup per nonzero groupId; categories with groupId 0 are left out. The
     * group name comes from the last category seen for that group. Result order follows HashMap
     * iteration. cateCount is set only after every category has been added, e.g. three categories
     * in group 2 plus one with groupId 0 give a single group with count 3.
     */
    public List<WorkPhotoGroup> getWorkPhotoGroup() {
        Map<Integer, WorkPhotoGroup> groupMap = new HashMap<>(16);
        List<WorkPhotoCategory> allCategory = this.getAllWorkPhotoCategories();
        for (WorkPhotoCategory workPhotoCategory : allCategory) {
            if (workPhotoCategory.getGroupId() == 0) {
                continue;
            }
            WorkPhotoGroup group = groupMap.get(workPhotoCategory.getGroupId());
            if (group == null) {
                group = new WorkPhotoGroup();
                groupMap.put(workPhotoCategory.getGroupId(), group);
            }
            group.getCategories().add(workPhotoCategory);
            group.setGroupId(workPhotoCategory.getGroupId());
            group.setGroupName(workPhotoCategory.getGroupName());
        }
        List<WorkPhotoGroup> result = new ArrayList<>(groupMap.values());
        for (WorkPhotoGroup group : result) {
            group.setCateCount(group.getCategories().size());
        }
        return result;
    }

    public void updateWorkPhotoCategory(WorkPhotoCategory workPhotoCategory) {
        workPhotoCategoryDao.update(workPhotoCategory);
    }

    public void deleteWorkPhotoCategory(int id) {
        workPhotoCategoryDao.deleteById(id);
    }
}
