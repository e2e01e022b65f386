/*
 * Maps rows of eby_baoyang_item through MyBatis annotations. An insert writes the generated id
 * back onto the passed object, reads use FIELDS to alias columns to bean properties, and update
 * and delete address a row by id.
 */
package com.melvavio.dao;

import com.melvavio.model.c.checkreport.BaoyangItem;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface BaoyangItemDao {

	/**
	 * Shared select list. Each alias renames a snake_case column to its property, e.g. chebao_id
	 * becomes chebaoId.
	 */
	static final String FIELDS = " id,name name,category category, chebao_id chebaoId ";
	
	
	@Insert("insert into eby_baoyang_item(name,category, chebao_id) values(#{name},#{category}, #{chebaoId})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void addBaoyangItem(BaoyangItem baoyangItem);
	
	@Select("select " + FIELDS +  " from eby_baoyang_item where id = #{id}")
	public BaoyangItem getBaoyangItem(int id);
	
	@Select("select " + FIELDS +  " from eby_baoyang_item where chebao_id = #{id}")
	public BaoyangItem getBaoyangItemByCheBao(int id);
	
	/**
	 * chebao_id is not in the SET list, so the link set at insert stays as it was.
	 */
	@Update("update eby_baoyang_item set name=#{name},category=#{category} where id=#{id}")
	public void updateBaoyangItem(BaoyangItem baoyangItem);
	
	@Delete("delete from eby_baoyang_item where\tid=#{id}")
	public void deleteBaoyangItem(int id);
	
	
}
