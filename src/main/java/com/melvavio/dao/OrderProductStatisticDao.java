/*
 * Builds product statistics in two steps: searchOrderIds picks order ids by city, warehouse and
 * time window, and those ids then feed the paged searchProducts and its total,
 * searchProductsCount.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderProductStatistic;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface OrderProductStatisticDao {

    List<Integer> searchOrderIds(@Param("cityId") int cityId,
                                 @Param("warehouseId") long warehouseId,
                                 @Param("start") Date start,
                                 @Param("end") Date end);

    List<OrderProductStatistic> searchProducts(@Param("list") List<Integer> orderIds, @Param("limit") int limit, @Param("size") int pageSize);

    int searchProductsCount(List<Integer> orderIds);
}
