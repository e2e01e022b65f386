/*
 * Reports stock flow: a product's movements in one warehouse, paged with a total; its entries and
 * outputs from a start time; and the difference between two stock snapshots.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductFlow;
import com.melvavio.model.StockCompare;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 库存流水报表
 */
@MyBatisRepository
public interface ProductFlowDao {

	/**
	 * 获取产品某仓库库存流水列表
     */
	List<ProductFlow> getProductFlowList(@Param("productId") int productId, @Param("warehouseId") int warehouseId, @Param("start") int start, @Param("limit") int limit);
	
	/**
	 * Takes the filters of getProductFlowList without start and limit, giving the total for
	 * paging.
	 */
	int getProductFlowListCount(@Param("productId") int productId, @Param("warehouseId") int warehouseId);

	/**
	 * Takes the same product, warehouse and string startTime arguments as
	 * getProductOutListByProId, covering entries where that method covers outputs.
	 */
	List<ProductFlow> getProductEntryListByProId(@Param("productId") int productId, @Param("warehouseId") int warehouseId, @Param("startTime") String startTime);

	List<ProductFlow> getProductOutListByProId(@Param("productId") int productId, @Param("warehouseId") int warehouseId, @Param("startTime") String startTime);

	/**
	 * 库存快照差异
	 * @param curDBTableName
	 * @param curDate
	 * @param preDBTableName
	 * @param preDate
	 * @param warehouseId
	 * @param productId
	 * @return
	 */
	List<StockCompare> getAllProStockHisCompare(
			@Param("curDBTableName") String curDBTableName,
			@Param("curDate") String curDate,
			@Param("preDBTableName") String preDBTableName,
			@Param("preDate") String preDate,
			@Param("warehouseId") int warehouseId,
			@Param("productId") int productId);
}
