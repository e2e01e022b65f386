/*
 * Builds warehouse receive lists (a header plus per-barcode items with expected counts) from a
 * return list (type 1), a purchase order (type 0) or a transfer list (type 2); the other methods
 * pass straight to WarehouseReceiveListDao. Each generator inserts the header first and only then
 * its items, because every item carries receiveList.getId(). The return and purchase paths, and
 * the transfer path when genBarcode is set, merge sources by barcode, so one barcode yields one
 * item whose expectCount is the sum of its source counts. Every generated item starts with count
 * 0. The purchase path, and the transfer path with genBarcode, also make sure each generated
 * barcode has a ProductBarcode record and an OSS object.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehousePurchaseOrderItemDao;
import com.melvavio.dao.WarehouseReceiveListDao;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.Product;
import com.melvavio.model.ProductBarcode;
import com.melvavio.model.User;
import com.melvavio.model.WareHouse;
import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.WarehousePurchaseOrderItem;
import com.melvavio.model.WarehouseReceiveList;
import com.melvavio.model.WarehouseReceiveListItem;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.model.WarehouseReturnListItem;
import com.melvavio.model.WarehouseTransferList;
import com.melvavio.model.WarehouseTransferListOut;
import com.melvavio.model.stock.BarCode;
import com.melvavio.utils.AliyunUploadUtil;
import com.melvavio.utils.BarcodeUtil;
import com.melvavio.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseReceiveListService {
	@Autowired
	private WarehouseReceiveListDao warehouseReceiveListDao;
	@Autowired
	private WarehouseReceiveListItemService warehouseReceiveListItemService;
	@Autowired
	private WarehouseReturnListItemService warehouseReturnListItemService;
	@Autowired
	private WarehousePurchaseOrderItemDao warehousePurchaseOrderItemDao;

	@Autowired
	private ProductService productService;
	@Autowired
	private ProductBarcodeService productBarcodeService;
	@Autowired
	private WareHouseService warehouseService;

	@Autowired
	private WarehouseTransferListService warehouseTransferListService;

	/**
	 * Return-list path: the receive list keeps the return list's voucher id and warehouse, and
	 * items are grouped by each return item's own barcode; a null returnList gives null with
	 * nothing written.
	 */
	public WarehouseReceiveList generateEmptyReceiveListByReturnList(WarehouseReturnList returnList) {
		if (returnList == null) {
			return null;
		}

		WarehouseReceiveList receiveList = new WarehouseReceiveList();
		receiveList.setVoucherId(returnList.getVoucherId());
		receiveList.setType(1);
		receiveList.setWarehouseId(returnList.getWarehouseId());
		receiveList.setWarehouseName(returnList.getWarehouseName());
		receiveList.setCreateTime(new Date());
		// Entry date starts at epoch time zero rather than null; none of the generators here set a
		// real one.
		receiveList.setEntryDate(new Date(0));

		this.addWarehouseReceiveList(receiveList);

		List<WarehouseReturnListItem> returnListItems = this.warehouseReturnListItemService.getAllWarehouseReturnListItemsByListId(returnList.getId());

		Map<String, WarehouseReceiveListItem> receiveListItemMap = new HashMap<String, WarehouseReceiveListItem>();
		for (WarehouseReturnListItem returnListItem : returnListItems) {
			String barcode = returnListItem.getBarcode();
			// Same barcode seen again adds to its count, e.g. return items for one barcode with
			// counts 2 and 4 give one receive item expecting 6.
			if (receiveListItemMap.containsKey(barcode)) {
				WarehouseReceiveListItem receiveListItem = receiveListItemMap.get(barcode);
				receiveListItem.setExpectCount(receiveListItem.getExpectCount() + returnListItem.getCount());
			} else {
				WarehouseReceiveListItem receiveListItem = new WarehouseReceiveListItem();
				receiveListItem.setExpectCount(returnListItem.getCount());
				receiveListItem.setBarcode(barcode);
				receiveListItem.setCount(0);
				receiveListItem.setReceiveListId(receiveList.getId());

				// Product details come from the product id parsed out of the barcode; if no
				// product is found the item is still saved, just without category, brand, name and
				// model.
				BarCode barCode = new BarCode(barcode);
                Product p = this.productService.getProduct(barCode.getProductId());
                if (p != null) {
                    receiveListItem.setProductCate(p.getCategoryId());
                    receiveListItem.setProductCateName(p.getCategoryName());
                    receiveListItem.setProductBrand(p.getBrandId());
                    receiveListItem.setProductBrandName(p.getBrandName());
                    receiveListItem.setProductName(p.getName());
                    receiveListItem.setProductModel(p.getModel());
                }

				receiveListItemMap.put(barcode, receiveListItem);
			}
		}

		// Items are written only after all return items are merged, so each barcode is inserted
		// once.
		for (WarehouseReceiveListItem listItem : receiveListItemMap.values()) {
			this.warehouseReceiveListItemService.addWarehouseReceiveListItem(listItem);
		}

		return receiveList;
	}

	/**
	 * 生成入库单
	 *
	 * @param user 当前操作用户
	 */
	public WarehouseReceiveList generateEmptyReceiveListByPurchaseOrder(WarehousePurchaseOrder purchaseOrder, User user) throws EbyServiceException {
		// Null gives null; orders of any type other than 1, and voucher ids that already have a
		// receive list, are rejected before anything is written.
		if (purchaseOrder == null) {
			return null;
		}
		if(purchaseOrder.getType() != 1){
			throw new EbyServiceException("只有采购单才能生成接收单");
		}
		// 根据发货单ID查询发货单下的所有发货商品
		List<WarehousePurchaseOrderItem> purchaseOrderItems = this.warehousePurchaseOrderItemDao.getByPurchaseOrderId(purchaseOrder.getId());

		WarehouseReceiveList receiveList = this.getWarehouseReceiveListByVoucherId(purchaseOrder.getVoucherId());
		if(receiveList != null){
            throw new EbyServiceException("该发货单已经生成过入库单了");
        }
		//组装新的数据
		receiveList = new WarehouseReceiveList();
		receiveList.setVoucherId(purchaseOrder.getVoucherId());
		receiveList.setExpectEntryDate(purchaseOrder.getExpectArriveTime());
		receiveList.setType(0);
		receiveList.setWarehouseId(purchaseOrder.getWarehouseId());
		WareHouse warehouse = warehouseService.getWareHouse(purchaseOrder.getWarehouseId());
		receiveList.setWarehouseName(warehouse == null ? "" : warehouse.getName());
		receiveList.setCreateTime(new Date());
		receiveList.setEntryDate(new Date(0));
		// user must be non-null, as its username is recorded on the list.
		receiveList.setUser(user.getUsername());

		Map<String, WarehouseReceiveListItem> receiveListItemMap = new HashMap<>();
		Map<String, Double> priceMap = new HashMap<>();
		//将所有商品ID放入一个列表中
		List<Integer> productIds = new ArrayList<>();
		List<String> barcodes = new ArrayList<>();
		// 两遍用同一天的批号，跨零点时条码也对得上
		Date now = new Date();
		// First pass only computes barcodes and collects ids, with no writes. The barcode is
		// derived from warehouse, batch, category and product, so two order lines for the same
		// product and category give the same barcode, and priceMap then keeps the later line's
		// price.
		for (WarehousePurchaseOrderItem purchaseOrderItem : purchaseOrderItems) {
			// Batch id is the six-digit yyMMdd date with "0" appended as a string, giving seven
			// characters; the transfer path appends "2" instead.
			String batchId = DateUtil.format(now, new SimpleDateFormat("yyMMdd")) + 0;

			BarCode barCode = BarCode.generateCodeByProduct(receiveList.getWarehouseId(), batchId, purchaseOrderItem.getProductCateId(), purchaseOrderItem.getProductId());
			String barcode = barCode.getValue();
			productIds.add(purchaseOrderItem.getProductId());
			barcodes.add(barcode);
			priceMap.put(barcode, purchaseOrderItem.getPrice());
		}

		// One lookup each fetches all products by id and all existing ProductBarcode records by
		// barcode.
		Map<Integer, Product> productMap = this.productService.getProductsMap(productIds);
		Map<String, ProductBarcode> barcodeMap = this.productBarcodeService.getBarcodesMap(barcodes);
		// 商品都查得到才新建收货单
		for (Integer productId : productIds) {
			if (!productMap.containsKey(productId)) {
				throw new EbyServiceException(String.format("商品[%d]不存在, 不能生成收货单", productId));
			}
		}
		//新建一个入库单
		this.addWarehouseReceiveList(receiveList);

		// Second pass rebuilds the same barcodes from the same now and batch rule, so they match
		// the keys in barcodeMap and priceMap.
		for (WarehousePurchaseOrderItem purchaseOrderItem : purchaseOrderItems) {
			String batchId = DateUtil.format(now, new SimpleDateFormat("yyMMdd")) + 0;

			BarCode barCode = BarCode.generateCodeByProduct(receiveList.getWarehouseId(), batchId, purchaseOrderItem.getProductCateId(), purchaseOrderItem.getProductId());
			String barcode = barCode.getValue();

			Product p = productMap.get(purchaseOrderItem.getProductId());
			ProductBarcode productBarcode = barcodeMap.get(barcode);
			// Checked per line, so a barcode repeated on several lines is looked up in OSS each
			// time but saved only while missing.
			if(AliyunUploadUtil.getBarcodeObject(barcode) == null){
				BarcodeUtil.saveToOss(barcode);
			}
			// Each item's product is in productMap, as checked before the list was saved.
			if(productBarcode == null){
				productBarcode = new ProductBarcode(barcode, receiveList.getWarehouseId(), batchId, p.getCategoryId(), p.getCategoryName(), p.getId(), p.getName(), p.getBrandId(), p.getBrandName(), 0D, 0);
				productBarcode.setPrice(priceMap.containsKey(barcode) ? priceMap.get(barcode) : 0D);
				this.productBarcodeService.addProductBarcode(productBarcode);
				// Caching the new record stops a later line with the same barcode from inserting a
				// second ProductBarcode.
				barcodeMap.put(barcode, productBarcode);
			}

			// Lines for one barcode with purchase counts 10 and 5 give one item expecting 15.
			if (receiveListItemMap.containsKey(barcode)) {
				WarehouseReceiveListItem receiveListItem = receiveListItemMap.get(barcode);
				receiveListItem.setExpectCount(receiveListItem.getExpectCount() + purchaseOrderItem.getPurchaseCount());
			} else {
				WarehouseReceiveListItem receiveListItem = new WarehouseReceiveListItem();
				receiveListItem.setExpectCount(purchaseOrderItem.getPurchaseCount());
				receiveListItem.setBarcode(barcode);
				receiveListItem.setCount(0);
				receiveListItem.setReceiveListId(receiveList.getId());

				receiveListItem.setProductCate(p.getCategoryId());
				receiveListItem.setProductCateName(p.getCategoryName());
				receiveListItem.setProductBrand(p.getBrandId());
				receiveListItem.setProductBrandName(p.getBrandName());
				receiveListItem.setProductName(p.getName());
				receiveListItem.setProductModel(p.getModel());

				receiveListItemMap.put(barcode, receiveListItem);
			}
		}

		for (WarehouseReceiveListItem listItem : receiveListItemMap.values()) {
			this.warehouseReceiveListItemService.addWarehouseReceiveListItem(listItem);
		}

		return receiveList;
	}

	/**
	 * @param genBarcode 根据调拨入库是否按筛子码入库，这里是代表需不需要生成筛子码
	 */
	public WarehouseReceiveList generateEmptyReceiveListByTransferList(WarehouseTransferList transferList, boolean genBarcode) {
		if (transferList == null) {
			return null;
		}

		// Transfer path: the receive list belongs to the transfer's target warehouse, whose name
		// is read from WareHouseService.
		WarehouseReceiveList receiveList = new WarehouseReceiveList();
		receiveList.setVoucherId(transferList.getVoucherId());
		receiveList.setType(2);
		receiveList.setWarehouseId(transferList.getTargetWarehouseId());
		receiveList.setWarehouseName(this.warehouseService.getWareHouse(transferList.getTargetWarehouseId()).getName());
		receiveList.setCreateTime(new Date());
		receiveList.setEntryDate(new Date(0));

		this.addWarehouseReceiveList(receiveList);

		// With genBarcode, each outgoing row's own barcode is discarded and replaced by one
		// generated for the target warehouse with batch suffix "2"; rows that map to the same new
		// barcode are summed in barCodeCount.
		if ( genBarcode){
			List<WarehouseTransferListOut> outList = this.warehouseTransferListService.getWarehouseTransferListOut( transferList.getId());

			Map<String, Integer> barCodeCount = new HashMap<String, Integer>(0);

			for (WarehouseTransferListOut out : outList) {
				String barcode = out.getBarCode();
					String batchId = DateUtil.format(new Date(), new SimpleDateFormat("yyMMdd")) + 2;

					BarCode barCode = BarCode.generateCodeByProduct(receiveList.getWarehouseId(), batchId, out.getProductCateId(), out.getProductId());
					barcode = barCode.getValue();
					if(AliyunUploadUtil.getBarcodeObject(barcode) == null){
						BarcodeUtil.saveToOss(barcode);
					}
					// The ProductBarcode lookup is scoped to the target warehouse; a new record
					// takes its product fields and price from the outgoing row.
					ProductBarcode productBarcode = this.productBarcodeService.getProductBarcodeByBarcode(barcode,  receiveList.getWarehouseId());
					if(productBarcode == null){
						productBarcode = new ProductBarcode(barcode, receiveList.getWarehouseId(), batchId,out.getProductCateId(),out.getProductCateName(), out.getProductId(),out.getProductName(), out.getProductBrandId(),out.getProductBrandName()
							, 0D, 0);
						productBarcode.setPrice(out.getPrice());
						this.productBarcodeService.addProductBarcode(productBarcode);
					}
					if (barCodeCount.containsKey(barcode)) {
						int count = barCodeCount.get(barcode);
						barCodeCount.put(barcode, count + out.getCount());
					}else{
						barCodeCount.put(barcode, out.getCount());
					}

			}

			// One item per generated barcode; product details are reloaded through the product id
			// parsed from that barcode rather than taken from the outgoing rows.
			for (String barcode : barCodeCount.keySet()) {
				WarehouseReceiveListItem receiveListItem = new WarehouseReceiveListItem();

				BarCode barCode = new BarCode(barcode);
				Product p = this.productService.getProduct(barCode.getProductId());

				receiveListItem.setExpectCount(barCodeCount.get(barcode));
				receiveListItem.setBarcode(barcode);
				receiveListItem.setCount(0);
				receiveListItem.setReceiveListId(receiveList.getId());

				receiveListItem.setProductCate(p.getCategoryId());
				receiveListItem.setProductCateName(p.getCategoryName());
				receiveListItem.setProductBrand(p.getBrandId());
				receiveListItem.setProductBrandName(p.getBrandName());
				receiveListItem.setProductName(p.getName());
				receiveListItem.setProductModel(p.getModel());

				this.warehouseReceiveListItemService.addWarehouseReceiveListItem(receiveListItem);
			}
		}else {
			// Without genBarcode, each outgoing row becomes its own item with the row's barcode,
			// count and product fields and no merging, so two rows with one barcode give two
			// items.
			List<WarehouseTransferListOut> outList = this.warehouseTransferListService.getWarehouseTransferListOut( transferList.getId());

			for (WarehouseTransferListOut out : outList) {

				String barcode = out.getBarCode();

					WarehouseReceiveListItem receiveListItem = new WarehouseReceiveListItem();
					receiveListItem.setExpectCount(out.getCount());
					receiveListItem.setBarcode(barcode);
					receiveListItem.setCount(0);
					receiveListItem.setReceiveListId(receiveList.getId());
					receiveListItem.setProductCate(out.getProductCateId());
					receiveListItem.setProductCateName(out.getProductCateName());
					receiveListItem.setProductBrand(out.getProductBrandId());
					receiveListItem.setProductBrandName(out.getProductBrandName());
					receiveListItem.setProductName(out.getProductName());
					receiveListItem.setProductModel(out.getProductModel());
					this.warehouseReceiveListItemService.addWarehouseReceiveListItem(receiveListItem);
			}
		}

		return receiveList;
	}

	/**
	 * The generators call this before building items, since each item needs the inserted list's
	 * id.
	 */
	public void addWarehouseReceiveList(WarehouseReceiveList warehouseReceiveList) {
		this.warehouseReceiveListDao.addWarehouseReceiveList(warehouseReceiveList);
	}

	public WarehouseReceiveList getWarehouseReceiveList(int id) {
		return this.warehouseReceiveListDao.getWarehouseReceiveList(id);
	}

	public WarehouseReceiveList getWarehouseReceiveListByVoucherId(String voucherId) {
		return this.warehouseReceiveListDao.getWarehouseReceiveListByVoucherId(voucherId);
	}

	public List<WarehouseReceiveList> getAllWarehouseReceiveLists() {
		return this.warehouseReceiveListDao.getAllWarehouseReceiveLists();
	}

	public List<WarehouseReceiveList> searchWarehouseReceiveLists(int warehouseId, int type, int status, String cTimeStart, String cTimeEnd, String voucherId,
			int start, int limit) {
		return this.warehouseReceiveListDao.searchWarehouseReceiveLists(warehouseId, type, status, cTimeStart, cTimeEnd, voucherId, start, limit);
	}

	/**
	 * Null or empty ids return a new empty list without a DAO call.
	 */
	public List<WarehouseReceiveList> getWarehouseReceiveLists(List<Integer> ids) {
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<WarehouseReceiveList>();
		}

		return this.warehouseReceiveListDao.getWarehouseReceiveLists(ids);
	}

	public void updateWarehouseReceiveList(WarehouseReceiveList warehouseReceiveList) {
		this.warehouseReceiveListDao.updateWarehouseReceiveList(warehouseReceiveList);
	}

	/**
	 * Returns the DAO's int result unchanged.
	 */
	public int updateWarehouseReceiveListByStatus(WarehouseReceiveList warehouseReceiveList, int status){
		return this.warehouseReceiveListDao.updateWarehouseReceiveListByStatus(warehouseReceiveList, status);
	}
	
	public void deleteWarehouseReceiveList(int id) {
		this.warehouseReceiveListDao.deleteWarehouseReceiveList(id);
	}

	public List<WarehouseReceiveList> getAllWarehouseReceiveListsByStatus(int status) {
		return this.warehouseReceiveListDao.getAllWarehouseReceiveListsByStatus(status);
	}
}
