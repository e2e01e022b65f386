/*
 * Handles product check records through the injected ProductCheckEntityDao. On single-record reads
 * it fills in the warehouse name by looking up the record's warehouse id through WareHouseService.
 * The other reads and all writes go straight to the DAO, so records from getAllProductCheckEntitys
 * or getProductCheckEntitys get no name from this class. The id-list lookup returns an empty list
 * without querying when given null or no ids.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductCheckEntityDao;
import com.melvavio.model.ProductCheckEntity;
import com.melvavio.model.WareHouse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品盘点实体（盘点历史）服务
 */
@Service
public class ProductCheckEntityService {

    @Autowired
    private ProductCheckEntityDao productCheckEntityDao;
    
    /**
     * Used only by getProductCheckEntity to resolve warehouse names.
     */
    @Autowired
    private WareHouseService wareHouseService;

    /**
     * 新增商品盘点实体（盘点历史）
     * @param productCheckEntity
     *                  商品盘点实体（盘点历史）实体
     */
    public void addProductCheckEntity(ProductCheckEntity productCheckEntity) {
		productCheckEntityDao.addProductCheckEntity(productCheckEntity);
    }

    /**
     * 根据ID获取商品盘点实体（盘点历史）信息
     * @param id
     *      商品盘点实体（盘点历史）ID
     * @return  商品盘点实体（盘点历史）实体
     */
    public ProductCheckEntity getProductCheckEntity(int id) {
    	// The record is fetched first and the name is filled in only when it exists, so a missing
    	// id returns null with no warehouse lookup. A found record whose warehouse id matches no
    	// WareHouse gets an empty name rather than null.
    	ProductCheckEntity checkEntity = productCheckEntityDao.getProductCheckEntity(id);
    	if(checkEntity != null){
    		WareHouse wareHouse = wareHouseService.getWareHouse(checkEntity.getWarehouseId());
    		checkEntity.setWarehouseName(wareHouse == null? "" :wareHouse.getName());
    	}
		return checkEntity;
    }

    /**
     * 获取所有商品盘点实体（盘点历史）信息
     * @return  返回所有商品盘点实体（盘点历史）
     */
    public List<ProductCheckEntity> getAllProductCheckEntitys() {
		return productCheckEntityDao.getAllProductCheckEntitys();
    }

    
	/**
	 * 根据IDs获取商品盘点实体（盘点历史）信息
	 * @param ids 商品盘点实体（盘点历史）id 集合
	 * @return 返回所有商品盘点实体（盘点历史）
	 */
	public List<ProductCheckEntity> getProductCheckEntitys(List<Integer> ids) {
		if(ids == null || ids.isEmpty())
			return new ArrayList<ProductCheckEntity>();
		return productCheckEntityDao.getProductCheckEntitys(ids);
	}
	
    /**
     * 更新商品盘点实体（盘点历史）信息
     * @param productCheckEntity
     *                  商品盘点实体（盘点历史）实体
     */
    public void updateProductCheckEntity(ProductCheckEntity productCheckEntity) {
		productCheckEntityDao.updateProductCheckEntity(productCheckEntity);
    }

    /**
     * 根据ID删除商品盘点实体（盘点历史）信息
     * @param id
     *      商品盘点实体（盘点历史）ID
     */
    public void deleteProductCheckEntity(int id) {
		productCheckEntityDao.deleteProductCheckEntity(id);
    }
    
}
