/*
 * JAX-WS contract in namespace trans-warehouse for stock transfers: fetch one transfer voucher of
 * a warehouse by voucher id, or all of its transfers, then submit a transfer delivery and get a
 * result object back.
 */
package com.melvavio.cxf.adapter;

import com.melvavio.cxf.model.TransferDeliveryResultWS;
import com.melvavio.cxf.model.TransferDeliveryWS;
import com.melvavio.cxf.model.TransferWS;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace ="trans-warehouse")
public interface ITransWarehouseAdapter {
	public TransferWS getWarehouseTransfer(
			@WebParam(name = "warehouseId")
			int warehouseId,
			@WebParam(name = "voucherId")
			String voucherId);
	
	public List<TransferWS> getAllWarehouseTransfer(@WebParam(name = "warehouseId")
			int warehouseId);
	public TransferDeliveryResultWS submitWarehouseTransfer(
			@WebParam(name = "warehouseId") int warehouseId, 
			@WebParam(name = "delivery") TransferDeliveryWS delivery);	
}
