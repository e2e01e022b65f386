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

	/**
	 * Needs the warehouse id as well as the barcode.
	 */
	ProductBarcode getProductBarcodeByBarcode(String barcode, int warehouse_id);

	List<ProductBarcode> getAllBarcodes();

	List<ProductBarcode> getAllExistBarcodes(int warehouse_id);

	List<ProductBarcode> getBarcodesByProductId(int productId, int warehouseId);

	List<ProductBarcode> getBarcodes(List<String> barcodes);

	public List<ProductBarcode> getBarcodesByWareHouseId(List<String> barcodes, int warehouseId);

	/**
	 * @param productIds
	 *            商品ID列表
	 * @param warehouseId
	 *            仓库ID
	 * @return
	 */
	int updateUncheckedProductStock(List<Integer> productIds, int warehouseId);

	/**
	 * Brand variant of updateUncheckedProductStock. It takes a list of warehouses instead of one.
	 */
	int updateUncheckedProductStockByBrand(
			List<Integer> productIds,
			int brandId,
			List<Integer> warehouseIds);

	int updateProductBarcode(ProductBarcode productBarcode);

	/**
	 * Returns the number of rows changed for this barcode and warehouse, so callers see when
	 * nothing matched.
	 */
	int modProductBarcodeCount(String barcode, int warehouseId,
                               int modCount);

	void deleteProductBarcode(int id);
}
