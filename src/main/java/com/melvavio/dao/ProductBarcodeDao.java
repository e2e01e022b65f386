/*
 * Declares access to per-warehouse barcode stock rows. It covers lookups by id, barcode, product
 * or warehouse; updates and deletes; and stock changes that either adjust one barcode's count or
 * zero every barcode left out of a kept list.
 */
package com.melvavio.dao;

import com.melvavio.model.ProductBarcode;

import java.util.List;

/**
 * 库存表
 */
@MyBatisRepository
public interface ProductBarcodeDao {

	void addProductBarcode(ProductBarcode productBarcode);

	ProductBarcode getProductBarcode(int id);

	List<ProductBarcode> getProductBarcodes(List<Integer> ids);

	ProductBarcode getProductBarcodeByBarcode(String barcode, int warehouse_id);

	List<ProductBarcode> getAllBarcodes();

	List<ProductBarcode> getAllExistBarcodes(int warehouse_id);

	List<ProductBarcode> getBarcodesByProductId(int warehouseId, int productId);

	/**
	 * getBarcodes takes only the barcode list, while getBarcodesByWareHouseId also takes a
	 * warehouseId to limit the match to one warehouse.
	 */
	List<ProductBarcode> getBarcodes(List<String> barcodes);

	public List<ProductBarcode> getBarcodesByWareHouseId(List<String> barcodes, int warehouseId);

	/**
	 * 仓库中不在 barcodeIds 内的条码库存清零
	 * @param barcodeIds
	 *            保留不变的条码记录ID列表
	 * @param warehouseId
	 *            仓库ID
	 * @return
	 */
	int updateUncheckedProductStock(List<Integer> barcodeIds, int warehouseId);

	/**
	 * Brand variant of updateUncheckedProductStock: only barcodes of the given brands are zeroed.
	 */
	int updateUncheckedProductStockByBrand(
			List<Integer> barcodeIds,
			int warehouseId,
			List<Integer> brandIds);

	int updateProductBarcode(ProductBarcode productBarcode);

	int modProductBarcodeCount(String barcode, int modCount,
                               int warehouseId);

	void deleteProductBarcode(int id);
}
