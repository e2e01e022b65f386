/*
 * Manual client that fetches one special-out order for warehouse 101, builds a delivery for it
 * with three barcode lines and submits it. It prints the result code and reason.
 */
package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.ISpecialOutWarehouseAdapter;
import com.melvavio.cxf.model.SpecialOutDeliveryItemWS;
import com.melvavio.cxf.model.SpecialOutDeliveryResultWS;
import com.melvavio.cxf.model.SpecialOutDeliveryWS;
import com.melvavio.cxf.model.SpecialOutWS;

import java.util.ArrayList;
import java.util.List;

public class SpecialOutWarehouseAdapterClient {

	public static void main(String[] args) {
		ISpecialOutWarehouseAdapter adapter = CXFClientFactory.getInstance("localhost:8080").getSpecialOutWarehouseAdapter();
		SpecialOutWS specialOutWS = adapter.getWarehouseSpecialOut(101, "2EA7FF54F62D401F");

		//提交出库
		SpecialOutDeliveryWS specialOutDeliveryWS = new SpecialOutDeliveryWS();
		// The delivery is tied to the fetched order by copying its voucher id and id.
		specialOutDeliveryWS.setVoucherId(specialOutWS.getVoucherId());
		specialOutDeliveryWS.setId(specialOutWS.getId());
		List<SpecialOutDeliveryItemWS> specialOutItems = new ArrayList<>(0);

		SpecialOutDeliveryItemWS delItem1 = new SpecialOutDeliveryItemWS();
		delItem1.setBarcode("10115011410010001510");
		delItem1.setCount(2);
		specialOutItems.add(delItem1);

		SpecialOutDeliveryItemWS delItem2 = new SpecialOutDeliveryItemWS();
		delItem2.setBarcode("10114123110010001512");
		delItem2.setCount(2);
		specialOutItems.add(delItem2);

		// This line repeats the first item's barcode, so the service receives two lines for it,
		// with counts 2 and 1.
		SpecialOutDeliveryItemWS delItem3 = new SpecialOutDeliveryItemWS();
		delItem3.setBarcode("10115011410010001510");
		delItem3.setCount(1);
		specialOutItems.add(delItem3);

		specialOutDeliveryWS.setSpecialOutItems(specialOutItems);

		// Submits against the same warehouse 101 used for the lookup.
		SpecialOutDeliveryResultWS result = adapter.submitWarehouseSpecialOut(101, specialOutDeliveryWS);
		System.out.println(result.getResult());
		System.out.println(result.getReason());
	}
}
