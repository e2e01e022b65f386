/*
 * Reconciles a submitted stock count against stored stock and barcode inventory, then overwrites
 * both with the scanned totals. It also sends barcode-based inbound and receive deliveries to a
 * remote warehouse service through a CXF adapter, and records returns from orders or special-out
 * lists as a return list with per-barcode items. In the stock-count path, scans are folded into
 * per-barcode and per-product totals. Those totals are written as before/after logs before any
 * inventory row changes. Then the stock and barcode rows left out of the scan are updated. The
 * other methods only read or write through the injected services and DAOs and share no state
 * between calls.
 */
package com.melvavio.service;

import com.melvavio.cxf.adapter.IEntryWarehouseAdapter;
import com.melvavio.cxf.client.CXFClientFactory;
import com.melvavio.cxf.model.EntryDeliveryProductInfoWS;
import com.melvavio.cxf.model.EntryDeliveryResultWS;
import com.melvavio.cxf.model.WareHouseEntryDeliveryWS;
import com.melvavio.cxf.model.WarehouseEntryWS;
import com.melvavio.dao.OrderBackStockDetailDao;
import com.melvavio.dao.ProductBarcodeDao;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.OrderBackStockDetail;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBarcode;
import com.melvavio.model.ProductCheckBarcodeLog;
import com.melvavio.model.ProductCheckEntity;
import com.melvavio.model.ProductCheckLog;
import com.melvavio.model.ProductCheckScan;
import com.melvavio.model.Stock;
import com.melvavio.model.User;
import com.melvavio.model.WareHouse;
import com.melvavio.model.WarehouseReceiveList;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.model.WarehouseReturnListItem;
import com.melvavio.model.orderassign.Station;
import com.melvavio.model.stock.BarCode;
import com.melvavio.service.stock.OrderDetailsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.common.util.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductCheckService {
    @Autowired
    ProductBarcodeDao productBarcodeDao;
    @Autowired
    StockService stockService;
    @Autowired
    WareHouseService wareHouseService;
    @Autowired
    OrderBackStockDetailDao orderBackStockDetailDao;
    @Autowired
    ProductService productService;
    @Autowired
    OrderDetailsService orderDetailsService;
    @Autowired
    WarehouseReturnListService warehouseReturnListService;
    @Autowired
    WarehouseReturnListItemService warehouseReturnListItemService;
    @Autowired
    WarehouseEntryListService warehouseEntryListService;
    @Autowired
    StationService stationService;
    @Autowired
    ProductCheckEntityService productCheckEntityService;
    @Autowired
    ProductCheckScanService productCheckScanService;
    @Autowired
    ProductCheckLogService productCheckLogService;
    @Autowired
    ProductCheckBarcodeLogService productCheckBarcodeLogService;
    @Autowired
    WarehouseReceiveListService warehouseReceiveListService;
    @Autowired
    WarehouseSpecialOutListService warehouseSpecialOutListService;
    @Autowired
    WarehouseSpecialOutListItemService warehouseSpecialOutListItemService;

    /**
     * Only an entity whose status is 0 is processed. The status is set to 1 and saved before any
     * scan data is read, so a second call with the same entity returns at the check.
     */
    public void productCheckSubmit(ProductCheckEntity checkEntity){
        // 只处理状态为0的盘点单，不能重复提交
        if (checkEntity.getStatus() != 0){
            return;
        }

        // 修改该盘点状态为1
        checkEntity.setStatus(1);
        productCheckEntityService.updateProductCheckEntity(checkEntity);

        // 获取盘点记录的数据
        List<ProductCheckScan> checkScans = productCheckScanService.getProductCheckScanByCheckId(checkEntity.getId());
        // Totals of scanned counts per barcode and per product id. For example, scans (product 5,
        // "A", 2), (product 5, "B", 3) and (product 5, "A", 1) give A=3, B=3 and product 5 = 6.
        Map<String, Integer> barcodeCountMap = new HashMap<>();
        Map<Integer, Integer> productCountMap = new HashMap<>();

        int productId;
        String barcode;
        int count;
        int warehouseId = checkEntity.getWarehouseId();
        // key:productId or barcode,  stock count
        List<Stock> stocks = stockService.getStockByWarehouseId(warehouseId);
        // Keyed by product id; if two stock rows of the warehouse share a product id, the later
        // one wins.
        Map<Integer, Stock> stockMap = new HashMap<>();
        for (Stock stock : stocks){
            // The cast makes the keys Integer, matching productCountMap; a long key would box to
            // Long and lookups by Integer would miss.
            stockMap.put((int)stock.getProductId(), stock);
        }

        // Repeated scans of the same barcode or product add up rather than replace, so the totals
        // are the whole count for this check.
        for (ProductCheckScan checkScan : checkScans){
            productId = checkScan.getProductId();
            barcode = checkScan.getBarcode();
            count = checkScan.getCount();
            if (barcodeCountMap.containsKey(barcode)){
                barcodeCountMap.put(barcode, barcodeCountMap.get(barcode) + count);
            }else {
                barcodeCountMap.put(barcode, count);
            }

            if (productCountMap.containsKey(productId)){
                productCountMap.put(productId, productCountMap.get(productId) + count);
            }else {
                productCountMap.put(productId, count);
            }
        }

        //存储盘点log
        Date createTime = new Date();
        Map<Integer, ProductCheckLog> checkLogMap = new HashMap<>();
        // Each stock row of the warehouse gets a log with its count before the check. A product
        // that has a stock row but was not scanned keeps no check count.
        for (Stock stock : stocks){
            ProductCheckLog checkLog = new ProductCheckLog();
            checkLog.setCheckId(checkEntity.getId());
            checkLog.setProduct((int)stock.getProductId());
            checkLog.setCreateTime(createTime);
            checkLog.setBeforeCheckCount(stock.getNumber());
            checkLogMap.put(checkLog.getProduct(), checkLog);
        }
        for (Integer scannedProductId : productCountMap.keySet()){
            if (checkLogMap.containsKey(scannedProductId)){
                checkLogMap.get(scannedProductId).setCheckCount(productCountMap.get(scannedProductId));
            }else {
                ProductCheckLog checkLog = new ProductCheckLog();
                checkLog.setCheckId(checkEntity.getId());
                checkLog.setProduct(scannedProductId);
                checkLog.setCreateTime(createTime);
                checkLog.setBeforeCheckCount(0);
                checkLog.setCheckCount(productCountMap.get(scannedProductId));
                checkLogMap.put(checkLog.getProduct(), checkLog);
            }
        }

        // Logs are saved in HashMap iteration order, so their insertion order is not meaningful.
        for (ProductCheckLog checkLog : checkLogMap.values()){
            productCheckLogService.addProductCheckLog(checkLog);
        }


        // Barcode logs follow the same scheme as product logs: stored stock per existing barcode,
        // overlaid with the scanned totals, and 0 as the before count for barcodes not known to
        // the warehouse.
        Map<String, ProductCheckBarcodeLog> checkBarcodeLogMap = new HashMap<>();
        List<ProductBarcode> allExistBarcodes = productBarcodeDao.getAllExistBarcodes(warehouseId);
        for (ProductBarcode productBarcode : allExistBarcodes){
            ProductCheckBarcodeLog checkLog = new ProductCheckBarcodeLog();
            checkLog.setCheckId(checkEntity.getId());
            checkLog.setBarcode(productBarcode.getBarcode());
            checkLog.setCreateTime(createTime);
            checkLog.setBeforeCheckCount(productBarcode.getStock());
            checkBarcodeLogMap.put(checkLog.getBarcode(), checkLog);
        }
        for (String scannedBarcode : barcodeCountMap.keySet()){
            if (checkBarcodeLogMap.containsKey(scannedBarcode)){
                checkBarcodeLogMap.get(scannedBarcode).setCheckCount(barcodeCountMap.get(scannedBarcode));
            }else {
                ProductCheckBarcodeLog checkLog = new ProductCheckBarcodeLog();
                checkLog.setCheckId(checkEntity.getId());
                checkLog.setBarcode(scannedBarcode);
                checkLog.setCreateTime(createTime);
                checkLog.setBeforeCheckCount(0);
                checkLog.setCheckCount(barcodeCountMap.get(scannedBarcode));
                checkBarcodeLogMap.put(checkLog.getBarcode(), checkLog);
            }
        }

        for (ProductCheckBarcodeLog checkLog : checkBarcodeLogMap.values()){
            productCheckBarcodeLogService.addProductCheckBarcodeLog(checkLog);
        }

        //barcode及id到pb的对应
        Map<String, ProductBarcode> barcodeMap = new HashMap<>();
        // Only scanned barcodes that the DAO finds for this warehouse land in barcodeMap. A
        // scanned barcode it does not return is logged above but its stock is never written.
        List<ProductBarcode> productBarcodes = productBarcodeDao.getBarcodesByWareHouseId(new ArrayList<String>(barcodeCountMap.keySet()), warehouseId);
        for (ProductBarcode productBarcode : productBarcodes){
            barcodeMap.put(productBarcode.getBarcode(), productBarcode);
        }

        List<Integer> updateBarcodeIds = new ArrayList<>();
        List<Integer> brandIds = new ArrayList<>();
        // 更新扫描到的条码库存
        for (String scannedBarcode : barcodeMap.keySet()){
            ProductBarcode productBarcode = barcodeMap.get(scannedBarcode);
            Integer scannedCount = barcodeCountMap.get(scannedBarcode);
            // The row is written only when the scanned total differs from the stored stock.
            if (productBarcode.getStock() != scannedCount.intValue()){
                productBarcode.setStock(scannedCount);
                productBarcodeDao.updateProductBarcode(productBarcode);
            }
            // The id is collected even when the stock is unchanged, so that barcode is passed
            // along with every other scanned barcode to the unchecked-stock update below.
            updateBarcodeIds.add(productBarcode.getId());
            // Holds one brand id per scanned barcode found, so the same brand may appear several
            // times.
            brandIds.add(productBarcode.getBrandId());
        }

        // Warehouse 101 also passes the brand ids of the scanned barcodes; every other warehouse
        // passes only the scanned barcode ids and the warehouse id.
        if (warehouseId == 101) {
            // 按品牌更新未扫描到的条码库存
            productBarcodeDao.updateUncheckedProductStockByBrand(updateBarcodeIds, warehouseId, brandIds);
        } else {
            // 更新未扫描到的条码库存
            productBarcodeDao.updateUncheckedProductStock(updateBarcodeIds, warehouseId);
        }


        // 更新库存
        List<Long> updateProductIds = new ArrayList<>();
        // Every scanned product ends up with a stock row holding its scanned total: a new row if
        // none existed, an update if the count differs, and no write if it already matches.
        for (Integer scannedProductId : productCountMap.keySet()){
            int scannedCount = productCountMap.get(scannedProductId);
            Stock stock = stockMap.get(scannedProductId);
            if (stock == null) {
                // 库存表中不存在记录，需要添加stock记录
                stock = new Stock();
                stock.setNumber(scannedCount);
                stock.setProductId(scannedProductId);
                stock.setWareHouseId(warehouseId);
                // The remark ties a row created here to the check id, e.g. check 42 gives
                // "盘点42添加".
                stock.setRemark("盘点" + checkEntity.getId() + "添加");
                stockService.addStock(stock);
                // Keeps stockMap in step with the new row so that it reflects every stock row this
                // method now knows of.
                stockMap.put(scannedProductId, stock);
            }else if (stock.getNumber() != scannedCount) {
                stockService.updateStockCount(stock.getId(), scannedCount);
            }
            // Collects the stock row id, not the product id, for every scanned product, including
            // rows created just above.
            updateProductIds.add(Long.valueOf(stock.getId()));
        }

        // The brand ids passed here are the ones collected from scanned barcodes, not from the
        // scanned products.
        if (warehouseId == 101) {
            // 按品牌更新未扫描到的商品库存
            stockService.updateUncheckedStockCountByBrand(updateProductIds, warehouseId, brandIds);
        } else {
            // 更新未扫描到的商品库存
            stockService.updateUncheckedStockCount(updateProductIds, warehouseId);
        }

    }

    /**
     * 同步增加新的某种产品有条码商品库存
     * @param voucherId, 凭证id
     * @param barcodes, 对应条码列表， 每个条码代表一件增加库存商品
     * @throws EbyServiceException
     */
    public int incomeStockProducts(String voucherId, List<String> barcodes, int wareHouseId, User user, String remark) throws EbyServiceException {
        // The entry is looked up on the remote service by warehouse and voucher. A null result
        // stops the call before anything is submitted.
        IEntryWarehouseAdapter adapter = CXFClientFactory.getInstance().getEntryWarehouseAdapter();
        WarehouseEntryWS warehouseEntry = adapter.getWarehouseEntry(wareHouseId, voucherId);
        if (warehouseEntry == null){
            throw new EbyServiceException("凭证ID不存在或该ID已被使用");
        }


        // The remote entry id doubles as the delivery id and is what the method returns.
        int entryListId = warehouseEntry.getId();
        WareHouseEntryDeliveryWS entryDeliveryWS = new WareHouseEntryDeliveryWS();
        entryDeliveryWS.setDeliveryTime(new Date());
        entryDeliveryWS.setId(entryListId);
        entryDeliveryWS.setVoucherId(voucherId);
        List<EntryDeliveryProductInfoWS> list = new ArrayList<>();

        // Each list element counts as one unit, so ["X", "Y", "X"] becomes X=2 and Y=1, and one
        // product info is sent per distinct barcode.
        Map<String, Integer> barcodeCountMap = new HashMap<>();
        for (String barcode : barcodes){
            if (barcodeCountMap.containsKey(barcode)){
                barcodeCountMap.put(barcode, barcodeCountMap.get(barcode) + 1);
            }else {
                barcodeCountMap.put(barcode, 1);
            }
        }

        for (String barcode : barcodeCountMap.keySet()){
            EntryDeliveryProductInfoWS productInfoWS = new EntryDeliveryProductInfoWS();
            productInfoWS.setBarcode(barcode);
            productInfoWS.setCount(barcodeCountMap.get(barcode));
            list.add(productInfoWS);
        }

        entryDeliveryWS.setProductInfos(list);
        // The operator name is written as "null" when no user is given. The remark text is
        // appended only when it is non-empty by CXF's StringUtils.isEmpty.
        entryDeliveryWS.setRemark("java系统调用, 操作人:" + (user == null ? "null" : user.getUsername()) + (StringUtils.isEmpty(remark) ? "" : ", 备注信息：" + remark));

        EntryDeliveryResultWS deliveryResultWS = adapter.submitWarehouseEntry(wareHouseId, entryDeliveryWS);
        // Any result other than SUCCESS becomes an EbyServiceException that carries the remote
        // reason text.
        if (!deliveryResultWS.getResult().equals(EntryDeliveryResultWS.SUCCESS)){
            throw new EbyServiceException(deliveryResultWS.getReason());
        }
        return entryListId;
    }

    /**
     * 同步增加新的某种产品有条码商品库存
     * @param voucherId, 凭证id
     * @param barcodes, 对应条码列表， 每个条码代表一件退货商品
     * @throws EbyServiceException
     */
    public int receiveStockProducts(String voucherId, List<String> barcodes, int wareHouseId, User user) throws EbyServiceException {
        // Same flow as incomeStockProducts, with two differences. The voucher is resolved through
        // the local receive list service rather than the remote adapter. The delivery goes to
        // submitWarehouseReceive with no free-text remark.
        IEntryWarehouseAdapter adapter = CXFClientFactory.getInstance().getEntryWarehouseAdapter();
        WarehouseReceiveList receiveList = warehouseReceiveListService.getWarehouseReceiveListByVoucherId(voucherId);
        if (receiveList == null){
            throw new EbyServiceException("凭证ID不存在或该ID已被使用");
        }

        // The local receive list id is sent as the delivery id and returned on success.
        int receiveId = receiveList.getId();
        WareHouseEntryDeliveryWS entryDeliveryWS = new WareHouseEntryDeliveryWS();
        entryDeliveryWS.setDeliveryTime(new Date());
        entryDeliveryWS.setId(receiveId);
        entryDeliveryWS.setVoucherId(voucherId);
        List<EntryDeliveryProductInfoWS> list = new ArrayList<>();

        Map<String, Integer> barcodeCountMap = new HashMap<>();
        for (String barcode : barcodes){
            if (barcodeCountMap.containsKey(barcode)){
                barcodeCountMap.put(barcode, barcodeCountMap.get(barcode) + 1);
            }else {
                barcodeCountMap.put(barcode, 1);
            }
        }

        for (String barcode : barcodeCountMap.keySet()){
            EntryDeliveryProductInfoWS productInfoWS = new EntryDeliveryProductInfoWS();
            productInfoWS.setBarcode(barcode);
            productInfoWS.setCount(barcodeCountMap.get(barcode));
            list.add(productInfoWS);
        }

        entryDeliveryWS.setProductInfos(list);
        entryDeliveryWS.setRemark("java系统调用, 操作人:" + (user == null ? "null" : user.getUsername()));

        EntryDeliveryResultWS deliveryResultWS = adapter.submitWarehouseReceive(wareHouseId, entryDeliveryWS);
        if (!deliveryResultWS.getResult().equals(EntryDeliveryResultWS.SUCCESS)){
            throw new EbyServiceException(deliveryResultWS.getReason());
        }
        return receiveId;
    }

    /**
     * Each map key is an order id and its value holds the barcodes returned from that order, one
     * element per unit. The header is saved before any item is built because every item takes
     * returnList.getId().
     */
    public WarehouseReturnList backStockProducts(Map<Integer, List<String>> orderBarcodesMap,
    int warehouseId, String barcodeDetail, int siteId){
        /*
        key:orderId  value: barcode list
         */
        WarehouseReturnList returnList = new WarehouseReturnList();
        returnList.setCreateTime(new Date());           //创建日期
        returnList.setDetail(barcodeDetail);               //所有条码
        returnList.setExpectArriveTime(new Date());
        returnList.setWarehouseId(warehouseId);         //仓库id
        WareHouse wareHouse = wareHouseService.getWareHouse(warehouseId);
        returnList.setWarehouseName(wareHouse.getName());   //仓库name
        // The voucher id is saved as an empty string.
        returnList.setVoucherId("");                           //第三方的id， 暂为空
        returnList.setSiteId(siteId);
        Station station = stationService.getStation(siteId);
        // A site id with no station is stored with an empty site name instead of failing.
        returnList.setSiteName(station == null ? "" : station.getName());
        warehouseReturnListService.addWarehouseReturnList(returnList);

        // Product ids from all orders are gathered first so that product details come from one
        // getProductsMap call. The list can hold duplicates when a product appears more than once.
        List<Integer> productIds = new ArrayList<>();
        for (Integer orderId : orderBarcodesMap.keySet()) {
            List<String> barcodes = orderBarcodesMap.get(orderId);
            for (String barcode : barcodes) {
                BarCode barCode = new BarCode(barcode);
                productIds.add(barCode.getProductId());
            }
        }

        Map<Integer, Product> productsMap = productService.getProductsMap(productIds);

        for (Integer orderId : orderBarcodesMap.keySet()){
            List<String> barcodes = orderBarcodesMap.get(orderId);
            // Items are grouped per order, so the same barcode in two orders gives two items.
            // Order 7 with ["A", "A", "B"] yields item A with count 2 and item B with count 1.
            Map<String, WarehouseReturnListItem> returnListItemMap = new HashMap<>();
            for (String barcode : barcodes){
                if (returnListItemMap.containsKey(barcode)){
                    WarehouseReturnListItem returnListItem = returnListItemMap.get(barcode);
                    returnListItem.setCount(returnListItem.getCount() + 1);
                }else {
                    WarehouseReturnListItem returnListItem = new WarehouseReturnListItem();
                    returnListItem.setBarcode(barcode);
                    returnListItem.setCount(1);
                    returnListItem.setOrderId(orderId);
                    returnListItem.setReturnListId(returnList.getId());
                    Product product = productsMap.get(new BarCode(barcode).getProductId());
                    // When no product matches the id taken from the barcode, the item is still
                    // saved, only without product, category and brand fields.
                    if (product != null) {
                        returnListItem.setProductId(product.getId());
                        returnListItem.setProductCate(product.getCategoryId());
                        returnListItem.setProductCateName(product.getCategoryName());
                        returnListItem.setProductBrand(product.getBrandId());
                        returnListItem.setProductBrandName(product.getBrandName());
                        returnListItem.setProductName(product.getName());
                        returnListItem.setProductModel(product.getModel());
                    }
                    returnListItemMap.put(barcode, returnListItem);
                }
                // The order detail is told of the return once per barcode element with a quantity
                // of 1, so a barcode listed twice triggers two calls.
                orderDetailsService.returnWarehouse(orderId, barcode,1);
            }
            // An order's items are saved only after all of its barcodes have been processed,
            // because counts grow while the list is walked.
            for (WarehouseReturnListItem returnListItem : returnListItemMap.values()){
                warehouseReturnListItemService.addWarehouseReturnListItem(returnListItem);
            }
        }
        return returnList;
    }


    /**
     * Mirrors backStockProducts, except that the map keys are special-out list ids. Items carry
     * order id 0 and the special-out id. opUser's name goes into the header remark, so opUser must
     * not be null.
     */
    public WarehouseReturnList backSpecialStockProducts(Map<Integer, List<String>> orderBarcodesMap,
                                                 int warehouseId, String barcodeDetail, int siteId, User opUser){
        /*
        key:specialId  value: barcode list
         */
        WarehouseReturnList returnList = new WarehouseReturnList();
        returnList.setCreateTime(new Date());           //创建日期
        returnList.setDetail(barcodeDetail);               //所有条码
        returnList.setExpectArriveTime(new Date());
        returnList.setWarehouseId(warehouseId);         //仓库id
        WareHouse wareHouse = wareHouseService.getWareHouse(warehouseId);
        returnList.setWarehouseName(wareHouse.getName());   //仓库name
        returnList.setVoucherId("");                           //第三方的id， 暂为空
        returnList.setRemark("[special out return by "+opUser.getUsername()+" ]");
        returnList.setSiteId(siteId);
        Station station = stationService.getStation(siteId);
        returnList.setSiteName(station == null ? "" : station.getName());
        warehouseReturnListService.addWarehouseReturnList(returnList);

        List<Integer> productIds = new ArrayList<>();
        for (Integer specialId : orderBarcodesMap.keySet()) {
            List<String> barcodes = orderBarcodesMap.get(specialId);
            for (String barcode : barcodes) {
                BarCode barCode = new BarCode(barcode);
                productIds.add(barCode.getProductId());
            }
        }

        Map<Integer, Product> productsMap = productService.getProductsMap(productIds);

        for (Integer specialId : orderBarcodesMap.keySet()){
            List<String> barcodes = orderBarcodesMap.get(specialId);
            Map<String, WarehouseReturnListItem> returnListItemMap = new HashMap<>();
            for (String barcode : barcodes){
                if (returnListItemMap.containsKey(barcode)){
                    WarehouseReturnListItem returnListItem = returnListItemMap.get(barcode);
                    returnListItem.setCount(returnListItem.getCount() + 1);
                }else {
                    WarehouseReturnListItem returnListItem = new WarehouseReturnListItem();
                    returnListItem.setBarcode(barcode);
                    returnListItem.setCount(1);
                    returnListItem.setOrderId(0);
                    returnListItem.setSpecialOutId(specialId);
                    returnListItem.setReturnListId(returnList.getId());
                    Product product = productsMap.get(new BarCode(barcode).getProductId());
                    if (product != null) {
                        returnListItem.setProductId(product.getId());
                        returnListItem.setProductCate(product.getCategoryId());
                        returnListItem.setProductCateName(product.getCategoryName());
                        returnListItem.setProductBrand(product.getBrandId());
                        returnListItem.setProductBrandName(product.getBrandName());
                        returnListItem.setProductName(product.getName());
                        returnListItem.setProductModel(product.getModel());
                    }
                    returnListItemMap.put(barcode, returnListItem);
                }
                // Returns go back through the special-out item service, once per barcode element
                // with quantity 1.
                warehouseSpecialOutListItemService.returnWarehouse(specialId, barcode,1);
            }
            for (WarehouseReturnListItem returnListItem : returnListItemMap.values()){
                warehouseReturnListItemService.addWarehouseReturnListItem(returnListItem);
            }
        }
        return returnList;
    }

    /**
     * Both lookups hand the order id or ids straight to OrderBackStockDetailDao and return its
     * list unchanged.
     */
    public List<OrderBackStockDetail> getBackStockDetailsByOrderId(int orderId){
        return orderBackStockDetailDao.getDetailsByOrderId(orderId);
    }


    public List<OrderBackStockDetail> getBackStockDetailsByOrderIds(List<Integer> orderIds){
        return orderBackStockDetailDao.getDetailsByOrderIds(orderIds);
    }


}
