/*
 * Manual client that uses the factory's out-warehouse proxy to request the picking order list for
 * warehouse 102 on a given date, then prints each order id.
 */
package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.IOutWarehouseAdapter;
import com.melvavio.cxf.model.PickingOrderResultWS;
import com.melvavio.cxf.model.PickingOrderWS;

import java.util.List;

public class OutWarehouseAdapterClient {

	public static void main(String[] args) {
		IOutWarehouseAdapter adapter = CXFClientFactory.getInstance("ws.warehouse.example").getOutWarehouseAdapter();
		PickingOrderResultWS orderResultWS = adapter.getOrderListForPicking(102, "2015-05-12", -1);

		List<PickingOrderWS> orderWSList = orderResultWS.getOrderWSList();
		for (PickingOrderWS orderWS : orderWSList) {
			System.out.println(orderWS.getOrderId());
		}
	}

}
