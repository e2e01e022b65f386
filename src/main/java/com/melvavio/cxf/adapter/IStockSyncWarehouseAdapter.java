/*
 * JAX-WS contract in namespace stock-sync-warehouse that takes a warehouse id and a list of
 * per-product stock entries and returns one sync result.
 */
package com.melvavio.cxf.adapter;

import com.melvavio.cxf.model.StockSyncProductWS;
import com.melvavio.cxf.model.StockSyncResultWS;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace ="stock-sync-warehouse")
public interface IStockSyncWarehouseAdapter {
	public StockSyncResultWS syncStock(
			@WebParam(name = "warehouseId")
			int warehouseId,
			@WebParam(name = "list")
			List<StockSyncProductWS> list);
}
