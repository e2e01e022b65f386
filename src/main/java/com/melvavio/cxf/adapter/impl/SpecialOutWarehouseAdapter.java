/*
 * Serves warehouse special stock-out vouchers to the web service: one call returns a voucher's out
 * list with its items, the other ships scanned barcodes against that voucher. Both look the
 * voucher up through getWarehouseSpecialOutListByPermissionId. warehouseId is only used in a log
 * line by the submit call and is not used at all by the lookup.
 */
package com.melvavio.cxf.adapter.impl;

import com.melvavio.cxf.adapter.ISpecialOutWarehouseAdapter;
import com.melvavio.cxf.model.ModelTransfer;
import com.melvavio.cxf.model.SpecialOutDeliveryItemWS;
import com.melvavio.cxf.model.SpecialOutDeliveryResultWS;
import com.melvavio.cxf.model.SpecialOutDeliveryWS;
import com.melvavio.cxf.model.SpecialOutItemWS;
import com.melvavio.cxf.model.SpecialOutWS;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.WarehouseSpecialOutList;
import com.melvavio.model.WarehouseSpecialOutListItem;
import com.melvavio.service.WarehouseSpecialOutListItemService;
import com.melvavio.service.WarehouseSpecialOutListService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialOutWarehouseAdapter implements ISpecialOutWarehouseAdapter {
	private final static Log logger = LogFactory.getLog(ISpecialOutWarehouseAdapter.class);

	@Autowired
	private WarehouseSpecialOutListService specialOutListService;
	@Autowired
	private WarehouseSpecialOutListItemService specialOutListItemService;

	@Override
	public SpecialOutWS getWarehouseSpecialOut(int warehouseId, String voucherId) {
		WarehouseSpecialOutList warehouseSpecialOutList = specialOutListService
				.getWarehouseSpecialOutListByPermissionId(voucherId);
	
		// An unknown voucher id returns null to the caller rather than an error result.
		if(warehouseSpecialOutList==null){
			logger.info(String.format("[CXF] getWarehouseSpecialOut(%s), return null", voucherId));
			return null;
		}
		SpecialOutWS specialOutWS = ModelTransfer.transfer(warehouseSpecialOutList);
		
		List<WarehouseSpecialOutListItem> specialOutListItems = specialOutListItemService
				.getWarehouseSpecialItemsForOutList(warehouseSpecialOutList.getId());
		List<SpecialOutItemWS> specialOutItemWSList = ModelTransfer.transferSpecialOutListItems(specialOutListItems);
		specialOutWS.setSpecialOutItems(specialOutItemWSList);

		return specialOutWS;
	}

	@Override
	public SpecialOutDeliveryResultWS submitWarehouseSpecialOut(int warehouseId, SpecialOutDeliveryWS delivery) {

		try {
			WarehouseSpecialOutList warehouseSpecialOutList = specialOutListService
					.getWarehouseSpecialOutListByPermissionId(delivery.getVoucherId());
			if (warehouseSpecialOutList == null) {
				throw new EbyServiceException("该特殊出库单凭证ID不存在");
			}
			List<SpecialOutDeliveryItemWS> deliveryItems = delivery.getSpecialOutItems();
			// 拼接成英文逗号隔开的条形码
			String barcodes = "";
			for (SpecialOutDeliveryItemWS deliveryItem : deliveryItems) {
				logger.info(String.format("[CXF][submitWarehouseSpecialOut %d] %d, %s, %s, %d", delivery.getId(),
						warehouseId, delivery.getVoucherId(), deliveryItem.getBarcode(), deliveryItem.getCount()));
				
				
				int count = deliveryItem.getCount();
				String barcode = deliveryItem.getBarcode();
				// Each barcode is repeated count times, so A with count 2 and B with count 1 give
				// "A,A,B". A count of zero or less adds nothing, and an empty delivery passes an
				// empty string.
				for (int i = 0; i < count; i++) {
					if (barcodes.equals("")) {
						barcodes = barcode;
					} else {
						barcodes += "," + barcode;
					}
				}

			}
			specialOutListService.outSpecialOutList(warehouseSpecialOutList, barcodes, "webservice");
		} catch (EbyServiceException e) {
			logger.info(String.format("[CXF] submitWarehouseSpecialOut() id:%d, voucherId:%s, %s", delivery.getId(),
					delivery.getVoucherId(), e.getMessage()));
			return new SpecialOutDeliveryResultWS(SpecialOutDeliveryResultWS.FAILURE, e.getMessage());
		}
		return new SpecialOutDeliveryResultWS(SpecialOutDeliveryResultWS.SUCCESS, "");
	}

}
