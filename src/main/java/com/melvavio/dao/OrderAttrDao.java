/*
 * Stores per-order attributes, here a coupon code, in eby_order_attr with annotation SQL: insert,
 * lookup by one or many order ids, and update.
 */
package com.melvavio.dao;

import com.melvavio.model.OrderAttr;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface OrderAttrDao {

	String FIELDS = " id, order_id,coupon_code  ";

	/**
	 * useGeneratedKeys writes the new id into orderAttr.id after the insert.
	 */
	@Insert("insert into eby_order_attr(order_id,coupon_code) values(#{orderId},#{couponCode})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	void insert(OrderAttr orderAttr);

	@Select("select " + FIELDS
			+ " from eby_order_attr where order_id = #{orderId}")
	OrderAttr getByOrderId(int orderId);

	/**
	 * orderIds is a comma-separated string that the bind splits into a list, one placeholder per
	 * piece, so "3,7,12" becomes in (?,?,?). Pieces go in as untrimmed strings, and an empty
	 * string yields one empty piece.
	 */
	@Select("<script><bind name='orderIdList' value='orderIds.split(\",\")'/>select " + FIELDS
			+ " from eby_order_attr where order_id in "
			+ "<foreach collection='orderIdList' item='orderIdItem' open='(' separator=',' close=')'>#{orderIdItem}</foreach>"
			+ "</script>")
	List<OrderAttr> getAttrsByOrderIds(@Param("orderIds")String orderIds);

	/**
	 * Changes only coupon_code and matches on the attribute row id, not on order_id.
	 */
	@Update("update eby_order_attr set coupon_code=#{couponCode} where id=#{id}")
	void update(OrderAttr orderAttr);

}
