/*
 * Stores the individual results of a check report in eby_check_items. Each row carries a check
 * item id and name, a unit value, an explanation, a suggestion and a part, and points to its
 * report through check_report_id. Rows are inserted one at a time with the generated id set back
 * on the object, and read singly by id or all together by report.
 */
package com.melvavio.dao;

import com.melvavio.model.c.checkreport.CheckItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface CheckItemDao {

	static final String FIELDS = " id,check_item_id checkItemId,check_item_name checkItemName,check_item_unit_value checkItemUnitValue,check_item_explain checkItemExplain,check_item_suggest checkItemSuggest,check_report_id checkReportId,check_item_part checkItemPart ";

	@Insert("insert into eby_check_items(check_item_id,check_item_name,check_item_unit_value,check_item_explain,check_item_suggest,check_report_id,check_item_part)"
	        + " values(#{checkItemId},#{checkItemName},#{checkItemUnitValue},#{checkItemExplain},#{checkItemSuggest},#{checkReportId},#{checkItemPart})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void addCheckItem(CheckItem checkItem);

	@Select("select " + FIELDS  + " from eby_check_items where id = #{id}")
	public CheckItem getCheckItem(int id);

	/**
	 * MyBatis returns an empty list, not null, when the report has no items.
	 */
	@Select("select " + FIELDS  + " from eby_check_items where check_report_id = #{checkReportId}")
	public List<CheckItem> getCheckReportItems(int checkReportId);

	/**
	 * check_report_id is rewritten too, so an update can move an item to another report.
	 */
	@Update("update eby_check_items set check_item_id=#{checkItemId},check_item_name=#{checkItemName},check_item_unit_value=#{checkItemUnitValue},"
			+ "check_item_explain=#{checkItemExplain},check_item_suggest=#{checkItemSuggest},check_report_id=#{checkReportId},"
	        + "check_item_part=#{checkItemPart} where id=#{id}")
	public void updateCheckItem(CheckItem checkItem);

	@Delete("delete from eby_check_items where\tid=#{id}")
	public void deleteCheckItem(int id);
}
