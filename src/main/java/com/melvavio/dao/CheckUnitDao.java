/*
 * Keeps check units in eby_check_unit, each with a name, span, type, select type and warning
 * value. Units can be read singly, all at once, or in id-ordered pages with a row count. An insert
 * sets the generated id on the passed unit, and update and delete go by id.
 */
package com.melvavio.dao;

import com.melvavio.model.c.checkreport.CheckUnit;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface CheckUnitDao {

	/**
	 * Aliases turn columns into properties, e.g. check_item_unit_select_type becomes
	 * checkItemUnitSelectType. A property renamed on CheckUnit must be renamed here and in the
	 * insert and update.
	 */
	static final String FIELDS = " id,check_item_unit_name checkItemUnitName,check_item_unit_span checkItemUnitSpan,check_item_unit_type checkItemUnitType,check_item_unit_select_type checkItemUnitSelectType,warning_value warningValue ";

	@Insert("insert into eby_check_unit(check_item_unit_name,check_item_unit_span,check_item_unit_type,check_item_unit_select_type,warning_value)"
			+ " values(#{checkItemUnitName},#{checkItemUnitSpan},#{checkItemUnitType},#{checkItemUnitSelectType},#{warningValue})")
	@Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
	public void addCheckUnit(CheckUnit checkUnit);

	@Select("select " + FIELDS + " from eby_check_unit where id = #{id}")
	public CheckUnit getCheckUnit(int id);

	@Select("select " + FIELDS + " from eby_check_unit")
	public List<CheckUnit> getAllCheckUnit();

	@Update("update eby_check_unit set check_item_unit_name=#{checkItemUnitName},check_item_unit_span=#{checkItemUnitSpan},"
			+ "check_item_unit_type=#{checkItemUnitType},check_item_unit_select_type=#{checkItemUnitSelectType},"
			+ "warning_value=#{warningValue} where id=#{id}")
	public void updateCheckUnit(CheckUnit checkUnit);

	@Delete("delete from eby_check_unit where\tid=#{id}")
	public void deleteCheckUnit(int id);

	/**
	 * Offset comes first and limit second, e.g. getUnits(0, 15) returns the 15 lowest ids.
	 */
	@Select("select " + FIELDS + " from eby_check_unit order by id limit #{param1},#{param2}")
	public List<CheckUnit> getUnits(int offset, int limit);
	
	@Select("select count(*) from eby_check_unit")
	public int countAll();
}
