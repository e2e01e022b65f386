/*
 * JAX-WS contract in namespace entry-warehouse for inbound goods: look up one voucher or all open
 * vouchers of a warehouse, then submit delivered counts either as a put-away
 * (submitWarehouseEntry) or as a receipt (submitWarehouseReceive). Both submissions take the same
 * delivery type and return the same result type.
 */
package com.melvavio.cxf.adapter;

import com.melvavio.cxf.model.EntryDeliveryResultWS;
import com.melvavio.cxf.model.WareHouseEntryDeliveryWS;
import com.melvavio.cxf.model.WarehouseEntryWS;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace ="entry-warehouse")
public interface IEntryWarehouseAdapter {
	public WarehouseEntryWS getWarehouseEntry(
			@WebParam(name = "warehouseId")
			int warehouseId,
			@WebParam(name = "voucherId")
			String voucherId);
	public List<WarehouseEntryWS> getAllWarehouseEntry(
			@WebParam(name = "warehouseId")
			int warehouseId);

	public EntryDeliveryResultWS submitWarehouseEntry(
			@WebParam(name = "warehouseId")
			int warehouseId, 
			@WebParam(name = "delivery")
			WareHouseEntryDeliveryWS delivery);

	public EntryDeliveryResultWS submitWarehouseReceive(
			@WebParam(name = "warehouseId")
			int warehouseId, 
			@WebParam(name = "delivery")
			WareHouseEntryDeliveryWS delivery);

}
