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
     * Marks up to returnCount shipped items of outListId with this barcode as returned; returns the
     * number of rows changed, 0 meaning no item matched barcode and outListId.
     */
    public int  returnWarehouseByBarcode(int outListId,String barcode,int  returnCount);

    /**
     * Same row count rule, matching by productId instead of barcode.
     */
    public int  returnWarehouseByProductId(int outListId,int productId,int  returnCount);


}
