/*
 * Declares access to order operation records, covering yearly and abort listings, per-status daily
 * counts, and two inline queries on eby_order_operation.
 */
package com.melvavio.dao;

import com.melvavio.model.ChangeCount;
import com.melvavio.model.OrderOperation;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Select;

@MyBatisRepository
public interface OrderOperationDao {

    public void add(OrderOperation order);

    public List<OrderOperation> getOperations(List<Integer> years);

    /**
     * 根据状态和日期获取对应的统计数量
     * @param status
     * @param day
     * @return
     */
    public List<ChangeCount> getCountByStatusAndDay(int status, String day);

    public List<OrderOperation> getByDayForStatistics(Date day);

    public List<OrderOperation> getAbortOperations(List<Integer> years);

    /**
     * Returns the order_id of every operation row whose userid is 0, one entry per row, so an
     * order appears once for each such row.
     */
    @Select("select order_id from eby_order_operation where userid=0")
    public List<Integer> getAllUserOrder();

    /**
     * 查询订单操作记录by order_id, status_n
     * @param orderId
     * @param statusN
     * @return
     */
    @Select("select * from eby_order_operation where order_id=#{param1} and status_n=#{param2}")
    public OrderOperation getByOrderidAndStatus(int orderId, int statusN);
}
