/*
 * Keeps the catalogue of check item definitions in eby_check_item_define. Each definition has a
 * name, a parent_id and the ids of its check, suggestion and part units. Besides insert, read,
 * update and delete by id, it offers a full listing and an id-ordered page with a total count for
 * paging.
 */
package com.melvavio.dao;

import com.melvavio.model.c.checkreport.CheckItemDefine;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface CheckItemDefineDao {

	static final String FIELDS = " id,name name,parent_id parentId,check_item_unit_id checkItemUnitId,suggestion_unit_id suggestionUnitId,part_unit_id partUnitId ";

	@Insert("insert into eby_check_item_define(name,parent_id,check_item_unit_id,suggestion_unit_id,part_unit_id) values(#{name},#{parentId},#{checkItemUnitId},#{suggestionUnitId},#{partUnitId})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void addCheckItemDefine(CheckItemDefine checkItemDefine);
	
	@Select("select " + FIELDS +  " from eby_check_item_define where id = #{id}")
	public CheckItemDefine getCheckItemDefine(int id);
	
	@Select("select " + FIELDS +  " from eby_check_item_define")
	public List<CheckItemDefine> getAllCheckItemDefine();
	
	@Update("update eby_check_item_define set name=#{name},parent_id=#{parentId},check_item_unit_id=#{checkItemUnitId},suggestion_unit_id=#{suggestionUnitId},part_unit_id=#{partUnitId} where id=#{id}")
	public void updateCheckItemDefine(CheckItemDefine checkItemDefine);
	
	@Delete("delete from eby_check_item_define where\tid=#{id}")
	public void deleteCheckItemDefine(int id);

	/**
	 * Binds offset first, then row count, in LIMIT offset,count form, and orders by id so the
	 * pages follow a fixed order. For example, getDefines(20, 10) returns the 21st to 30th
	 * definitions by id.
	 */
	@Select("select " + FIELDS +  " from eby_check_item_define order by id limit #{param1},#{param2}")
	public List<CheckItemDefine> getDefines(int offset, int limit);
	
	/**
	 * Counts every row with no filter, matching the unfiltered getDefines pages.
	 */
	@Select("select count(*) from eby_check_item_define")
	public int countAll();
}
