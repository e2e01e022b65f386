/*
 * Service over warehouse transfer lists; most methods forward to the list, item or outbound-record
 * DAOs, while outWarehouseTransfer ships a transfer. Shipping marks the list as status 2 with an
 * out time and maps each product id to its transfer item. For each scanned barcode with a count,
 * it adds the count to the item's outCount and records an outbound row with the product's details
 * and price. It then takes the count off the barcode's count and total stock in the source
 * warehouse. After all barcodes, it asks the receive-list service to create a receive list from
 * the transfer.
 */
package com.melvavio.service;

import com.melvavio.dao.WarehouseTransferListDao;
import com.melvavio.dao.WarehouseTransferListItemDao;
import com.melvavio.dao.WarehouseTransferListOutDao;
import com.melvavio.model.Product;
import com.melvavio.model.WarehouseTransferList;
import com.melvavio.model.WarehouseTransferListItem;
import com.melvavio.model.WarehouseTransferListOut;
import com.melvavio.model.stock.BarCode;
import com.google.common.base.Splitter;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseTransferListService {

	@Autowired
	private WarehouseTransferListDao warehouseTransferListDao;

	@Autowired
	private WarehouseTransferListItemDao warehouseTransferListItemDao;

	@Autowired
	private WarehouseTransferListOutDao warehouseTransferListOutDao;

	@Autowired
	private ProductService productService;

	@Autowired
	private ProductBarcodeService productBarcodeService;

	@Autowired
	private StockService stockService;

	@Autowired
	private WarehouseReceiveListService warehouseReceiveListService;

	/**
	 * 添加调拨单
	 * 
	 * @param warehouseTransferList
	 */
	public void addWarehouseTransferList(WarehouseTransferList warehouseTransferList) {
		warehouseTransferListDao.addWarehouseTransferList(warehouseTransferList);
	}

	/**
	 * 得到调拨单
	 * 
	 * @param id
	 * @return
	 */
	public WarehouseTransferList getWarehouseTransferList(int id) {
		return warehouseTransferListDao.getWarehouseTransferList(id);
	}

	/**
	 * 通过voucherId得到调拨单
	 * 
	 * @param voucherId
	 * @return
	 */
	public WarehouseTransferList getWarehouseTransferListByVoucherId(String voucherId) {
		return warehouseTransferListDao.getWarehouseTransferListByVoucherId(voucherId);
	}

	/**
	 * 根据状态和仓库得到所有的调拨单
	 * 
	 * @param sourceWarehouseId
	 * @param status
	 * @return
	 */
	public List<WarehouseTransferList> getWarehouseTransferListsByStatus(int sourceWarehouseId, int status) {
		return warehouseTransferListDao.getWarehouseTransferListsByStatus(sourceWarehouseId, status);
	}

	/**
	 * 分页得到所有的 调拨单（可以用来做查询）
	 * 
	 * @param sourceWarehouseId
	 *            来源仓库
	 * @param targetWarehouseId
	 *            目标仓库
	 * @param status
	 *            状态
	 * @param id
	 *            ID
	 * @param voucherId
	 *            voucherId
	 * @param cTimeStart
	 *            创建时间起
	 * @param cTimeEnd
	 *            创建时间止
	 * @param start
	 *            起始行
	 * @param limit
	 *            数量
	 * @return
	 */
	public List<WarehouseTransferList> getAllWarehouseTransferList(int sourceWarehouseId, int targetWarehouseId,
			int status, int id, String voucherId, String cTimeStart, String cTimeEnd, int start, int limit) {
		return warehouseTransferListDao.getAllWarehouseTransferList(sourceWarehouseId, targetWarehouseId, status, id,
				voucherId, cTimeStart, cTimeEnd, start, limit);
	}

	/**
	 * 分页得到所有的调拨单的数量（可以用来做查询）
	 * 
	 * @param sourceWarehouseId
	 *            来源仓库
	 * @param targetWarehouseId
	 *            目标仓库
	 * @param status
	 *            状态
	 * @param id
	 *            ID
	 * @param voucherId
	 *            voucherId
	 * @param cTimeStart
	 *            创建时间起
	 * @param cTimeEnd
	 *            创建时间止
	 * @return
	 */
	public int getAllWarehouseTransferListCount(int sourceWarehouseId, int targetWarehouseId, int status, int id,
			String voucherId, String cTimeStart, String cTimeEnd) {
		return warehouseTransferListDao.getAllWarehouseTransferListCount(sourceWarehouseId, targetWarehouseId, status,
				id, voucherId, cTimeStart, cTimeEnd);
	}

	/**
	 * 更新调拨单
	 * 
	 * @param warehouseTransferList
	 */
	public void updateWarehouseTransferList(WarehouseTransferList warehouseTransferList) {
		warehouseTransferListDao.updateWarehouseTransferList(warehouseTransferList);
	}

	/**
	 * 删除调拨单
	 * 
	 * @param id
	 */
	public void deleteWarehouseTransferList(int id) {
		warehouseTransferListDao.deleteWarehouseTransferList(id);
	}

	/**
	 * 查找调拨单出库表
	 * 
	 * @param transferId
	 * @return
	 */
	public List<WarehouseTransferListOut> getWarehouseTransferListOut(int transferId) {
		// Outbound rows are the per-barcode records written by outWarehouseTransfer.
		return warehouseTransferListOutDao.getWarehouseTransferListOutByTransId(transferId);
	}

	/**
	 * 查找调拨单出库表
	 * 
	 * @param transferId
	 * @return
	 */
	public List<WarehouseTransferListOut> getWarehouseTransferListOutByProductId(int transferId, int productId) {
		// Returns the same rows, narrowed to one product of the transfer.
		return warehouseTransferListOutDao.getWarehouseTransferListOutByProductId(transferId, productId);
	}

	/**
	 * 调拨单出库
	 * 
	 * @param barcodes
	 * @param transList
	 */
	public void outWarehouseTransfer(String barcodes, WarehouseTransferList transList) {
		// 标记出库单为已出库
		transList.setStatus(2);
		// This status and time update is saved before the barcodes are parsed or checked, so any
		// exception thrown further down comes after it has been issued.
		transList.setOutTime(new Date());
		warehouseTransferListDao.updateWarehouseTransferList(transList);

		// Only the first item seen for each product id is kept, so when a transfer has several
		// items of one product, all shipped counts go to that first item.
		Map<Integer, WarehouseTransferListItem> productMap = new HashMap<Integer, WarehouseTransferListItem>(0);
		List<WarehouseTransferListItem> transferListItems = warehouseTransferListItemDao
				.getWarehouseTransferListItemByTransId(transList.getId());
		Iterator<WarehouseTransferListItem> it = transferListItems.iterator();
		while (it.hasNext()) {
			WarehouseTransferListItem item = it.next();
			if (!productMap.containsKey(item.getProductId())) {
				productMap.put(item.getProductId(), item);
			}
		}

		// barcodes has the form code_count joined by commas, e.g. "A_2,B_1" gives {A=2, B=1};
		// Guava's map splitter throws IllegalArgumentException for a piece without an underscore
		// or for a repeated code.
		Map<String, String> barcodeCount = Splitter.on(",").trimResults().omitEmptyStrings().withKeyValueSeparator("_")
				.split(barcodes);
		// If any barcode throws, the loop stops and no receive list is generated.
		for (String barcode : barcodeCount.keySet()) {
			BarCode barCode = new BarCode(barcode);
			Product product = productService.getProduct(barCode.getProductId());
			// A barcode whose product is not found is skipped with no error and no stock change.
			if (product != null) {
				WarehouseTransferListItem item = productMap.get(product.getId());
				// A product not on the transfer aborts the loop; barcodes handled before it have
				// already been written.
				if (item == null) {
					throw new IllegalArgumentException(barcode + " is not in the transfer list");
				}
				// A non-numeric count makes parseInt throw NumberFormatException; zero passes the
				// check below and still writes an outbound row with count 0.
				int count = Integer.parseInt(barcodeCount.get(barcode));
				if (count < 0) {
					throw new IllegalArgumentException("invalid count for barcode " + barcode + ": " + count);
				}

				// 更新调拨出库条目
				item.setOutCount(item.getOutCount() + count);
				// Example: an outCount of 3 plus a scanned count of 2 is saved as 5.
				warehouseTransferListItemDao.updateWarehouseTransferListItem(item);

				// 记录调拨出库表示
				WarehouseTransferListOut out = new WarehouseTransferListOut();
				out.setTransferId(transList.getId());
				out.setBarCode(barcode);
				out.setCount(count);
				// Price, brand, category, model and name are copied from the product record as it
				// stands at shipping time.
				out.setPrice(product.getPrice());
				out.setProductBrandId(product.getBrandId());
				out.setProductBrandName(product.getBrandName());
				out.setProductCateId(product.getCategoryId());
				out.setProductCateName(product.getCategoryName());
				out.setProductId(product.getId());
				out.setProductModel(product.getModel());
				out.setProductName(product.getName());
				// After this row is saved, the same count is subtracted from the barcode's count
				// and from total stock in the source warehouse; e.g. count 2 takes 2 off each.
				warehouseTransferListOutDao.addWarehouseTransferListOut(out);

				// 更新商品条码库存
				productBarcodeService.modProductBarcodeCount(barcode, -count, transList.getSourceWarehouseId());

				// 更新总库存
				stockService.reduceStock(product.getId(), transList.getSourceWarehouseId(), count);
			}
		}

		// 生成一个初始化的收货单
		warehouseReceiveListService.generateEmptyReceiveListByTransferList(transList, true);
	}
}
