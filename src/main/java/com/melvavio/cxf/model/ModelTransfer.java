/*
 * Converts domain records into web-service DTOs: products, orders and their items, entry and
 * receive lists, transfers and special-out lists. Each single-object transfer overload returns
 * null for null input and otherwise copies a chosen subset of fields into a new DTO. The list
 * helpers return an empty list for null input, call the matching overload for each element and
 * drop null results. Special-out items are aggregated per product instead of mapped one to one.
 * Every method is static, and no state is shared between calls.
 */
package com.melvavio.cxf.model;

import com.melvavio.model.Order;
import com.melvavio.model.OrderItem;
import com.melvavio.model.Product;
import com.melvavio.model.WarehouseEntryList;
import com.melvavio.model.WarehouseEntryListItem;
import com.melvavio.model.WarehouseReceiveList;
import com.melvavio.model.WarehouseReceiveListItem;
import com.melvavio.model.WarehouseSpecialOutList;
import com.melvavio.model.WarehouseSpecialOutListItem;
import com.melvavio.model.WarehouseTransferList;
import com.melvavio.model.WarehouseTransferListItem;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.BarCode;
import com.melvavio.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelTransfer {


    /**
     * The category name lands in cateName. deprecated is always set to 0 whatever the source
     * product holds.
     */
    public static ProductWS transfer(Product product) {
        if (product == null) {
            return null;
        }
        ProductWS p = new ProductWS();
        p.setId(product.getId());
        p.setBrandName(product.getBrandName());
        p.setCateName(product.getCategoryName());
        p.setDeprecated(0);
        p.setModel(product.getModel());
        p.setName(product.getName());
        p.setCapacity(product.getCapacity());
        return p;
    }

    /**
     * The customer name and phone go through StringUtil.mosaicName and mosaicPhone instead of
     * being copied as they are. The other fields are copied directly.
     */
    public static PickingOrderWS transfer(Order order) {
        if (order == null) {
            return null;
        }
        PickingOrderWS orderWS = new PickingOrderWS();
        orderWS.setOrderId(order.getId());
        orderWS.setCustomerName(StringUtil.mosaicName(order.getCustomerName()));
        orderWS.setCustomerPhone(StringUtil.mosaicPhone(order.getCustomerPhone()));
        orderWS.setCarPlateNumber(order.getCarPlateNumber());
        orderWS.setMaintanceType(order.getMaintanceTypeName());
        orderWS.setServiceCar(order.getServiceCarName());
        orderWS.setCustomerCar(order.getCarModelName());
        orderWS.setRemark(order.getRemark());
        return orderWS;
    }

    /**
     * Only the product id and count are carried over. Other order-item fields are dropped.
     */
    public static PickingOrderItemWS transfer(OrderItem orderItem) {

        if (orderItem == null) {
            return null;
        }
        PickingOrderItemWS orderItemWS = new PickingOrderItemWS();

        orderItemWS.setProductId(orderItem.getProductId());
        orderItemWS.setCount(orderItem.getCount());
        return orderItemWS;
    }

    /**
     * The expected entry date becomes deliveryTime. Entry and receive lists both map to
     * WarehouseEntryWS with the same four fields.
     */
    public static WarehouseEntryWS transfer(WarehouseEntryList entryList) {
        if (entryList == null) {
            return null;
        }
        WarehouseEntryWS warehouseEntryWS = new WarehouseEntryWS();
        warehouseEntryWS.setRemark(entryList.getRemark());
        warehouseEntryWS.setDeliveryTime(entryList.getExpectEntryDate());
        warehouseEntryWS.setId(entryList.getId());
        warehouseEntryWS.setType(entryList.getType());
        return warehouseEntryWS;
    }

    public static EntryProductInfoWS transfer(WarehouseEntryListItem item) {
        if (item == null) {
            return null;
        }
        EntryProductInfoWS productInfoWS = new EntryProductInfoWS();
        productInfoWS.setBarcode(item.getBarcode());
        productInfoWS.setProductId(item.getProductId());
        // The expected count, not any actual count, becomes the DTO count.
        productInfoWS.setCount(item.getExpectCount());
        return productInfoWS;
    }

    public static WarehouseEntryWS transfer(WarehouseReceiveList receiveList) {
        if (receiveList == null) {
            return null;
        }
        WarehouseEntryWS warehouseEntryWS = new WarehouseEntryWS();
        warehouseEntryWS.setRemark(receiveList.getRemark());
        warehouseEntryWS.setDeliveryTime(receiveList.getExpectEntryDate());
        warehouseEntryWS.setId(receiveList.getId());
        warehouseEntryWS.setType(receiveList.getType());
        return warehouseEntryWS;
    }

    public static EntryProductInfoWS transfer(WarehouseReceiveListItem item) {
        if (item == null) {
            return null;
        }
        EntryProductInfoWS productInfoWS = new EntryProductInfoWS();
        productInfoWS.setBarcode(item.getBarcode());
        // Unlike the entry-item overload, the product id here is derived by parsing the item's
        // barcode through BarCode instead of being read from the item.
        productInfoWS.setProductId(new BarCode(item.getBarcode()).getProductId());
        productInfoWS.setCount(item.getExpectCount());
        return productInfoWS;
    }


    public static List<PickingOrderItemWS> transferOrderItemList(List<OrderItem> orderItems) {

        List<PickingOrderItemWS> orderItemWSList = new ArrayList<>();
        if (orderItems == null) {
            return orderItemWSList;
        }
        for (OrderItem orderItem : orderItems) {
            // Items of the SERVICE product category are skipped, so the picking list holds only
            // the remaining items.
            if (orderItem.getProductCate() == ProductCateEnum.SERVICE.getId()) {
                continue;
            }
            PickingOrderItemWS orderItemWS = transfer(orderItem);
            if (orderItemWS != null) {
                orderItemWSList.add(orderItemWS);
            }
        }
        return orderItemWSList;
    }

    public static List<EntryProductInfoWS> transferEntryListItemList(List<WarehouseEntryListItem> listItems) {
        List<EntryProductInfoWS> productInfoWSList = new ArrayList<>();
        if (listItems == null) {
            return productInfoWSList;
        }
        for (WarehouseEntryListItem listItem : listItems) {
            // A null element converts to null and is left out, so the result can be shorter than
            // the input.
            EntryProductInfoWS productInfoWS = transfer(listItem);
            if (productInfoWS != null) {
                productInfoWSList.add(productInfoWS);
            }
        }
        return productInfoWSList;
    }

    public static List<EntryProductInfoWS> transferReceiveListItemList(List<WarehouseReceiveListItem> listItems) {
        List<EntryProductInfoWS> productInfoWSList = new ArrayList<>();
        if (listItems == null) {
            return productInfoWSList;
        }
        for (WarehouseReceiveListItem listItem : listItems) {
            EntryProductInfoWS productInfoWS = transfer(listItem);
            if (productInfoWS != null) {
                productInfoWSList.add(productInfoWS);
            }
        }
        return productInfoWSList;
    }


    /**
     * The out time becomes deliveryTime. transItems is not filled here, because item lists are
     * converted separately by transferTransItem.
     */
    public static TransferWS transfer(WarehouseTransferList transList) {

        if (transList == null) {
            return null;
        }
        TransferWS transferWS = new TransferWS();
        transferWS.setId(transList.getId());
        transferWS.setSourceWarehouseId(transList.getSourceWarehouseId());
        transferWS.setTargetWarehouseId(transList.getTargetWarehouseId());
        transferWS.setVoucherId(transList.getVoucherId());
        transferWS.setRemark(transList.getRemark());
        transferWS.setDeliveryTime(transList.getOutTime());
        return transferWS;
    }


    public static TransferItemWS transfer(WarehouseTransferListItem transListItem) {

        if (transListItem == null) {
            return null;
        }
        TransferItemWS transferItemWS = new TransferItemWS();

        // transCount becomes count.
        transferItemWS.setCount(transListItem.getTransCount());
        transferItemWS.setProductId(transListItem.getProductId());

        return transferItemWS;
    }

    public static List<TransferItemWS> transferTransItem(List<WarehouseTransferListItem> listItems) {
        List<TransferItemWS> transferItemWSList = new ArrayList<>(0);
        if (listItems == null) {
            return transferItemWSList;
        }
        for (WarehouseTransferListItem listItem : listItems) {
            TransferItemWS transferItemWS = transfer(listItem);
            if (transferItemWS != null) {
                transferItemWSList.add(transferItemWS);
            }
        }
        return transferItemWSList;
    }

    public static SpecialOutWS transfer(WarehouseSpecialOutList specialOutList) {
        if (specialOutList == null) {
            return null;
        }
        SpecialOutWS specialOutWS = new SpecialOutWS();
        // The special-out permission id is exposed as voucherId.
        specialOutWS.setVoucherId(specialOutList.getPermissionId());
        specialOutWS.setCarNumber(specialOutList.getCarNumber());
        specialOutWS.setId(specialOutList.getId());
        specialOutWS.setOrderId(specialOutList.getOrderId());
        return specialOutWS;
    }

    /**
     * Each list item counts as one unit, and items are grouped by product id. For example, items
     * with product ids 5, 5 and 7 give two DTOs, (5, count 2) and (7, count 1).
     */
    public static List<SpecialOutItemWS> transferSpecialOutListItems(List<WarehouseSpecialOutListItem> specialOutListItems) {
        List<SpecialOutItemWS> specialOutItemWSList = new ArrayList<>(0);
        Map<Integer, Integer> specialItemMap = new HashMap<>(0);
        if (specialOutListItems == null) {
            return specialOutItemWSList;
        }
        // count the items per product
        for (WarehouseSpecialOutListItem listItem : specialOutListItems) {
            if (specialItemMap.containsKey(listItem.getProductId())) {
                Integer count = specialItemMap.get(listItem.getProductId());
                specialItemMap.put(listItem.getProductId(), count + 1);
            } else {
                specialItemMap.put(listItem.getProductId(), 1);
            }
        }

        // The output order follows HashMap key iteration, not the order of the input list.
        for (Integer productId : specialItemMap.keySet()) {
            SpecialOutItemWS specialOutItemWS = new SpecialOutItemWS();
            specialOutItemWS.setCount(specialItemMap.get(productId));
            specialOutItemWS.setProductId(productId);
            specialOutItemWSList.add(specialOutItemWS);
        }
        return specialOutItemWSList;
    }
}
