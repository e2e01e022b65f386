/*
 * JAX-WS contract in namespace out-warehouse for outbound picking and dispatch. It counts or lists
 * orders to pick for a warehouse on a service date passed as a String, with the list also taking a
 * batch id. It also fetches and picks specific orders by id, accepts picking feedback as a list,
 * and takes a dispatch delivery. Every operation is scoped by an int warehouseId, and each returns
 * a dedicated result wrapper rather than a raw list.
 */
package com.melvavio.cxf.adapter;

import com.melvavio.cxf.model.FeedbackResultWS;
import com.melvavio.cxf.model.OutDeliveryResultWS;
import com.melvavio.cxf.model.PickingFeedbackWS;
import com.melvavio.cxf.model.PickingOrderCountResultWS;
import com.melvavio.cxf.model.PickingOrderResultWS;
import com.melvavio.cxf.model.WareHouseOutDeliveryWS;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace ="out-warehouse")
public interface IOutWarehouseAdapter {

	public PickingOrderResultWS getOrderListForPicking(
			@WebParam(name = "warehouseId") 
			int warehouseId, 
			@WebParam(name = "serviceDate") 
			String serviceDate,
			@WebParam(name = "batchId") 
			int batchId);	

	public PickingOrderCountResultWS getOrderCountForPicking(
			@WebParam(name = "warehouseId") 
			int warehouseId,
			@WebParam(name = "serviceDate") 
			String serviceDate);	


	public PickingOrderResultWS getOrderInfoAndPick(
			@WebParam(name = "warehouseId") 
			int warehouseId, 
			@WebParam(name = "orderIds") 
			List<Integer> orderIds);

	public FeedbackResultWS pickingFeedback(
			@WebParam(name = "warehouseId") 
			int warehouseId, 
			@WebParam(name = "list") 
			List<PickingFeedbackWS> list);

	public OutDeliveryResultWS submitWarehouseOut(
			@WebParam(name = "warehouseId") 
			int warehouseId, 
			@WebParam(name = "outDelivery") 
			WareHouseOutDeliveryWS outDelivery);	

}
