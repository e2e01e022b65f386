/*
 * Manual client that sends a three-line stock count for warehouse 102 to the stock-sync service
 * and prints the result code.
 */
package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.IStockSyncWarehouseAdapter;
import com.melvavio.cxf.model.StockSyncProductWS;
import com.melvavio.cxf.model.StockSyncResultWS;

import java.util.ArrayList;
import java.util.List;

public class StockSyncWarehouseAdapterClient {

	public static void main(String[] args) {
		IStockSyncWarehouseAdapter adapter = CXFClientFactory.getInstance("localhost:8080").getStockSyncWarehouseAdapter();
		List<StockSyncProductWS> list = new ArrayList<>(0);

		StockSyncProductWS p1 = new StockSyncProductWS();
		p1.setBarcode("10215010110010001510");
		p1.setCount(2);
		list.add(p1);

		// p2 repeats p1's barcode. StockSyncWarehouseAdapter sums such lines, here 2+1=3, giving
		// two scans for the three lines.
		StockSyncProductWS p2 = new StockSyncProductWS();
		p2.setBarcode("10215010110010001510");
		p2.setCount(1);
		list.add(p2);

		StockSyncProductWS p3 = new StockSyncProductWS();
		p3.setBarcode("10215052700010001511");
		p3.setCount(2);
		list.add(p3);

		StockSyncResultWS result = adapter.syncStock(102, list);
		System.out.println(result.getResult());

	}
}
