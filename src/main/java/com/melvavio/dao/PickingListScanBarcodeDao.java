package com.melvavio.dao;

import com.melvavio.model.PickingListScanBarcode;

import java.util.List;

@MyBatisRepository
public interface PickingListScanBarcodeDao {
	void addPickingListScanBarcode(PickingListScanBarcode pickingListScanBarcode);

	PickingListScanBarcode getPickingListScanBarcode(int id);

	List<PickingListScanBarcode> getByPickingId(int pickingId);

	void updatePickingListScanBarcode(PickingListScanBarcode pickingListScanBarcode);

	void deletePickingListScanBarcode(int id);

	/**
	 * Unlike deletePickingListScanBarcode, this takes the picking id together with a list of row
	 * ids.
	 */
	void deleteByPickingId(
			int pickingId,
			List<Integer> ids);
}
