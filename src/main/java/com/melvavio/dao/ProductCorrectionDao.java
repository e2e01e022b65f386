/*
 * Declares access to product correction records: listed in full, by order, by order creation time,
 * or in pages with a matching total; searched with a parameter object; and added.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductCorrection;
import com.melvavio.model.ProductCorrectionSearchParams;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface ProductCorrectionDao {
	List<ProductCorrection> getAllProductCorrectionList();

	List<ProductCorrection> getProductCorrectionByOrderId(int orderId);

	/**
	 * 根据订单创建时间来获取产品校正单。
	 * @param createTime 订单创建时间
	 * @return
	 */
	public List<ProductCorrection> getProductCorrectionByOrderCreateTime(String createTime);

	public List<ProductCorrection> getProductCorrectionList(@Param("start") int start, @Param("limit") int limit);

	public int getProductCorrectionCount();

	/**
	 * Unlike getProductCorrectionList, this pairs the start and limit paging with a search
	 * parameter object.
	 */
	public List<ProductCorrection> getSearchProductCorrections(ProductCorrectionSearchParams searchParams, int start, int limit);

	public void addProductionCorrect(ProductCorrection productCorrection);

}
