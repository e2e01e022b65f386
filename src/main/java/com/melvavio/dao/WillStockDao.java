package com.melvavio.dao;

import com.melvavio.model.WillStock;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisRepository
public interface WillStockDao {
    /**
     * 新增
     */
    public void addWillStock(WillStock willStock);

    /**
     * 通过id获取一条WillStock
     */
    public WillStock getWillStock(int id);

    /**
     * 通过日期获取预售
     * @param date
     * @return
     */
    public List<WillStock> getWillStockByDate(String date, int warehouseId);

    /**
     * 通过开始日期获取结束日期以及产品id获取之间的预售信息
     * @param start
     * @param end
     * @param productIdList
     * @return
     */
    public List<WillStock> getWillStockBetweenDates(String start, String end, List<Integer> productIdList, int warehouseId);

    /**
     * 通过日期及产品id获取场地预售
     * @param date
     * @param productId
     * @return
     */
    public WillStock getWillStockByDateProduct(String date, int productId, int warehouseId);

    /**
     * 通过产品id获取预售
     * @param productId
     * @return
     */
    public List<WillStock> getWillStockByProduct(int productId, int warehouseId);

    /**
     * 获取所有预售
     * @param limit 最多条数，0 表示不限
     * @return
     */
    public List<WillStock> getAllWillStocks(int limit);

    /**
     * 通过id列表获取预售
     * @param ids
     * @return
     */
    public List<WillStock> getWillStocks(List<Integer> ids);

    /**
     * 更新一条预售
     * @param willStock
     */
    public void updateWillStock(WillStock willStock);

    /**
     * 通过id删除一个预售
     * @param id
     */
    public void deleteWillStock(int id);

    /**
     * 查询预售列表
     * @param productName
     * @return
     */
    public List<WillStock> searchWillStock(@Param(value = "warehouseId")long warehouseId, @Param(value = "productCateId")int productCateId, @Param(value = "productName")String productName, @Param(value = "start")Date start, @Param(value = "end")Date end, @Param(value = "limit")int limit, @Param(value = "size")int size);

    /**
     * 查询预售总数量
     * @param productName
     * @return
     */
    public int searchWillStockCount(@Param(value = "warehouseId")long warehouseId, @Param(value = "productCateId")int productCateId, @Param(value = "productName")String productName, @Param(value = "start")Date start, @Param(value = "end")Date end);
}
