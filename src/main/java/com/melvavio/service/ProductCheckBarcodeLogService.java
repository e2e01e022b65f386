/*
 * Stores and reads product check barcode log records through the injected
 * ProductCheckBarcodeLogDao, passing each single-record call straight through. The batch lookup by
 * ids short-circuits on a null or empty list and returns a fresh empty list, so the DAO only
 * receives non-empty id lists from it.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductCheckBarcodeLogDao;
import com.melvavio.model.ProductCheckBarcodeLog;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品盘点商品条码日志服务
 */
@Service
public class ProductCheckBarcodeLogService {

    /**
     * Injected by Spring; it is the only dependency, and each public method calls it at most once.
     */
    @Autowired
    private ProductCheckBarcodeLogDao productCheckBarcodeLogDao;

    /**
     * 新增商品盘点商品条码日志
     * @param productCheckBarcodeLog
     *                  商品盘点商品条码日志实体
     */
    public void addProductCheckBarcodeLog(ProductCheckBarcodeLog productCheckBarcodeLog) {
		productCheckBarcodeLogDao.addProductCheckBarcodeLog(productCheckBarcodeLog);
    }

    /**
     * 根据ID获取商品盘点商品条码日志信息
     * @param id
     *      商品盘点商品条码日志ID
     * @return  商品盘点商品条码日志实体
     */
    public ProductCheckBarcodeLog getProductCheckBarcodeLog(int id) {
		return productCheckBarcodeLogDao.getProductCheckBarcodeLog(id);
    }

    /**
     * 获取所有商品盘点商品条码日志信息
     * @return  返回所有商品盘点商品条码日志
     */
    public List<ProductCheckBarcodeLog> getAllProductCheckBarcodeLogs() {
		return productCheckBarcodeLogDao.getAllProductCheckBarcodeLogs();
    }

    
	/**
	 * 根据IDs获取商品盘点商品条码日志信息
	 * @param ids 商品盘点商品条码日志id 集合
	 * @return 返回所有商品盘点商品条码日志
	 */
	public List<ProductCheckBarcodeLog> getProductCheckBarcodeLogs(List<Integer> ids) {
		// Returns a new ArrayList instead of null, so callers can loop over the result directly.
		// An input of null or [] yields [] and skips the DAO call, while [3, 7] goes to the DAO
		// unchanged.
		if(ids == null || ids.isEmpty())
			return new ArrayList<ProductCheckBarcodeLog>();
		return productCheckBarcodeLogDao.getProductCheckBarcodeLogs(ids);
	}
	
    /**
     * 更新商品盘点商品条码日志信息
     * @param productCheckBarcodeLog
     *                  商品盘点商品条码日志实体
     */
    public void updateProductCheckBarcodeLog(ProductCheckBarcodeLog productCheckBarcodeLog) {
		productCheckBarcodeLogDao.updateProductCheckBarcodeLog(productCheckBarcodeLog);
    }

    /**
     * 根据ID删除商品盘点商品条码日志信息
     * @param id
     *      商品盘点商品条码日志ID
     */
    public void deleteProductCheckBarcodeLog(int id) {
		productCheckBarcodeLogDao.deleteProductCheckBarcodeLog(id);
    }
    
}
