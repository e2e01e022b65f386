/*
 * Reads rows of eby_service_item_category for one item_id with inline @Select SQL, as whole
 * objects or only their cate_id values.
 */
package com.melvavio.dao;

import com.melvavio.model.ServiceItemCategory;

import java.util.List;

import org.apache.ibatis.annotations.Select;

@MyBatisRepository
public interface ServiceItemCategoryDao {

    /**
     * Implicitly public static final; the padding spaces keep the joined SQL valid, giving select
     * id,item_id,cate_id,seletable  from.
     */
    String FIELDS = " id,item_id,cate_id,seletable ";

    @Select("select " + FIELDS + " from eby_service_item_category where item_id = #{itemId}")
    public List<ServiceItemCategory> getServiceItemCategoryByItem(int itemId);

    @Select("select cate_id from eby_service_item_category where item_id = #{itemId}")
    public List<Integer> getCateIdByItem(int itemId);
}
