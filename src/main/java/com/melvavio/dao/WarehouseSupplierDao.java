/*
 * Lists every supplier with only its id and name columns, unfiltered and unpaged.
 */
package com.melvavio.dao;

import com.melvavio.model.WarehouseSupplier;

import java.util.List;

import org.apache.ibatis.annotations.Select;

@MyBatisRepository
public interface WarehouseSupplierDao {

    @Select("select id,name from eby_warehouse_supplier")
    public List<WarehouseSupplier> getAll();
}
