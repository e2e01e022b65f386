/*
 * Builds warehouse entry lists from three sources (return lists, purchase orders of type 1, and
 * receive lists) and otherwise forwards entry list persistence calls to WarehouseEntryListDao.
 * Each generator fills in the header and saves it through addWarehouseEntryList. It then creates
 * items carrying the saved list's id and stores each one via WarehouseEntryListItemService, so the
 * header is always saved before its items are built. The return and purchase paths merge lines
 * that share a barcode by summing expected counts, while the receive path copies items one to one.
 * The purchase path also checks that every product exists, creates missing ProductBarcode records
 * and stores barcode objects before it saves items.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseEntryListDao;
import com.melvavio.dao.WarehousePurchaseOrderItemDao;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBarcode;
import com.melvavio.model.User;
import com.melvavio.model.WareHouse;
import com.melvavio.model.WarehouseEntryList;
import com.melvavio.model.WarehouseEntryListItem;
import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.WarehousePurchaseOrderItem;
import com.melvavio.model.WarehouseReceiveList;
import com.melvavio.model.WarehouseReceiveListItem;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.model.WarehouseReturnListItem;
import com.melvavio.model.WarehouseSupplyListItem;
import com.melvavio.model.stock.BarCode;
import com.melvavio.utils.AliyunUploadUtil;
import com.melvavio.utils.BarcodeUtil;
import com.melvavio.utils.DateUtil;
import com.google.common.base.Joiner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseEntryListService {

    @Autowired
    WarehouseEntryListDao warehouseEntryListDao;

    @Autowired
    private WarehouseEntryListItemService warehouseEntryListItemService;

    @Autowired
    private WarehouseReturnListItemService warehouseReturnListItemService;

    @Autowired
    private WarehouseReceiveListItemService warehouseReceiveListItemService;

    @Autowired
    private WarehousePurchaseOrderItemDao warehousePurchaseOrderItemDao;

    @Autowired
    private ProductBarcodeService productBarcodeService;
    @Autowired
    private ProductService productService;
    @Autowired
    private WareHouseService warehouseService;

    /**
     * 新建入库单
     * @param returnList
     * @return
     */
    public WarehouseEntryList generateEmptyEntryListByReturnList(WarehouseReturnList returnList) {

        // A null return list yields null and nothing is persisted.
        if (returnList == null) {
            return null;
        }

        WarehouseEntryList warehouseEntryList = new WarehouseEntryList();
        warehouseEntryList.setVoucherId(returnList.getVoucherId());
        warehouseEntryList.setExpectEntryDate(returnList.getExpectArriveTime());
        // Type 1 is set for lists built from a return list; the purchase path sets 0 and the
        // receive path copies the receive list's type.
        warehouseEntryList.setType(1);
        warehouseEntryList.setWarehouseId(returnList.getWarehouseId());
        warehouseEntryList.setWarehouseName(returnList.getWarehouseName());
        warehouseEntryList.setCreateTime(new Date());
        // Entry date starts at the epoch instant, new Date(0), not the current time; only
        // createTime carries now.
        warehouseEntryList.setEntryDate(new Date(0));

        //保存之后才会生成id
        addWarehouseEntryList(warehouseEntryList);


        /*通过RETURN上架单创建入库单明细*/

        List<WarehouseReturnListItem> returnListItems = warehouseReturnListItemService.getAllWarehouseReturnListItemsByListId(returnList.getId());

        // Keyed by barcode so repeated return lines collapse into one item; two lines with the
        // same barcode and counts 3 and 2 become one item with expectCount 5.
        Map<String, WarehouseEntryListItem> entryListItemMap = new HashMap<>();

        //根据退货上架单明细创建入库单明细
        for (WarehouseReturnListItem returnListItem : returnListItems) {

            String barcode = returnListItem.getBarcode();

            //如果入库单里面已经存在了相同商品,累加入库数量
            if (entryListItemMap.containsKey(barcode)) {
                WarehouseEntryListItem entryListItem = entryListItemMap.get(barcode);
                entryListItem.setExpectCount(entryListItem.getExpectCount() + returnListItem.getCount());
            } else {
                WarehouseEntryListItem entryListItem = new WarehouseEntryListItem();
                entryListItem.setExpectCount(returnListItem.getCount());
                entryListItem.setBarcode(barcode);
                // Actual count starts at 0; only expectCount holds the returned quantity.
                entryListItem.setCount(0);
                entryListItem.setEntryListId(warehouseEntryList.getId());

                //获得商品信息并填入Item
                Product product = productService.getProduct(new BarCode(barcode).getProductId());
                if (product != null) {
                    entryListItem.setProductCate(product.getCategoryId());
                    entryListItem.setProductCateName(product.getCategoryName());
                    entryListItem.setProductBrand(product.getBrandId());
                    entryListItem.setProductBrandName(product.getBrandName());
                    entryListItem.setProductName(product.getName());
                    entryListItem.setProductModel(product.getModel());
                }

                entryListItemMap.put(barcode, entryListItem);
            }
        }

        //所有Item录入数据库
        for (WarehouseEntryListItem listItem : entryListItemMap.values()) {
            // Items are inserted only after every return line has been merged, so each barcode
            // gets one row; the insert order follows HashMap iteration and is not the order of the
            // return lines.
            warehouseEntryListItemService.addWarehouseEntryListItem(listItem);
        }

        return warehouseEntryList;
    }

    /**
     * 通过发货单生成入库单
     * @param purchaseOrder
     * @param user
     * @return
     * @throws EbyServiceException
     */
    public WarehouseEntryList generateEmptyEntryListByPurchaseOrder(WarehousePurchaseOrder purchaseOrder, User user) throws EbyServiceException {
        // A null purchase order yields null before any lookup or save.
        if (purchaseOrder == null) {
            return null;
        }

        // Only orders of type 1 may produce an entry list; any other type throws before anything
        // is read or saved.
        if (purchaseOrder.getType() != 1) {
            throw new EbyServiceException("只有发货单才能生成入库单");
        }

        List<WarehousePurchaseOrderItem> purchaseOrderItems = warehousePurchaseOrderItemDao.getByPurchaseOrderId(purchaseOrder.getId());

        // 如果生成过,则不重新生成
        WarehouseEntryList warehouseEntryList = getWarehouseEntryListByVoucherId(purchaseOrder.getVoucherId());
        // An existing list for this voucher id stops generation, so one order yields at most one
        // list through this method; the lookup upper-cases the voucher id first.
        if (warehouseEntryList != null) {
            throw new EbyServiceException("该发货单已经生成过入库单了");
        }

        warehouseEntryList = new WarehouseEntryList();
        warehouseEntryList.setVoucherId(purchaseOrder.getVoucherId());
        warehouseEntryList.setExpectEntryDate(purchaseOrder.getExpectArriveTime());
        warehouseEntryList.setType(0);
        warehouseEntryList.setWarehouseId(purchaseOrder.getWarehouseId());
        WareHouse warehouse = warehouseService.getWareHouse(purchaseOrder.getWarehouseId());
        // A missing warehouse gives an empty name instead of an error.
        warehouseEntryList.setWarehouseName(warehouse == null ? "" : warehouse.getName());
        warehouseEntryList.setCreateTime(new Date());
        warehouseEntryList.setEntryDate(new Date(0));
        // user is dereferenced here, so callers must pass a non-null User.
        warehouseEntryList.setUser(user.getUsername());

        Map<String, WarehouseEntryListItem> entryListItemMap = new HashMap<>();

        List<Integer> productIds = new ArrayList<>();
        List<String> barcodes = new ArrayList<>();
        // 两遍用同一天的批号，跨零点时条码也对得上
        Date now = new Date();

        // The first pass only computes each line's barcode and product id for the two batch
        // lookups below; nothing is saved yet.
        for (WarehousePurchaseOrderItem purchaseOrderItem : purchaseOrderItems) {
            // batchId is the yyMMdd stamp of now with the digit 0 appended; the barcode is built
            // from the warehouse id, this batch id and the order line's category and product ids.
            String batchId = DateUtil.format(now, new SimpleDateFormat("yyMMdd")) + 0;

            BarCode barCode = BarCode.generateCodeByProduct(warehouseEntryList.getWarehouseId(), batchId,
                    purchaseOrderItem.getProductCateId(), purchaseOrderItem.getProductId());
            String barcode = barCode.getValue();
            productIds.add(purchaseOrderItem.getProductId());
            barcodes.add(barcode);

        }
        // Products and existing barcodes are fetched in two batch calls, not one query per order
        // line.
        Map<Integer, Product> productMap = productService.getProductsMap(productIds);
        Map<String, ProductBarcode> barcodeMap = productBarcodeService.getBarcodesMap(barcodes);
        // 商品都查得到才保存入库单
        for (Integer productId : productIds) {
            // This runs before addWarehouseEntryList, so a missing product throws without leaving
            // a saved header behind.
            if (!productMap.containsKey(productId)) {
                throw new EbyServiceException(String.format("商品[%d]不存在, 不能生成入库单", productId));
            }
        }
        // The header is saved here, after validation, so its id is available to the items built
        // below.
        addWarehouseEntryList(warehouseEntryList);

        // 生成EntryItem
        for (WarehousePurchaseOrderItem purchaseOrderItem : purchaseOrderItems) {
            // Recomputed from the same now and inputs as the first pass, so barcode equals the key
            // used when barcodeMap was loaded.
            String batchId = DateUtil.format(now, new SimpleDateFormat("yyMMdd")) + 0;

            BarCode barCode = BarCode.generateCodeByProduct(warehouseEntryList.getWarehouseId(), batchId,
                    purchaseOrderItem.getProductCateId(), purchaseOrderItem.getProductId());
            String barcode = barCode.getValue();
            Product product = productMap.get(purchaseOrderItem.getProductId());
            ProductBarcode productBarcode = barcodeMap.get(barcode);

            // The barcode object is stored through BarcodeUtil.saveToOss only when
            // getBarcodeObject returns null for it.
            if(AliyunUploadUtil.getBarcodeObject(barcode) == null){
                BarcodeUtil.saveToOss(barcode);
            }

            //预先生成缺少的barcode
            if (productBarcode == null) {
                // The record takes its category, brand and name from the looked-up product rather
                // than from the order line.
                productBarcode = new ProductBarcode(barcode, warehouseEntryList.getWarehouseId(), batchId,
                        product.getCategoryId(), product.getCategoryName(),
                        product.getId(), product.getName(), product.getBrandId(),
                        product.getBrandName(), 0.0, 0);
                productBarcodeService.addProductBarcode(productBarcode);
                // Caching the new record lets a later order line for the same product and batch
                // find it, so a second ProductBarcode is not added.
                barcodeMap.put(barcode, productBarcode);
            }

            // 如果入库单里面已经存在了相同商品,累加入库数量
            if (entryListItemMap.containsKey(barcode)) {
                WarehouseEntryListItem entryListItem = entryListItemMap.get(barcode);
                // Order lines for the same product share a barcode, so purchase counts of 10 and 4
                // merge into one item with expectCount 14.
                entryListItem.setExpectCount(entryListItem.getExpectCount() + purchaseOrderItem.getPurchaseCount());
            } else {
                WarehouseEntryListItem entryListItem = new WarehouseEntryListItem();

                entryListItem.setExpectCount(purchaseOrderItem.getPurchaseCount());
                entryListItem.setBarcode(barcode);
                entryListItem.setCount(0);

                entryListItem.setEntryListId(warehouseEntryList.getId());

                //获得商品信息并填入Item
                entryListItem.setProductCate(product.getCategoryId());
                entryListItem.setProductCateName(product.getCategoryName());
                entryListItem.setProductBrand(product.getBrandId());
                entryListItem.setProductBrandName(product.getBrandName());
                entryListItem.setProductName(product.getName());
                entryListItem.setProductModel(product.getModel());

                entryListItemMap.put(barcode, entryListItem);
            }
        }

        //所有Item录入数据库
        for (WarehouseEntryListItem listItem : entryListItemMap.values()) {
            // Items are saved only after all order lines have been merged, one row per barcode.
            warehouseEntryListItemService.addWarehouseEntryListItem(listItem);
        }


        return warehouseEntryList;
    }

    /**
     * 通过接收单生成入库单
     * @param receiveList
     * @return
     */
    public WarehouseEntryList generateEmptyEntryListByReceiveOrder(WarehouseReceiveList receiveList, User user) {

        //通过标记好的接收单明细生成入库单明细
        List<WarehouseReceiveListItem> receiveListItems = warehouseReceiveListItemService.getAllReceiveListItemsByListId(receiveList.getId());

        //生成入库单
        WarehouseEntryList entryList = new WarehouseEntryList();
        entryList.setRemark("");
        entryList.setVoucherId(receiveList.getVoucherId());
        entryList.setType(receiveList.getType());
        // receiveList and user are both dereferenced without checks, so both must be non-null.
        entryList.setUser(user.getUsername());
        entryList.setWarehouseId(receiveList.getWarehouseId());
        entryList.setWarehouseName(receiveList.getWarehouseName());
        entryList.setEntryDate(new Date(0));
        entryList.setCreateTime(new Date());
        // The expected entry date is set to now rather than taken from the receive list.
        entryList.setExpectEntryDate(new Date());
        addWarehouseEntryList(entryList);

        //生成每一条入库单的明细
        for (WarehouseReceiveListItem receiveListItem : receiveListItems) {
            // Each receive item becomes one entry item, with no merging by barcode and no product
            // lookup; product fields are copied from the receive item.
            WarehouseEntryListItem listItem = new WarehouseEntryListItem();
            listItem.setEntryListId(entryList.getId());
            listItem.setExpectCount(receiveListItem.getCount());
            listItem.setBarcode(receiveListItem.getBarcode());
            listItem.setProductBrand(receiveListItem.getProductBrand());
            listItem.setProductBrandName(receiveListItem.getProductBrandName());
            listItem.setProductCate(receiveListItem.getProductCate());
            listItem.setProductCateName(receiveListItem.getProductCateName());
            listItem.setProductName(receiveListItem.getProductName());
            listItem.setProductModel(receiveListItem.getProductModel());

            warehouseEntryListItemService.addWarehouseEntryListItem(listItem);
        }

        return entryList;
    }

    /**
     * 检查 预入库数量 与采购数量是否匹配 预入库数量 <= 采购数量
     * @param supplyListItems
     * @param purchaseOrderItems
     */
    private void checkPreEntryList(List<WarehouseSupplyListItem> supplyListItems, List<WarehousePurchaseOrderItem> purchaseOrderItems) throws EbyServiceException {

        // Purchase counts are summed per product id; order lines of 5 and 3 for one product give
        // 8.
        Map<Integer, Integer> purchaseCountMap = new HashMap<>();

        for (WarehousePurchaseOrderItem purchaseOrderItem : purchaseOrderItems) {
            int productId = purchaseOrderItem.getProductId();

            if (purchaseCountMap.containsKey(productId)) {
                purchaseCountMap.put(productId, purchaseCountMap.get(productId) + purchaseOrderItem.getPurchaseCount());
            } else {
                purchaseCountMap.put(productId, purchaseOrderItem.getPurchaseCount());
            }
        }

        Map<Integer, Integer> supplyCountMap = new HashMap<>();

        // Supply counts are summed the same way, so supply lines of 6 and 4 for that product give
        // 10.
        for (WarehouseSupplyListItem preEntryListItem : supplyListItems) {
            int productId = preEntryListItem.getProductId();

            if (supplyCountMap.containsKey(productId)) {
                supplyCountMap.put(productId, supplyCountMap.get(productId) + preEntryListItem.getSupplyCount());
            } else {
                supplyCountMap.put(productId, preEntryListItem.getSupplyCount());
            }
        }

        // Totals are compared, not single lines; with 10 supplied against 8 purchased this throws,
        // naming the product and both totals.
        for (WarehouseSupplyListItem preEntryListItem : supplyListItems) {

            int productId = preEntryListItem.getProductId();
            int supplyCount = supplyCountMap.get(productId);
            int purchaseCount = purchaseCountMap.get(productId);

            if (supplyCount > purchaseCount) {
                // The product is looked up only to label the message; a null product leaves the
                // label empty instead of failing.
                Product p = productService.getProduct(productId);
                throw new EbyServiceException(String.format("产品[%s][%d]采购%d个, 实际提供%d个, 数量超出",
                            p == null ? "" : Joiner.on("-").join(p.getCategoryName(), p.getBrandName(), p.getModel()), productId, purchaseCount, supplyCount));

            }
        }

    }


    public void addWarehouseEntryList(WarehouseEntryList warehouseEntryList) {
        warehouseEntryListDao.addWarehouseEntryList(warehouseEntryList);
    }

    public WarehouseEntryList getWarehouseEntryList(int id) {
        return warehouseEntryListDao.getWarehouseEntryList(id);
    }

    public WarehouseEntryList getWarehouseEntryListByVoucherId(String voucherId) {
        // A null voucher id returns null without a DAO call; otherwise the id is upper-cased
        // before the lookup.
        if (voucherId == null)  return null;

        return warehouseEntryListDao.getWarehouseEntryListByVoucherId(voucherId.toUpperCase());
    }

    public List<WarehouseEntryList> getAllWarehouseEntryLists() {
        return warehouseEntryListDao.getAllWarehouseEntryLists();
    }

    /**
     * Every filter and the start and limit paging values are passed to the DAO unchanged.
     */
    public List<WarehouseEntryList> getWarehouseEntryLists2(int id, int status, int type, String entryDate,
                                                            String voucherId, int warehouseId,
                                                            int start, int limit) {
        return warehouseEntryListDao.getWarehouseEntryLists2(id, status, type, entryDate, voucherId, warehouseId, start, limit);
    }

    public int getWarehouseEntryCount2(int id, int status, int type, String entryDate, String voucherId, int warehouseId) {
        return warehouseEntryListDao.getWarehouseEntryCount2(id, status, type, entryDate, voucherId, warehouseId);
    }

    public List<WarehouseEntryList> getAllWarehouseEntryListsByStatus(int status) {
        return warehouseEntryListDao.getAllWarehouseEntryListsByStatus(status);
    }

    public List<WarehouseEntryList> getWarehouseEntryLists(List<Integer> ids) {
        // A null or empty id list returns a new empty list without querying the DAO.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        return warehouseEntryListDao.getWarehouseEntryLists(ids);
    }

    public void updateWarehouseEntryList(WarehouseEntryList warehouseEntryList) {
        warehouseEntryListDao.updateWarehouseEntryList(warehouseEntryList);
    }

    public int updateWarehouseEntryListByStatus(WarehouseEntryList warehouseEntryList, int oldStatus) {
        // oldStatus is passed along with the list, and the DAO's int result is returned unchanged.
        return warehouseEntryListDao.updateWarehouseEntryListByStatus(warehouseEntryList, oldStatus);
    }

    public void deleteWarehouseEntryList(int id) {
        warehouseEntryListDao.deleteWarehouseEntryList(id);
    }
}
