/*
 * Reads the category links of a service item through the DAO, either as full link records or as
 * bare category ids. Both methods pass the item id straight through.
 */
package com.melvavio.service.shop;

import com.melvavio.dao.ServiceItemCategoryDao;
import com.melvavio.model.ServiceItemCategory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceItemCategoryService {

    @Autowired
    private ServiceItemCategoryDao serviceItemCategoryDao;


    public List<ServiceItemCategory> getServiceItemCategoryByItem(int itemId) {
        return serviceItemCategoryDao.getServiceItemCategoryByItem(itemId);
    }

    public List<Integer> getCateIdByItem(int itemId) {
        return serviceItemCategoryDao.getCateIdByItem(itemId);
    }

}
