/*
 * Manages extended attribute records for product categories by forwarding create, read, update and
 * delete calls to the injected ProductCateExtAttrDao. Only the batch lookup adds logic: it returns
 * an empty list itself when given no ids, so the DAO is not asked to query with a null or empty id
 * list.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductCateExtAttrDao;
import com.melvavio.model.ProductCateExtAttr;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品分类表扩展属性表服务
 */
@Service
public class ProductCateExtAttrService {

    /**
     * Set by Spring field injection; the class holds no other state.
     */
    @Autowired
    private ProductCateExtAttrDao productCateExtAttrDao;

    /**
     * 新增商品分类表扩展属性表
     * @param productCateExtAttr
     *                  商品分类表扩展属性表实体
     */
    public void addProductCateExtAttr(ProductCateExtAttr productCateExtAttr) {
		productCateExtAttrDao.addProductCateExtAttr(productCateExtAttr);
    }

    /**
     * 根据ID获取商品分类表扩展属性表信息
     * @param id
     *      商品分类表扩展属性表ID
     * @return  商品分类表扩展属性表实体
     */
    public ProductCateExtAttr getProductCateExtAttr(int id) {
		return productCateExtAttrDao.getProductCateExtAttr(id);
    }

    /**
     * 获取所有商品分类表扩展属性表信息
     * @return  返回所有商品分类表扩展属性表
     */
    public List<ProductCateExtAttr> getAllProductCateExtAttrs() {
		return productCateExtAttrDao.getAllProductCateExtAttrs();
    }


	/**
	 * 根据IDs获取商品分类表扩展属性表信息
	 * @param ids 商品分类表扩展属性表id 集合
	 * @return 返回对应的商品分类表扩展属性表
	 */
	public List<ProductCateExtAttr> getProductCateExtAttrs(List<Integer> ids) {
		// Null and empty input both give a new mutable ArrayList rather than null, so callers can
		// iterate the result without a null check. For example, an empty ids list returns []
		// without touching the DAO, while [1, 2] is passed on as is.
		if(ids == null || ids.isEmpty())
			return new ArrayList<ProductCateExtAttr>();
		return productCateExtAttrDao.getProductCateExtAttrs(ids);
	}

    /**
     * 更新商品分类表扩展属性表信息
     * @param productCateExtAttr
     *                  商品分类表扩展属性表实体
     */
    public void updateProductCateExtAttr(ProductCateExtAttr productCateExtAttr) {
		productCateExtAttrDao.updateProductCateExtAttr(productCateExtAttr);
    }

    /**
     * 根据ID删除商品分类表扩展属性表信息
     * @param id
     *      商品分类表扩展属性表ID
     */
    public void deleteProductCateExtAttr(int id) {
		productCateExtAttrDao.deleteProductCateExtAttr(id);
    }

}
