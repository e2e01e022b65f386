/*
 * Spring service behind the entry-warehouse web service, covering two inbound stages that share
 * voucher ids: receiving (receive lists) and put-away (entry lists). Single-voucher lookups
 * upper-case the voucher, try the entry list and fall back to the receive list. A receipt adds
 * counts to receive-list items, closes the list, flags its source record and generates an empty
 * entry list. A put-away runs that receipt first when no entry list exists, then adds counts and
 * updates barcode counts and stock. A warehouseId of -1 lets single-voucher calls accept any
 * warehouse.
 */
package com.melvavio.cxf.adapter.impl;

import com.melvavio.cxf.adapter.IEntryWarehouseAdapter;
import com.melvavio.cxf.model.EntryDeliveryProductInfoWS;
import com.melvavio.cxf.model.EntryDeliveryResultWS;
import com.melvavio.cxf.model.EntryProductInfoWS;
import com.melvavio.cxf.model.ModelTransfer;
import com.melvavio.cxf.model.WareHouseEntryDeliveryWS;
import com.melvavio.cxf.model.WarehouseEntryWS;
import com.melvavio.dao.ProductBarcodeDao;
import com.melvavio.dao.WarehousePurchaseOrderDao;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.ProductBarcode;
import com.melvavio.model.User;
import com.melvavio.model.WarehouseEntryList;
import com.melvavio.model.WarehouseEntryListItem;
import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.WarehouseReceiveList;
import com.melvavio.model.WarehouseReceiveListItem;
import com.melvavio.model.WarehouseReturnList;
import com.melvavio.model.WarehouseTransferList;
import com.melvavio.model.stock.BarCode;
import com.melvavio.service.StockService;
import com.melvavio.service.WarehouseEntryListItemService;
import com.melvavio.service.WarehouseEntryListService;
import com.melvavio.service.WarehouseReceiveListItemService;
import com.melvavio.service.WarehouseReceiveListService;
import com.melvavio.service.WarehouseReturnListService;
import com.melvavio.service.WarehouseTransferListService;
import com.melvavio.service.stock.WarehousePurchaseOrderService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EntryWarehouseAdapter implements IEntryWarehouseAdapter {
	private static final Log logger = LogFactory.getLog(IEntryWarehouseAdapter.class);
	
	/**
	 * Injected collaborators; the instance keeps no per-call state in fields, because every method
	 * works only on locals.
	 */
	@Autowired
	WarehouseEntryListService entryListService;
	@Autowired
	WarehouseEntryListItemService entryListItemService;
	@Autowired
	WarehouseReceiveListService warehouseReceiveListService;
	@Autowired
	WarehouseReceiveListItemService warehouseReceiveListItemService;
	@Autowired
	WarehousePurchaseOrderService warehousePurchaseOrderService;
	@Autowired
	WarehousePurchaseOrderDao warehousePurchaseOrderDao;
	@Autowired
	WarehouseReturnListService  warehouseReturnListService;
	@Autowired
	WarehouseTransferListService warehouseTransferListService;
	@Autowired
	ProductBarcodeDao productBarcodeDao;
	@Autowired
	StockService stockService;
	
	/**
	 * Returns the entry list only while its status is 0 and its warehouse matches or warehouseId
	 * is -1. A list that is found but already processed or belongs to another warehouse gives
	 * null; only a missing entry list triggers the receive-list fallback.
	 */
	@Override
	public WarehouseEntryWS getWarehouseEntry(int warehouseId, String voucherId) {
		// voucherId must be non-null because toUpperCase is called on it, and the lookup sees the
		// upper-cased form whatever case the caller sent.
		WarehouseEntryList l = entryListService.getWarehouseEntryListByVoucherId(voucherId.toUpperCase());
		
		if (l == null) {
			//查不到，去收货单里找
			logger.info(String.format("[CXF] getWarehouseEntry(%s), return null", voucherId));
			return getReceiveList(warehouseId, voucherId);
		}
		
		WarehouseEntryWS w = ModelTransfer.transfer(l);
		w.setVoucherId(l.getVoucherId());
		logger.info(String.format("[CXF] getWarehouseEntry(%s) id:%d, status:%d, warehouseId:%d", voucherId, l.getId(), l.getStatus(), l.getWarehouseId()));
		if (l.getStatus() == 0 && (l.getWarehouseId() == warehouseId || warehouseId == -1)) { //未入库的订单才能处理
			List<WarehouseEntryListItem> listItems = entryListItemService.getAllWarehouseEntryItemsByListId(l.getId());
			List<EntryProductInfoWS> pInfo = ModelTransfer.transferEntryListItemList(listItems);
			w.setProductInfos(pInfo);
			
			return w;
		}
		return null;
	}
	
	/**
	 * Receive-list counterpart of getWarehouseEntry, with the same status, warehouse and -1 rules.
	 * It is public but not part of the interface, and here it is reached through the entry
	 * lookup's fallback.
	 */
	public WarehouseEntryWS getReceiveList(int warehouseId, String voucherId) {
		WarehouseReceiveList l = warehouseReceiveListService.getWarehouseReceiveListByVoucherId(voucherId.toUpperCase());
		
		if (l == null) {
			logger.info(String.format("[CXF] getReceiveList(%s), return null", voucherId));
			return null;
		}
		
		WarehouseEntryWS w = ModelTransfer.transfer(l);
		w.setVoucherId(l.getVoucherId());
		logger.info(String.format("[CXF] getReceiveList(%s) id:%d, status:%d, warehouseId:%d", voucherId, l.getId(), l.getStatus(), l.getWarehouseId()));
		if (l.getStatus() == 0 && (l.getWarehouseId() == warehouseId || warehouseId == -1)) { //未入库的订单才能处理
			List<WarehouseReceiveListItem> listItems = warehouseReceiveListItemService.getAllReceiveListItemsByListId(l.getId());
			List<EntryProductInfoWS> pInfo = ModelTransfer.transferReceiveListItemList(listItems);
			w.setProductInfos(pInfo);
			
			return w;
		}
		return null;
	}

	/**
	 * Only receive lists are read here, never entry lists. The service filters by status 0 and the
	 * loop keeps lists whose warehouse equals warehouseId exactly, so -1 matches only lists stored
	 * with -1.
	 */
	@Override
	public List<WarehouseEntryWS> getAllWarehouseEntry(int warehouseId) {
		List<WarehouseEntryWS> allw = new ArrayList<WarehouseEntryWS>();
		
		List<WarehouseReceiveList> lr = warehouseReceiveListService.getAllWarehouseReceiveListsByStatus(0);
		for (WarehouseReceiveList l : lr) {
			if (l.getWarehouseId() != warehouseId) {
				continue;
			}
			WarehouseEntryWS w = ModelTransfer.transfer(l);
			w.setVoucherId(l.getVoucherId());
			List<WarehouseReceiveListItem> listItems = warehouseReceiveListItemService.getAllReceiveListItemsByListId(l.getId());
			List<EntryProductInfoWS> pInfo = ModelTransfer.transferReceiveListItemList(listItems);
			w.setProductInfos(pInfo);
			allw.add(w);
		}
		
		return allw;
	}

	/**
	 * If no entry list exists for the voucher, the receipt runs first with the same delivery, so
	 * delivery.getId() must then be the receive list's id, and a failed receipt result is returned
	 * unchanged. Rule failures are thrown as EbyServiceException and become a FAILURE result
	 * carrying the message; other exceptions propagate.
	 */
	@Override
	public EntryDeliveryResultWS submitWarehouseEntry(int warehouseId, WareHouseEntryDeliveryWS delivery) {
		try{
			Date deliveryTime = delivery.getDeliveryTime();

			WarehouseEntryList entryList = entryListService.getWarehouseEntryListByVoucherId(delivery.getVoucherId());
			if (entryList == null) {
				EntryDeliveryResultWS receiveResult = submitWarehouseReceive(warehouseId, delivery);
				if (!EntryDeliveryResultWS.SUCCESS.equals(receiveResult.getResult())) {
					return receiveResult;
				}
			}
			
			// The entry list is read again because a successful receipt generates the empty entry
			// list that this step fills.
			entryList = entryListService.getWarehouseEntryListByVoucherId(delivery.getVoucherId());
			if (entryList == null) {
				throw new EbyServiceException("该凭证不存在或凭证与入库单ID不匹配");
			}

			if (entryList.getStatus() == 1) {
				throw new EbyServiceException("该入库单已经入过库了");
			}
			// 入库仓库不一致（warehouseId为-1时不限仓库）
			if (entryList.getWarehouseId() != warehouseId && warehouseId != -1) {
				throw new EbyServiceException("该入库单不是本仓库的");
			}
			entryList.setEntryDate(deliveryTime);
			// 获得已有的EntryListItem
			List<WarehouseEntryListItem> entryListItems = entryListItemService.getAllWarehouseEntryItemsByListId(entryList.getId());
			// The map is keyed by barcode; if two stored items share a barcode, the later one
			// replaces the earlier and only it receives counts.
			Map<String, WarehouseEntryListItem> listItemMap = new HashMap<String, WarehouseEntryListItem>();
			for (WarehouseEntryListItem entryListItem : entryListItems) {
				listItemMap.put(entryListItem.getBarcode(), entryListItem);
			}
	
			// 对于每个传进来的entryListItem进行处理
			List<EntryDeliveryProductInfoWS> productInfos = delivery.getProductInfos();
			// Repeated lines for one barcode add up before the expected-count check. Example:
			// expected 10, stored 0, lines of 4 and 7 give 4, then 11, which fails. Neither the
			// entry list nor its items have been written when these checks throw.
			for (EntryDeliveryProductInfoWS productInfo : productInfos) {
				String barcode = productInfo.getBarcode();
				int count = productInfo.getCount();
				
				logger.info(String.format("[CXF][EntryWarehouse %d] %d, %s, %s, %d", entryList.getId(),
						warehouseId, delivery.getVoucherId(), barcode, count));
	
				WarehouseEntryListItem listItem = listItemMap.get(barcode);
				if (listItem == null) {
					throw new EbyServiceException(String.format("条码[%s]不在入库单内, 入库失败", barcode));
				}
	
				listItem.setCount(listItem.getCount() + count);
				if (listItem.getCount() > listItem.getExpectCount()) {
					throw new EbyServiceException(String.format("条码[%s]的数量超出预期, 入库失败", barcode));
				}
			}
			
			// 更新EntryList
			entryList.setStatus(1);
			String remark = entryList.getRemark();
			// Remarks are joined with "; ": stored "A" and delivered "B" give "A; B", stored null
			// gives "B", and stored "A" with a null delivered remark gives "A; ".
			entryList.setRemark((remark == null ? "" : remark + "; ") + (delivery.getRemark() == null ? "" : delivery.getRemark()));
			// Items, barcode counts and stock are written only after this call reports a changed
			// row, so a 0 result aborts before any quantity is applied.
			int i = entryListService.updateWarehouseEntryListByStatus(entryList, 0);
			if (i == 0) {
				// 重复入库
				throw new EbyServiceException("该入库单已经入过库了");
			}
			
			// Every item of the list is written, including items absent from the delivery. The
			// quantity passed on is the item's total after this delivery, not just the delivered
			// amount: a stored 2 plus a delivered 3 passes 5.
			for (WarehouseEntryListItem listItem : listItemMap.values()) {
				entryListItemService.updateWarehouseEntryListItem(listItem);
				// 更新库存表
				ProductBarcode productBarcode = productBarcodeDao.getProductBarcodeByBarcode(listItem.getBarcode(), warehouseId);
				// The fallback reads the first three barcode characters as a warehouse id. A
				// shorter barcode or a non-numeric prefix throws an unchecked exception that does
				// not become a FAILURE result.
				if (productBarcode == null) { //没查到，说明该仓库是第一次入库这个条码
					//按条码前三位对应的仓库查原有条码记录
					ProductBarcode oriProductBarcode = 
							productBarcodeDao.getProductBarcodeByBarcode(listItem.getBarcode(), 
									Integer.parseInt(listItem.getBarcode().substring(0,3)));
					if (oriProductBarcode!=null) { //如果有值，则按原有信息新建一条数量为0的记录
						// This copies the original's product, category, brand, batch and price
						// under this warehouse with a count of 0, so the count update below
						// applies to a fresh row.
						productBarcode = new ProductBarcode(oriProductBarcode.getBarcode(), warehouseId,
								oriProductBarcode.getBatchId(),oriProductBarcode.getCategoryId(),oriProductBarcode.getCategoryName(),
								oriProductBarcode.getProductId(),oriProductBarcode.getProductName(), oriProductBarcode.getBrandId(),
								oriProductBarcode.getBrandName(), oriProductBarcode.getPrice(),0);
						productBarcodeDao.addProductBarcode(productBarcode);
					}
				}

				productBarcodeDao.modProductBarcodeCount(listItem.getBarcode(),
						listItem.getCount(), warehouseId);
				
				// increaseStock takes a product id, which is derived here from the barcode through
				// BarCode.
				BarCode barCode = new BarCode(listItem.getBarcode());
				stockService.increaseStock(barCode.getProductId(), warehouseId, listItem.getCount());
			}
			
			//更新归档状态
			WarehouseReceiveList recl = warehouseReceiveListService.getWarehouseReceiveListByVoucherId(delivery.getVoucherId());
			recl.setIsEntry(1);
			warehouseReceiveListService.updateWarehouseReceiveList(recl);			
			
		} catch (EbyServiceException e) {
			logger.info(String.format("[CXF] submitWarehouseEntry() id:%d, voucherId:%s, %s", delivery.getId(), delivery.getVoucherId(), e.getMessage()));
			return new EntryDeliveryResultWS(EntryDeliveryResultWS.FAILURE, e.getMessage());
		}
		return new EntryDeliveryResultWS(EntryDeliveryResultWS.SUCCESS, "");
	}
	
	@Override
	public EntryDeliveryResultWS submitWarehouseReceive(int warehouseId, WareHouseEntryDeliveryWS delivery) {
		try{
			int receiveListId = delivery.getId();
			Date deliveryTime = delivery.getDeliveryTime();

			WarehouseReceiveList receiveList = warehouseReceiveListService.getWarehouseReceiveListByVoucherId(delivery.getVoucherId());
			if (receiveList == null || receiveList.getId() != receiveListId) {
				throw new EbyServiceException("该凭证不存在或凭证与入库单ID不匹配");
			}

			if (receiveList.getStatus() == 1) {
				throw new EbyServiceException("该入库单已经入过库了");
			}
			// 收货仓库不一致（warehouseId为-1时不限仓库）
			if (receiveList.getWarehouseId() != warehouseId && warehouseId != -1) {
				throw new EbyServiceException("该收货单不是本仓库的");
			}
			
			receiveList.setEntryDate(deliveryTime);
			// 获得已有的ReceiveListItem
			List<WarehouseReceiveListItem> receiveListItems = warehouseReceiveListItemService.getAllReceiveListItemsByListId(receiveListId);
			Map<String, WarehouseReceiveListItem> listItemMap = new HashMap<String, WarehouseReceiveListItem>();
			for (WarehouseReceiveListItem receiveListItem : receiveListItems) {
				listItemMap.put(receiveListItem.getBarcode(), receiveListItem);
			}
	
			// 对于每个传进来的entryListItem进行处理
			List<EntryDeliveryProductInfoWS> productInfos = delivery.getProductInfos();
			for (EntryDeliveryProductInfoWS productInfo : productInfos) {
				String barcode = productInfo.getBarcode();
				int count = productInfo.getCount();
				
				logger.info(String.format("[CXF][ReceiveWarehouse %d] %d, %s, %s, %d", receiveList.getId(),
						warehouseId, delivery.getVoucherId(), barcode, count));
	
				WarehouseReceiveListItem listItem = listItemMap.get(barcode);
				if (listItem == null) {
					throw new EbyServiceException(String.format("条码[%s]不在入库单内, 入库失败", barcode));
				}
	
				listItem.setCount(listItem.getCount() + count);
				if (listItem.getCount() > listItem.getExpectCount()) {
					throw new EbyServiceException(String.format("条码[%s]的数量超出预期, 入库失败", barcode));
				}
			}
			
			// 更新ReceiveList
			receiveList.setStatus(1);
			String remark = receiveList.getRemark();
			receiveList.setRemark((remark == null ? "" : remark + "; ") + (delivery.getRemark() == null ? "" : delivery.getRemark()));
			// As in put-away, a 0 result stops the call before any item is written or any source
			// record is flagged.
			int i = warehouseReceiveListService.updateWarehouseReceiveListByStatus(receiveList, 0);
			if (i == 0) {
				// 重复收货
				throw new EbyServiceException("该收货单已经收过了");
			}
			
			for (WarehouseReceiveListItem listItem : listItemMap.values()) {
				warehouseReceiveListItemService.updateWarehouseReceiveListItem(listItem);
			}
			
			//更新归档状态，如果是采购入库，则更新WarehousePurchaseOrder
			if (receiveList.getType()==0) {
				WarehousePurchaseOrder pur = warehousePurchaseOrderService.getPurchaseOrderByVoucherId(delivery.getVoucherId());
				pur.setIsReceive(1);
				warehousePurchaseOrderDao.update(pur);
			}
			//归档 为 退货入库单是
			if (receiveList.getType()==1) {
				WarehouseReturnList ret = warehouseReturnListService.getWarehouseReturnListByVoucherId(delivery.getVoucherId());
				ret.setIsReceive(1);
				warehouseReturnListService.updateWarehouseReturnList(ret);
			}
			//归档 为调拨入库单时
			if (receiveList.getType()==2) {
				WarehouseTransferList trs = warehouseTransferListService.getWarehouseTransferListByVoucherId(delivery.getVoucherId());
				trs.setIsReceive(1);
				warehouseTransferListService.updateWarehouseTransferList(trs);
			}
			
	    	// 为该收货生成一个空的入库单
			User tempUser  = new User();
			tempUser.setUsername("仓库" + warehouseId);
			// This generated entry list is what submitWarehouseEntry reads again after running the
			// receipt.
			entryListService.generateEmptyEntryListByReceiveOrder(receiveList, tempUser);
			
		} catch (EbyServiceException e) {
			logger.info(String.format("[CXF] submitWarehouseReceive() id:%d, voucherId:%s, %s", delivery.getId(), delivery.getVoucherId(), e.getMessage()));
			return new EntryDeliveryResultWS(EntryDeliveryResultWS.FAILURE, e.getMessage());
		}
		return new EntryDeliveryResultWS(EntryDeliveryResultWS.SUCCESS, "");
	}
}
