package com.melvavio.dao;

import com.melvavio.model.WarehouseToolsManagerItem;

import java.util.List;

@MyBatisRepository
public interface WarehouseToolsManagerItemDao {

    public List<WarehouseToolsManagerItem> getAllWarehouseToolsManagerItems();

    public List<WarehouseToolsManagerItem> getItemsByManagerId(int id);

    /**
     * Null when the manager and product pair is absent; an error when the pair matches several
     * rows.
     */
    public WarehouseToolsManagerItem getWarehouseToolsManagerItem(int managerId, int productId);

    public void updateWarehouseToolsManagerItem(WarehouseToolsManagerItem item);

    public void addWarehouseToolsManagerItem(WarehouseToolsManagerItem item);

}
