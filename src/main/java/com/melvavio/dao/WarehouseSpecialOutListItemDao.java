package com.melvavio.dao;

import com.melvavio.model.WarehouseSpecialOutListItem;

import java.util.List;

@MyBatisRepository
public interface WarehouseSpecialOutListItemDao {


    public void addWarehouseSpecialOutListItem(WarehouseSpecialOutListItem item);

    public WarehouseSpecialOutListItem getWarehouseSpecialOutListItem(int id);

    public List<WarehouseSpecialOutListItem> getAllWarehouseSpecialOutListItems();

    public List<WarehouseSpecialOutListItem> getWarehouseSpecialItemsForOutList(int outListId);

    public List<WarehouseSpecialOutListItem> getWarehouseSpecialOutListItems(List<Integer> ids);

    public void updateWarehouseSpecialOutListItem(WarehouseSpecialOutListItem item);

    public void deleteWarehouseSpecialOutListItem(int id);

    /**
     * Returns the number of rows changed; 0 means no item matched barcode and outListId.
     */
    public int  returnWarehouseByBarcode(int returnCount,String barcode,int  outListId);

    /**
     * Same row count rule, matching by productId instead of barcode.
     */
    public int  returnWarehouseByProductId(int returnCount,int productId,int  outListId);


}
