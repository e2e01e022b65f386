/*
 * Manages ProductCheckScan records by forwarding calls to the injected ProductCheckScanDao,
 * including a query for all scans that belong to one check id. The batch lookup by ids is the one
 * method with logic of its own: it returns a new empty list for null or empty input instead of
 * calling the DAO.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductCheckScanDao;
import com.melvavio.model.ProductCheckScan;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品扫描枪信息服务
 */
@Service
public class ProductCheckScanService {

    @Autowired
    private ProductCheckScanDao productCheckScanDao;

    /**
     * 新增商品扫描枪信息
     * @param productCheckScan
     *                  商品扫描枪信息实体
     */
    public void addProductCheckScan(ProductCheckScan productCheckScan) {
		productCheckScanDao.addProductCheckScan(productCheckScan);
    }

    /**
     * 根据ID获取商品扫描枪信息信息
     * @param id
     *      商品扫描枪信息ID
     * @return  商品扫描枪信息实体
     */
    public ProductCheckScan getProductCheckScan(int id) {
		return productCheckScanDao.getProductCheckScan(id);
    }

    /**
     * 获取所有商品扫描枪信息信息
     * @return  返回所有商品扫描枪信息
     */
    public List<ProductCheckScan> getAllProductCheckScans() {
		return productCheckScanDao.getAllProductCheckScans();
    }

    /**
     * 根据盘点ID获取所有商品扫描枪信息信息
     * @return  返回所有商品扫描枪信息
     */
    public List<ProductCheckScan> getProductCheckScanByCheckId(int checkId) {
		// checkId is passed as given; the list that comes back, and whether it may be empty, is up
		// to the DAO.
		return productCheckScanDao.getProductCheckScanByCheckId(checkId);
    }
    
	/**
	 * 根据IDs获取商品扫描枪信息信息
	 * @param ids 商品扫描枪信息id 集合
	 * @return 返回所有商品扫描枪信息
	 */
	public List<ProductCheckScan> getProductCheckScans(List<Integer> ids) {
		// The guard gives callers a non-null, modifiable list when there is no input. For example,
		// null returns [] while [2, 4] is sent to the DAO unchanged.
		if(ids == null || ids.isEmpty())
			return new ArrayList<ProductCheckScan>();
		return productCheckScanDao.getProductCheckScans(ids);
	}
	
    /**
     * 更新商品扫描枪信息信息
     * @param productCheckScan
     *                  商品扫描枪信息实体
     */
    public void updateProductCheckScan(ProductCheckScan productCheckScan) {
		productCheckScanDao.updateProductCheckScan(productCheckScan);
    }

    /**
     * 根据ID删除商品扫描枪信息信息
     * @param id
     *      商品扫描枪信息ID
     */
    public void deleteProductCheckScan(int id) {
		productCheckScanDao.deleteProductCheckScan(id);
    }
    
}
