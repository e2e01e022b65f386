/*
 * Stores key-value system parameters in eby_params using inline SQL. Values are read by key,
 * listed in full or by group, and rewritten in place.
 */
package com.melvavio.dao;

import com.melvavio.model.Params;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 静态系统参数
 */
@MyBatisRepository
public interface ParamsDao {
	final static String FIELDS = " id,ky,val,create_time,update_time,remark,groups ";

	@Select("select " + FIELDS + " from eby_params order by id desc")
	List<Params> getAllParamsList();

	/**
	 * The single String argument binds to #{realname} whatever its name, and matches any groups
	 * value that contains it as a substring.
	 */
	@Select("select " + FIELDS + " from eby_params "
			+ " where groups like concat('%',#{realname},'%')  order by id desc")
	List<Params> getParamsList(String groups);

	@Select("select distinct(groups) from eby_params")
	List<String> getAllGroups();

	/**
	 * Yields null when no row has the key.
	 */
	@Select("select val from eby_params where ky = #{ky}")
	String getValue(String ky);

	/**
	 * The placeholders are positional: #{0} is ky, #{1} is val and #{2} is now.
	 */
	@Update("update eby_params set val=#{1},update_time=#{2} where ky=#{0}")
	void setValue(String ky, String val, Date now);

	@Update("update eby_params set remark=#{1},groups=#{2} where ky=#{0}")
	void setParamsExtInfo(String ky, String remark, String groups);

	@Insert("insert into eby_params(ky,val, groups,remark,create_time) " +
			"values(#{ky},#{val}, #{groups}, #{remark},#{createTime})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	void addParams(Params params);

}
