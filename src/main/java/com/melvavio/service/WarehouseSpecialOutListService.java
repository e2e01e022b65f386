/*
 * Service over special outbound lists that mostly forwards calls to the list DAO, plus one
 * workflow, outSpecialOutList, that ships scanned barcodes against a list. That workflow loads the
 * list's items and matches every barcode to a still-unprocessed item of the same product. It
 * writes nothing until all barcodes have matched. Then each matched item is saved as processed,
 * copied into the linked order as an order detail when the list has one, and taken off both the
 * per-barcode count and the total stock of the list's warehouse.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductBarcodeDao;
import com.melvavio.dao.WarehouseSpecialOutListDao;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.Product;
import com.melvavio.model.WarehouseSpecialOutList;
import com.melvavio.model.WarehouseSpecialOutListItem;
import com.melvavio.model.stock.BarCode;
import com.melvavio.model.stock.OrderDetails;
import com.melvavio.service.stock.OrderDetailsService;
import com.melvavio.utils.DateUtil;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseSpecialOutListService {

	@Autowired
	private WarehouseSpecialOutListDao warehouseSpecialOutListDao;

	@Autowired
	WarehouseSpecialOutListItemService specialOutListItemService;

	@Autowired
	ProductService productService;

	@Autowired
	UserService userService;

	@Autowired
	WareHouseService wareHouseService;

	@Autowired
	StationService stationService;

	@Autowired
	StockService stockService;

	@Autowired
	ProductBarcodeDao productBarcodeDao;

	@Autowired
	OrderService orderService;

	@Autowired
	OrderDetailsService orderDetailsService;

	/**
	 * 添加特殊出库单
	 * 
	 * @param warehouseSpecialOutList
	 */
	public void addWarehouseSpecialOutList(WarehouseSpecialOutList warehouseSpecialOutList) {
		warehouseSpecialOutListDao.addWarehouseSpecialOutList(warehouseSpecialOutList);
	}

	/**
	 * 得到特殊出库单
	 * 
	 * @param id
	 * @return
	 */
	public WarehouseSpecialOutList getWarehouseSpecialOutList(int id) {
		return warehouseSpecialOutListDao.getWarehouseSpecialOutList(id);
	}

	/**
	 * 通过特批单号得到订单
	 * 
	 * @param id
	 * @return
	 */
	public WarehouseSpecialOutList getWarehouseSpecialOutListByPermissionId(String id) {
		return warehouseSpecialOutListDao.getWarehouseSpecialOutListByPermissionId(id);
	}

	/**
	 * 通过车牌得到订单
	 * 
	 * @param carPlateNumber
	 * @return
	 */
	public WarehouseSpecialOutList getWarehouseSpecialOutListByCar(String carPlateNumber) {
		return warehouseSpecialOutListDao.getWarehouseSpecialOutListByCar(carPlateNumber);
	}

	/**
	 * 得到所有的特殊出库单
	 * 
	 * @return
	 */
	public List<WarehouseSpecialOutList> getAllWarehouseSpecialOutLists() {
		return warehouseSpecialOutListDao.getAllWarehouseSpecialOutLists();
	}

	/**
	 * 分页得到所有的特殊出库单（可以用来做查询）
	 * 
	 * @return
	 */
	public List<WarehouseSpecialOutList> getAllWarehouseSpecialOutListsByPage(int warehouseId,
			String voucherId, String cTimeStart, String cTimeEnd, int start, int limit) {
		return warehouseSpecialOutListDao.getAllWarehouseSpecialOutListsByPage(warehouseId, voucherId,cTimeStart,cTimeEnd,
				start, limit);
	}

	/**
	 * 得到所有的特殊出库单的数量
	 * 
	 * @return
	 */
	public int getAllWarehouseSpecialOutListsByPageCount(int warehouseId, String voucherId, String cTimeStart,
			String cTimeEnd) {
		return warehouseSpecialOutListDao.getAllWarehouseSpecialOutListsByPageCount(warehouseId, voucherId, cTimeStart,
				cTimeEnd);
	}

	/**
	 * 根据ID列表，得到所有的特殊出库单
	 * 
	 * @return
	 */
	public List<WarehouseSpecialOutList> getWarehouseSpecialOutLists(List<Integer> ids) {
		// A null or empty id list returns a fresh empty list without calling the DAO.
		if (ids == null || ids.isEmpty())
			return new ArrayList<WarehouseSpecialOutList>();
		return warehouseSpecialOutListDao.getWarehouseSpecialOutLists(ids);
	}

	/**
	 * 更新特殊出库单
	 * 
	 * @param warehouseSpecialOutList
	 */
	public void updateWarehouseSpecialOutList(WarehouseSpecialOutList warehouseSpecialOutList) {
		warehouseSpecialOutListDao.updateWarehouseSpecialOutList(warehouseSpecialOutList);
	}

	/**
	 * 通过id删除订单
	 * 
	 * @param id
	 */
	public void deleteWarehouseSpecialOutList(int id) {
		warehouseSpecialOutListDao.deleteWarehouseSpecialOutList(id);
	}

	/**
	 * Ships the comma-separated barcodes against the given list; username is used only in each
	 * item's remark. Throws EbyServiceException before any write in this method if any barcode
	 * finds no matching item.
	 */
	public void outSpecialOutList(WarehouseSpecialOutList specialOutList, final String barcodes, final String username) throws EbyServiceException {

		// 到出库列表中找商品
		List<WarehouseSpecialOutListItem> items = specialOutListItemService
				.getWarehouseSpecialItemsForOutList(specialOutList.getId());
		// Collects items matched in the first pass; they are written only in the second pass, so a
		// bad barcode late in the string leaves no item updated by this method.
		List<WarehouseSpecialOutListItem> neededUpdate = new ArrayList<WarehouseSpecialOutListItem>();
		// Blanks around commas are trimmed and empty pieces dropped, so "a, ,b," yields just a and
		// b; an empty string yields no barcodes and the method then does nothing.
		Iterable<String> barcodeIterator = Splitter.on(",").omitEmptyStrings().trimResults().split(barcodes);
		for (String barcode : barcodeIterator) {
			// The product id comes from parsing the barcode itself, not from a lookup.
			BarCode barCode = new BarCode(barcode);
			int productId = barCode.getProductId();
			boolean in = false; // 看条码是否在表中

			// 在本次未更新的清单中找商品
			for (WarehouseSpecialOutListItem item : items) {
				// Setting status to 1 in memory below removes the item from later matches, so two
				// barcodes of one product need two unprocessed items of it; with only one, the
				// second barcode throws.
				if (item.getProcessStatus() == 0 && item.getProductId() == productId) {
					in = true;
					// 更新数据
					item.setProcessStatus(1);
					item.setBarcode(barcode);
					item.setUpdateTime(new Date());
					// Appends to any existing remark, e.g. "late" becomes "late[out at <date> by
					// <username>]"; a null remark becomes just the bracketed part.
					item.setRemark(String.format("%s[out at %s by %s]",
							(item.getRemark() == null ? "" : item.getRemark()), DateUtil.defaultDate(new Date()),
							username));
					neededUpdate.add(item);
					// Stop at the first match so one barcode fills only one item.
					break;
				}
			}

			if (!in) {
				throw new EbyServiceException(barcode + "不在出库单列表里或已经出库");
			}
		}

		// 更新数据
		for (WarehouseSpecialOutListItem specialOutListItem : neededUpdate) {
			// Each item is persisted before its order and stock changes are made.
			specialOutListItemService.updateWarehouseSpecialOutListItem(specialOutListItem);

			// 如果订单号不为零，把特批单转成订单的商品
			if (specialOutList.getOrderId() > 0) {
				OrderDetails orderDetail = new OrderDetails();
				BarCode barCode = new BarCode(specialOutListItem.getBarcode());
				Product product = productService.getProduct(barCode.getProductId());
				orderDetail.setOrderId(specialOutList.getOrderId());
				orderDetail.setProductId(barCode.getProductId());
				orderDetail.setBarCode(specialOutListItem.getBarcode());
				orderDetail.setAuditPrice(product.getPrice());
				orderDetail.setPrice(product.getPrice());
				// The batch id is read from the barcode, as the product id is.
				orderDetail.setBatchId(barCode.getBatchId());
				orderDetail.setCount(1);
				orderDetail.setCreateTime(new Date());
				orderDetail.setUpdateTime(new Date());
				orderDetail.setProductCate(product.getCategoryId());
				orderDetail.setProductCateName(product.getCategoryName());
				orderDetail.setProductModel(product.getModel());
				orderDetail.setProductName(product.getName());
				orderDetail.setProcessStatus(1);
				orderDetail.setWarehouseId(specialOutList.getWarehouseId());
				orderDetail.setSpecialOutId(specialOutListItem.getSpecialOutId());
				orderDetailsService.addOrderDetails(orderDetail);
			}
			// 减特批单库存
			productBarcodeDao.modProductBarcodeCount(specialOutListItem.getBarcode(), -1,
					specialOutList.getWarehouseId());
			// Together with the barcode-count call above, each item removes exactly one unit: one
			// from its barcode's count in the list's warehouse and one from total stock for its
			// product.
			stockService.reduceStock(specialOutListItem.getProductId(), specialOutList.getWarehouseId(), 1);
		}
	}
}
