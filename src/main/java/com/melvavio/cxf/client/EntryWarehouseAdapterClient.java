package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.IEntryWarehouseAdapter;
import com.melvavio.cxf.model.EntryProductInfoWS;
import com.melvavio.cxf.model.WarehouseEntryWS;

public class EntryWarehouseAdapterClient {

	public static void main(String[] args) {
		IEntryWarehouseAdapter adapter = CXFClientFactory.getInstance("ws.warehouse.example").getEntryWarehouseAdapter();
		WarehouseEntryWS productList = adapter.getWarehouseEntry(102, "08E1F2F5235A4659");
		System.out.println(productList);
		for (EntryProductInfoWS s : productList.getProductInfos()) {

			System.out.println(s.getBarcode() + "  " + s.getCount());
		}

	}

}
