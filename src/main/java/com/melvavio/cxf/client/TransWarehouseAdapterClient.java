/*
 * Drives a warehouse-transfer service adapter from the command line. main obtains an adapter from
 * a factory bound to a host and runs the submit flow. That flow fetches a transfer, copies its
 * header fields into a delivery, attaches two fixed barcode lines and prints the service's result.
 * The other two helpers fetch transfers and print their sizes.
 */
package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.ITransWarehouseAdapter;
import com.melvavio.cxf.model.TransferDeliveryOutWS;
import com.melvavio.cxf.model.TransferDeliveryResultWS;
import com.melvavio.cxf.model.TransferDeliveryWS;
import com.melvavio.cxf.model.TransferWS;

import java.util.ArrayList;
import java.util.List;

public class TransWarehouseAdapterClient {

    public static void main(String[] args) {

        String host = "localhost:8080";
        // The factory is obtained for the given host, and the adapter it hands out is passed to
        // each helper.
        CXFClientFactory factory = CXFClientFactory.getInstance(host);
        ITransWarehouseAdapter warehouseAdapter = factory.getTransWarehouseAdapter();

        submitWarehouseTransfer(warehouseAdapter);

    }

    private static void submitWarehouseTransfer(ITransWarehouseAdapter warehouseAdapter) {

        // The same warehouse id 101 is used for the fetch and the submit, so the delivery refers
        // back to the fetched transfer. A null result would throw NullPointerException on the next
        // line.
        TransferWS transferWS = warehouseAdapter.getWarehouseTransfer(101, "2CD057670B5C4F5D");
        TransferDeliveryWS deliveryWS = new TransferDeliveryWS();
        // The header fields are copied one by one, so the delivery carries the transfer's own id,
        // voucher, time, remark and both warehouse ids.
        deliveryWS.setId(transferWS.getId());
        deliveryWS.setVoucherId(transferWS.getVoucherId());
        deliveryWS.setDeliveryTime(transferWS.getDeliveryTime());
        deliveryWS.setRemark(transferWS.getRemark());
        deliveryWS.setSourceWarehouseId(transferWS.getSourceWarehouseId());
        deliveryWS.setTargetWarehouseId(transferWS.getTargetWarehouseId());
        // The initial capacity of 0 just grows on add. The two lines below each send one unit of a
        // fixed barcode.
        List<TransferDeliveryOutWS> outWSList = new ArrayList<>(0);
        TransferDeliveryOutWS deliveryOutWS1 = new TransferDeliveryOutWS();
        deliveryOutWS1.setBarcode("10114123110010001514");
        deliveryOutWS1.setCount(1);
        outWSList.add(deliveryOutWS1);
        TransferDeliveryOutWS deliveryOutWS2 = new TransferDeliveryOutWS();
        deliveryOutWS2.setBarcode("10115011410010001510");
        deliveryOutWS2.setCount(1);
        outWSList.add(deliveryOutWS2);
        deliveryWS.setTransOuts(outWSList);
        TransferDeliveryResultWS resultWS = warehouseAdapter.submitWarehouseTransfer(101, deliveryWS);
        System.out.println(resultWS.getResult());

    }

    private static void getWarehouseTransfer(ITransWarehouseAdapter warehouseAdapter) {
        // This prints the size of the transfer's item list, which throws if the service returns a
        // transfer without items.
        TransferWS transferWS = warehouseAdapter.getWarehouseTransfer(101, "2CD057670B5C4F5D");
        System.out.println(transferWS.getTransItems().size());

    }

    private static void getAllWarehouseTransfer(ITransWarehouseAdapter warehouseAdapter) {
        List<TransferWS> transferWSList = warehouseAdapter.getAllWarehouseTransfer(101);
        System.out.println(transferWSList.size());
    }
}
