/*
 * Reads and writes ProductCheckLog records by passing each call to the injected
 * ProductCheckLogDao, including a lookup of the last log for a product in a warehouse. Only the
 * id-list lookup has logic of its own: a null or empty list is answered with a new empty list,
 * without a DAO call.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductCheckLogDao;
import com.melvavio.model.ProductCheckLog;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品盘点商品条码日志服务
 */
@Service
public class ProductCheckLogService {

    @Autowired
    private ProductCheckLogDao productCheckLogDao;

    /**
     * 新增商品盘点商品条码日志
     * @param productCheckLog
     *                  商品盘点商品条码日志实体
     */
    public void addProductCheckLog(ProductCheckLog productCheckLog) {
		productCheckLogDao.addProductCheckLog(productCheckLog);
    }

    /**
     * 根据ID获取商品盘点商品条码日志信息
     * @param id
     *      商品盘点商品条码日志ID
     * @return  商品盘点商品条码日志实体
     */
    public ProductCheckLog getProductCheckLog(int id) {
		return productCheckLogDao.getProductCheckLog(id);
    }

    /**
     * 根据产品ID与仓库ID获取商品盘点商品条码日志信息
     * @param productId
     *                  商品ID
     * @param warehouseId
     *                  仓库ID
     * @return  商品盘点商品条码日志实体
     */
    public ProductCheckLog getLastProductCheckLog(int productId, int warehouseId) {
		// Both ids go to the DAO in the order productId, warehouseId. Which log counts as last,
		// and what comes back when none exists, is decided by the DAO.
		return productCheckLogDao.getLastProductCheckLog(productId,warehouseId);
    }

    /**
     * 获取所有商品盘点商品条码日志信息
     * @return  返回所有商品盘点商品条码日志
     */
    public List<ProductCheckLog> getAllProductCheckLogs() {
		return productCheckLogDao.getAllProductCheckLogs();
    }

    
	/**
	 * 根据IDs获取商品盘点商品条码日志信息
	 * @param ids 商品盘点商品条码日志id 集合
	 * @return 返回所有商品盘点商品条码日志
	 */
	public List<ProductCheckLog> getProductCheckLogs(List<Integer> ids) {
		// Returning a fresh ArrayList keeps the result non-null for empty input, so ids = [] gives
		// [] while ids = [5] is queried.
		if(ids == null || ids.isEmpty())
			return new ArrayList<ProductCheckLog>();
		return productCheckLogDao.getProductCheckLogs(ids);
	}
	
    /**
     * 更新商品盘点商品条码日志信息
     * @param productCheckLog
     *                  商品盘点商品条码日志实体
     */
    public void updateProductCheckLog(ProductCheckLog productCheckLog) {
		productCheckLogDao.updateProductCheckLog(productCheckLog);
    }

    /**
     * 根据ID删除商品盘点商品条码日志信息
     * @param id
     *      商品盘点商品条码日志ID
     */
    public void deleteProductCheckLog(int id) {
		productCheckLogDao.deleteProductCheckLog(id);
    }
    
}
