/*
 * Receives a stock count for one warehouse and records it as a stocktake. It creates a check
 * entity, merges the reported barcode counts, stores one scan per distinct barcode and then
 * submits the check. Validation failures, and any EbyServiceException from the services, become a
 * FAILURE result carrying the exception message. Success returns SUCCESS with an empty reason. The
 * entity is added before any scan is built, and each scan records checkEntity.getId() as its check
 * id.
 */
package com.melvavio.cxf.adapter.impl;

import com.melvavio.cxf.adapter.IStockSyncWarehouseAdapter;
import com.melvavio.cxf.model.StockSyncProductWS;
import com.melvavio.cxf.model.StockSyncResultWS;
import com.melvavio.exception.EbyServiceException;
import com.melvavio.model.ProductCheckEntity;
import com.melvavio.model.ProductCheckScan;
import com.melvavio.model.stock.BarCode;
import com.melvavio.service.ProductCheckEntityService;
import com.melvavio.service.ProductCheckScanService;
import com.melvavio.service.ProductCheckService;
import com.melvavio.service.ProductService;
import com.melvavio.service.WareHouseService;
import com.melvavio.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StockSyncWarehouseAdapter implements IStockSyncWarehouseAdapter {

	private static final Log logger = LogFactory.getLog(IStockSyncWarehouseAdapter.class);

	@Autowired
	private ProductService productService;

	@Autowired
	ProductCheckEntityService productCheckEntityService;

	@Autowired
	ProductCheckScanService productCheckScanService;

	@Autowired
	ProductCheckService productCheckService;

	@Autowired
	private WareHouseService wareHouseService;

	@Override
	public StockSyncResultWS syncStock(int warehouseId, List<StockSyncProductWS> list) {

		try {
			// A warehouse id of 0 and a null list are rejected before anything is written. An
			// empty list passes and still produces and submits a check with no scans.
			if (warehouseId == 0) {
				throw new EbyServiceException("仓库ID为0");
			}
			if (list == null) {
				throw new EbyServiceException("库存同步列表为空");
			}
			ProductCheckEntity checkEntity = new ProductCheckEntity();
			checkEntity.setStatus(0);
			// The check name is the warehouse name, then today's date in the yyyy年MM月dd日 pattern,
			// then a fixed suffix.
			checkEntity.setName(wareHouseService.getWareHouse(warehouseId).getName() + DateUtil.format(new Date(), new SimpleDateFormat("yyyy年MM月dd日")) + "盘点");
			checkEntity.setCreateTime(new Date());
			checkEntity.setRemark("WS接口库存同步");
			checkEntity.setWarehouseId(warehouseId);

			productCheckEntityService.addProductCheckEntity(checkEntity);

			// Counts for repeated barcodes are summed, so entries A×2, A×1 and B×2 become A→3 and
			// B→2 and yield two scans.
			Map<String, Integer> barcodeCount = new HashMap<>();

			for (StockSyncProductWS stockSyncProductWS : list) {
				logger.info(String.format("[CXF][syncStock %d] %d, %s, %s, %d", checkEntity.getId(), warehouseId, checkEntity.getName(), stockSyncProductWS.getBarcode(), stockSyncProductWS.getCount()));
				if (barcodeCount.containsKey(stockSyncProductWS.getBarcode())) {
					Integer ori = barcodeCount.get(stockSyncProductWS.getBarcode());
					barcodeCount.put(stockSyncProductWS.getBarcode(), ori + stockSyncProductWS.getCount());
				} else {
					barcodeCount.put(stockSyncProductWS.getBarcode(), stockSyncProductWS.getCount());
				}
			}

			for (String barcode : barcodeCount.keySet()) {
				ProductCheckScan scan = new ProductCheckScan();
				scan.setBarcode(barcode);
				scan.setCheckId(checkEntity.getId());
				scan.setCount(barcodeCount.get(barcode));
				// The product id is derived from the barcode string by BarCode.
				scan.setProductId(new BarCode(barcode).getProductId());
				scan.setCreateTime(new Date());

				productCheckScanService.addProductCheckScan(scan);
			}

			// Submission runs only after every scan has been added.
			productCheckService.productCheckSubmit(checkEntity);
		} catch (EbyServiceException e) {
			logger.info(String.format("[CXF] syncStock() id:%d,  %s", warehouseId, e.getMessage()));
			return new StockSyncResultWS(StockSyncResultWS.FAILURE, e.getMessage());
		}

		return new StockSyncResultWS(StockSyncResultWS.SUCCESS, "");
	}
}
