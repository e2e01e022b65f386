/*
 * Maps rows of eby_work_photo_category to WorkPhotoCategory objects through MyBatis annotation
 * SQL. It can insert a row, select one by id or all rows, update a row and delete one by id.
 */
package com.melvavio.dao;

import com.melvavio.model.WorkPhotoCategory;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@MyBatisRepository
public interface WorkPhotoCategoryDao  {

    /**
     * Shared column list for both selects; desc is backquoted because it is an SQL keyword.
     */
    public static final  String FIELDS= " id,`desc`, picture_count,group_id,group_name ";

    /**
     * The generated key from the id column is written back into the passed object's id property.
     */
    @Insert("insert into eby_work_photo_category(`desc`, picture_count,group_id,group_name) values(#{desc}, #{pictureCount}, #{groupId}, #{groupName})")
    @Options(useGeneratedKeys = true, keyColumn = "id", keyProperty = "id")
    public void insert(WorkPhotoCategory  workPhotoCategory);

    @Select("select "+FIELDS+" from eby_work_photo_category where id = #{id}")
    public  WorkPhotoCategory getById( int id);

    @Select("select "+FIELDS+" from eby_work_photo_category")
    public List<WorkPhotoCategory> selectAll();

    /**
     * Only desc and picture_count are written; group_id and group_name keep the values they were
     * inserted with.
     */
    @Update("update eby_work_photo_category set `desc`=#{desc}, picture_count = #{pictureCount} where id=#{id}")
    public void update(WorkPhotoCategory  workPhotoCategory);

    @Delete("delete from eby_work_photo_category where	id=#{id}")
    public void deleteById(int id);
}
