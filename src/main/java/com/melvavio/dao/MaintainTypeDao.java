/*
 * Reads, updates and deletes maintenance type rows in eby_maintain_type with annotation SQL; it
 * declares no insert.
 */
package com.melvavio.dao;

import com.melvavio.model.MaintainType;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mybatis sql
 * 
 * 
 */
@MyBatisRepository
public interface MaintainTypeDao {

	/**
	 * FIELDS starts and ends with a space, so "select" + FIELDS still yields valid SQL.
	 */
	String FIELDS = " id,name,nocate,open_city,serving_poses,update_time,is_open,share_photo_categories ";


	@Select("select " + FIELDS
			+ " from eby_maintain_type where id = #{id}")
	MaintainType getMaintainType(int id);

	/**
	 * Writes only name, nocate, open_city and serving_poses; update_time, is_open and
	 * share_photo_categories keep their stored values.
	 */
	@Update("update eby_maintain_type set name=#{name},nocate=#{nocate},open_city=#{openCity},serving_poses=#{servingPoses} where id=#{id}")
	void updateMaintainType(MaintainType maintainType);

	@Delete("delete from eby_maintain_type where id=#{id}")
	void deleteMaintainType(int id);

    /**
     * Returns only rows whose is_open equals 1, whereas selectAll below has no filter.
     */
    @Select("select" + FIELDS
            + " from eby_maintain_type where is_open=1")
    List<MaintainType> getOpenMaintainTypes();

	@Select("select" + FIELDS
			+ " from eby_maintain_type")
	List<MaintainType> selectAll();
}
