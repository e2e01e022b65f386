/*
 * JAX-WS contract in namespace special-out-warehouse: fetch one special outbound voucher of a
 * warehouse by its String voucher id, then submit that voucher's delivery and get a result object
 * back.
 */
package com.melvavio.cxf.adapter;

import com.melvavio.cxf.model.SpecialOutDeliveryResultWS;
import com.melvavio.cxf.model.SpecialOutDeliveryWS;
import com.melvavio.cxf.model.SpecialOutWS;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace ="special-out-warehouse")
public interface ISpecialOutWarehouseAdapter {

	public SpecialOutWS getWarehouseSpecialOut(
			@WebParam(name = "warehouseId")
			int warehouseId,
			@WebParam(name = "voucherId")
			String voucherId);	
	
	public SpecialOutDeliveryResultWS submitWarehouseSpecialOut(
			@WebParam(name = "warehouseId") int warehouseId, 
			@WebParam(name = "delivery") SpecialOutDeliveryWS delivery);	
}
