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
	 * Unlike deletePickingListScanBarcode, this deletes the scans of the given order ids on one
	 * picking list.
	 */
	void deleteByPickingId(
			int pickingId,
			List<Integer> orderIds);
}
