/*
 * MyBatis mapper for receive list items: CRUD by item id, all items, items by id list, and one
 * list's items.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseReceiveListItem;

import java.util.List;

import org.apache.ibatis.annotations.Select;

@MyBatisRepository
public interface WarehouseReceiveListItemDao {


    /**
     * Unpadded comma list of eleven columns, so adding it to SQL text needs spaces around it.
     */
    public static final String ALL_COLUMNS = "id ,receive_list_id,barcode,count,expect_count,product_cate,product_cate_name,product_brand,product_brand_name,product_name,product_model";

    public void addWarehouseReceiveListItem(WarehouseReceiveListItem item);

    public WarehouseReceiveListItem getWarehouseReceiveListItem(int id);

    public List<WarehouseReceiveListItem> getAllWarehouseReceiveListItems();

    /**
     * Uses select *, so it returns every column, and #{id} binds the lone int argument.
     */
    @Select("select * from eby_warehouse_receive_list_item where receive_list_id = #{id}")
    public List<WarehouseReceiveListItem> getAllReceiveListItemsByListId(int id);

    public List<WarehouseReceiveListItem> getWarehouseReceiveListItems(List<Integer> ids);

    public void updateWarehouseReceiveListItem(WarehouseReceiveListItem item);

    public void deleteWarehouseReceiveListItem(int id);


}
