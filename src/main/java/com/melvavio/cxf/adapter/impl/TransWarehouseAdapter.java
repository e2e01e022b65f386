/*
 * Serves warehouse transfer orders to a web-service caller and accepts their shipment. Lookups
 * return a transfer with its items only while its status is 1 and its source warehouse matches the
 * caller; a warehouseId of -1 matches any warehouse. Submission checks the voucher, rejects status
 * 2 and transfers from other warehouses, then merges the shipped barcode counts into one string
 * and hands it to outWarehouseTransfer. An EbyServiceException from these steps becomes a FAILURE
 * result.
 */
package com.melvavio.cxf.adapter.impl;

import com.melvavio.cxf.adapter.ITransWarehouseAdapter;
import com.melvavio.cxf.model.ModelTransfer;
import com.melvavio.cxf.model.TransferDeliveryOutWS;
import com.melvavio.cxf.model.TransferDeliveryResultWS;
import com.melvavio.cxf.model.TransferDeliveryWS;
import com.melvavio.cxf.model.TransferItemWS;
import com.melvavio.cxf.model.TransferWS;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.WarehouseTransferList;
import com.melvavio.model.WarehouseTransferListItem;
import com.melvavio.service.WarehouseTransferListItemService;
import com.melvavio.service.WarehouseTransferListService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TransWarehouseAdapter implements ITransWarehouseAdapter {

	private static final Log logger = LogFactory.getLog(ITransWarehouseAdapter.class);

	@Autowired
	private WarehouseTransferListService warehouseTransferListService;
	@Autowired
	private WarehouseTransferListItemService warehouseTransferListItemService;

	@Override
	public TransferWS getWarehouseTransfer(int warehouseId, String voucherId) {

		WarehouseTransferList warehouseTransferList = warehouseTransferListService.getWarehouseTransferListByVoucherId(voucherId.toUpperCase());

		// 不存在
		if (warehouseTransferList == null) {
			logger.info(String.format("[CXF] getWarehouseTransfer(%s), return null", voucherId));
			return null;
		}

		TransferWS transferWS = ModelTransfer.transfer(warehouseTransferList);

		// Logging happens before the filter, so transfers that are then rejected still appear in
		// the log with their status and source warehouse.
		logger.info(String.format("[CXF] getWarehouseTransfer(%s) id:%d, status:%d, warehouseId:%d", voucherId, warehouseTransferList.getId(), warehouseTransferList.getStatus(), warehouseTransferList.getSourceWarehouseId()));

		// 状态不为1，或者出库仓库不一致（warehouseId为-1时不限仓库）
		if (warehouseTransferList.getStatus() != 1 || (warehouseTransferList.getSourceWarehouseId() != warehouseId && warehouseId != -1)) {
			// A transfer that exists but fails the status or warehouse check also yields null, so
			// the caller cannot tell it apart from a missing voucher.
			return null;
		}

		// Items are loaded only for a transfer that passed both checks; they are converted and
		// attached to the result.
		List<WarehouseTransferListItem> transItems = warehouseTransferListItemService.getWarehouseTransferListItemByTransId(warehouseTransferList.getId());
		List<TransferItemWS> transferItemWSList = ModelTransfer.transferTransItem(transItems);

		transferWS.setTransItems(transferItemWSList);

		return transferWS;
	}

	@Override
	public List<TransferWS> getAllWarehouseTransfer(int warehouseId) {
		// If the service returns no transfers, this empty list is returned.
		List<TransferWS> transferWSList = new ArrayList<>(0);

		// 获取所有状态为1的调拨单
		List<WarehouseTransferList> transLists = warehouseTransferListService.getWarehouseTransferListsByStatus(warehouseId, 1);
		// Each transfer triggers its own item query, so the number of item lookups equals the
		// number of transfers.
		for (WarehouseTransferList trans : transLists) {
			TransferWS transferWS = ModelTransfer.transfer(trans);
			List<WarehouseTransferListItem> transItems = warehouseTransferListItemService.getWarehouseTransferListItemByTransId(trans.getId());
			List<TransferItemWS> transferItemWSList = ModelTransfer.transferTransItem(transItems);

			transferWS.setTransItems(transferItemWSList);
			transferWSList.add(transferWS);
		}

		return transferWSList;
	}

	@Override
	public TransferDeliveryResultWS submitWarehouseTransfer(int warehouseId, TransferDeliveryWS delivery) {
		try {
			// The voucher id is searched exactly as given. The checks run in order: missing
			// voucher, already fully shipped (status 2), then wrong source warehouse. Any other
			// status, including 1, proceeds.
			WarehouseTransferList transList = warehouseTransferListService.getWarehouseTransferListByVoucherId(delivery.getVoucherId());
			// 不存在
			if (transList == null) {
				throw new EbyServiceException("该调拨单凭证ID不存在");
			}
			// 已经完全出库
			if (transList.getStatus() == 2) {
				throw new EbyServiceException("该凭证调拨单已出库成功不能重复出库");
			}
			// 出库仓库不一致（warehouseId为-1时不限仓库）
			if (transList.getSourceWarehouseId() != warehouseId && warehouseId != -1) {
				throw new EbyServiceException("该调拨单不是本仓库出库");
			}

			List<TransferDeliveryOutWS> transDeliList = delivery.getTransOuts();
			// Counts for repeated barcodes are summed before submission, so lines A×2 and A×1
			// become one entry A→3.
			Map<String, Integer> barcodeCount = new HashMap<>();
			for (TransferDeliveryOutWS transferDeliveryOutWS : transDeliList) {
				logger.info(String.format("[CXF][submitWarehouseTransfer %d] %d, %s, %s, %d", delivery.getId(), warehouseId, delivery.getVoucherId(), transferDeliveryOutWS.getBarcode(), transferDeliveryOutWS.getCount()));
				if (barcodeCount.containsKey(transferDeliveryOutWS.getBarcode())) {
					Integer count = barcodeCount.get(transferDeliveryOutWS.getBarcode());
					barcodeCount.put(transferDeliveryOutWS.getBarcode(), count + transferDeliveryOutWS.getCount());
				} else {
					barcodeCount.put(transferDeliveryOutWS.getBarcode(), transferDeliveryOutWS.getCount());
				}
			}

			// The merged counts are serialised as barcode_count pairs joined by commas, for
			// example A_3,B_2. The pair order follows HashMap iteration and is not fixed.
			String barcodes = "";
			for (String barcode : barcodeCount.keySet()) {
				String barcodeCountStr = barcode + "_" + barcodeCount.get(barcode);
				if (barcodes.equals("")) {
					barcodes = barcodeCountStr;
				} else {
					barcodes += "," + barcodeCountStr;
				}
			}

			// Only EbyServiceException is caught, so other exceptions from the services reach the
			// caller instead of a FAILURE result.
			warehouseTransferListService.outWarehouseTransfer(barcodes, transList);
		} catch (EbyServiceException e) {
			logger.info(String.format("[CXF] submitWarehouseTransfer() id:%d, voucherId:%s, %s", delivery.getId(), delivery.getVoucherId(), e.getMessage()));
			return new TransferDeliveryResultWS(TransferDeliveryResultWS.FAILURE, e.getMessage());
		}
		return new TransferDeliveryResultWS(TransferDeliveryResultWS.SUCCESS, "");
	}
}
