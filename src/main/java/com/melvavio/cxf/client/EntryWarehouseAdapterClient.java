/*
 * Manual client that asks the entry-warehouse service for one entry of warehouse 102 by voucher
 * id. It prints the entry, then each product's barcode and count.
 */
package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.IEntryWarehouseAdapter;
import com.melvavio.cxf.model.EntryProductInfoWS;
import com.melvavio.cxf.model.WarehouseEntryWS;

public class EntryWarehouseAdapterClient {

	public static void main(String[] args) {
		IEntryWarehouseAdapter adapter = CXFClientFactory.getInstance("ws.warehouse.example").getEntryWarehouseAdapter();
		WarehouseEntryWS warehouseEntryWS = adapter.getWarehouseEntry(102, "08E1F2F5235A4659");
		System.out.println(warehouseEntryWS);
		for (EntryProductInfoWS productInfo : warehouseEntryWS.getProductInfos()) {

			System.out.println(productInfo.getBarcode() + "  " + productInfo.getCount());
		}

	}

}
