/*
 * Manages purchase orders, keeping their item rows in a separate table tied to each order by its
 * id. Adding inserts the header first and then each item with that id. Updating rewrites the
 * header, deletes all of its items and inserts the supplied ones. parseExcelInfo replaces an
 * order's items with rows read from an uploaded .xls sheet and returns the collected problem
 * messages; the other methods pass straight to the two DAOs.
 */
package com.melvavio.service.stock;

import com.melvavio.dao.WarehousePurchaseOrderDao;
import com.melvavio.dao.WarehousePurchaseOrderItemDao;
import com.melvavio.model.Product;
import com.melvavio.model.WarehousePurchaseOrder;
import com.melvavio.model.WarehousePurchaseOrderItem;
import com.melvavio.model.c.PurchaseOrderSearchParams;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.service.ProductService;
import com.melvavio.utils.ExcelUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

@Service
public class WarehousePurchaseOrderService {

    @Autowired
    private WarehousePurchaseOrderItemDao warehousePurchaseOrderItemDao;

    @Autowired
    private WarehousePurchaseOrderDao warehousePurchaseOrderDao;
    
    @Autowired
    private ProductService productService;
    
    public void addPurchaseOrder(WarehousePurchaseOrder warehousePurchaseOrder) {
        // A creation time the caller already set is kept; only a missing one is filled with the
        // current time.
        if (warehousePurchaseOrder.getCreateTime() == null) {
            warehousePurchaseOrder.setCreateTime(new Date());
        }
        // The header must be inserted before the items, because their link id is read back from it
        // on the next step; this relies on the insert setting the generated id on the object.
        warehousePurchaseOrderDao.insert(warehousePurchaseOrder);

        // Step 1: 获取 主表 ID
        long purchaseOrderId = warehousePurchaseOrder.getId();
        // Step 2: 获取 丛表 下的条目， 并设置 关联 主表 ID, 然后插入
        List<WarehousePurchaseOrderItem> purchaseOrderItems = warehousePurchaseOrder.getPurchaseOrderItems();
        // A null or empty item list inserts only the header.
        if (CollectionUtils.isNotEmpty(purchaseOrderItems)) {
            for (WarehousePurchaseOrderItem item : purchaseOrderItems) {
                item.setPurchaseOrderId(purchaseOrderId);
                warehousePurchaseOrderItemDao.insert(item);
            }
        }
    }

    public WarehousePurchaseOrder getPurchaseOrderById(long id) {
        return warehousePurchaseOrderDao.getById(id);
    }
    
    public WarehousePurchaseOrder getPurchaseOrderByVoucherId(String id) {
        return warehousePurchaseOrderDao.getPurchaseOrderByVoucherId(id);
    }

    public void updatePurchaseOrder(WarehousePurchaseOrder warehousePurchaseOrder) {
        warehousePurchaseOrderDao.update(warehousePurchaseOrder);

        // Items are replaced wholesale: every existing item of the order is deleted, then the
        // supplied list is inserted, so a null or empty list leaves the order with no items.
        long purchaseOrderId = warehousePurchaseOrder.getId();
        // 先删除 老的采购子项记录
        deletePurchaseOrderItemsByPurchaseOrderId(purchaseOrderId);
        // 再插入新的采购条目记录
        List<WarehousePurchaseOrderItem> purchaseOrderItems = warehousePurchaseOrder.getPurchaseOrderItems();
        if (CollectionUtils.isNotEmpty(purchaseOrderItems)) {
            for (WarehousePurchaseOrderItem item : purchaseOrderItems) {
                item.setPurchaseOrderId(purchaseOrderId);
                warehousePurchaseOrderItemDao.insert(item);
            }
        }
    }

    public void updatePurchaseOrderEntity(WarehousePurchaseOrder warehousePurchaseOrder) {
        // Writes only the header row; item rows stay as they are, unlike updatePurchaseOrder.
        warehousePurchaseOrderDao.update(warehousePurchaseOrder);
    }

    public void updatePurchaseOrderStatus(long id, int status) {
        warehousePurchaseOrderDao.updateStatus(id, status);
    }

    public void deletePurchaseOrder(long id) {
        warehousePurchaseOrderDao.delete(id);
    }

    public void addPurchaseOrderItem(WarehousePurchaseOrderItem warehousePurchaseOrderItem) {
        warehousePurchaseOrderItemDao.insert(warehousePurchaseOrderItem);
    }

    public WarehousePurchaseOrderItem getPurchaseOrderItemById(long id) {
        return warehousePurchaseOrderItemDao.getById(id);
    }

    public List<WarehousePurchaseOrderItem> getPurchaseOrderItemsByPurchaseOrderId(long purchaseOrderId) {
        return warehousePurchaseOrderItemDao.getByPurchaseOrderId(purchaseOrderId);
    }

    public void updatePurchaseOrderItem(WarehousePurchaseOrderItem warehousePurchaseOrderItem) {
        warehousePurchaseOrderItemDao.update(warehousePurchaseOrderItem);
    }

    public void deletePurchaseOrderItem(long id) {
        warehousePurchaseOrderItemDao.delete(id);
    }

    public void deletePurchaseOrderItemsByPurchaseOrderId(long purchaseOrderId) {
        warehousePurchaseOrderItemDao.deleteByPurchaseOrderId(purchaseOrderId);
    }

    public List<WarehousePurchaseOrder> searchPurchaseOrders(PurchaseOrderSearchParams params, int start, int size) {
        // start and size go to the DAO for paging; searchPurchaseOrdersCount with the same params
        // gives the total for the pager.
        return warehousePurchaseOrderDao.searchPurchaseOrders(params, start, size);
    }

    public int searchPurchaseOrdersCount(PurchaseOrderSearchParams params) {
        return warehousePurchaseOrderDao.searchPurchaseOrdersCount(params);
    }

    // 获取 特定区间内的入库清单信息
    public List<WarehousePurchaseOrderItem> getOrderItemsByCondition(int warehouseId, String cTimeStart, String cTimeEnd) {
        // The time bounds are passed on as strings without parsing, so their format must match
        // what the DAO query expects.
        return warehousePurchaseOrderItemDao.getOrderItemsByCondition(warehouseId, cTimeStart, cTimeEnd);
    }

	/**
	 * Reads the first sheet of an HSSF (.xls) workbook. Row index 1, column 0 must hold the
	 * purchase order id, and data rows start at row index 4. The result holds one line per problem
	 * and is empty when nothing was reported.
	 */
	public String parseExcelInfo(int id, InputStream inputStream, Model model) throws Exception {
		StringBuffer sb = new StringBuffer("");
		WarehousePurchaseOrder purchaseOrder = getPurchaseOrderById(id);
		List<WarehousePurchaseOrderItem> items = new ArrayList<WarehousePurchaseOrderItem>(0);
		
		BufferedInputStream in = new BufferedInputStream(inputStream);
		POIFSFileSystem fs = new POIFSFileSystem(in); 
		HSSFWorkbook wb = new HSSFWorkbook(fs);
        HSSFSheet st = wb.getSheetAt(0);     //获取第一张Sheet表    
        // If row 1, its first cell or the integer parse is missing or fails, the exception
        // propagates to the caller instead of being collected in the message.
        HSSFRow row1 = st.getRow(1); 
        Cell idCell = row1.getCell(0);
        int excelId = Integer.valueOf(ExcelUtil.getCellValue(idCell));
        // On a mismatch only the error line is produced, and the order's existing items are left
        // untouched.
        if(excelId != id){
        	sb.append("选定的采购单与上传xls文件中凭证号不匹配！");
    		sb.append(System.getProperty("line.separator"));
        }else{
        	// POI rows are 0-based, so index 4 is the fifth sheet row; getLastRowNum is inclusive,
        	// hence the <=. Absent rows are skipped without a message.
        	for(int i = 4; i <= st.getLastRowNum(); i++){
        		HSSFRow row = st.getRow(i);
        		if(row != null){
        			int productId = 0;
        			try {
        				Cell cell0 = row.getCell(0); // 产品ID

        				Cell cell1 = row.getCell(1); // 采购单编号
        				Cell cell2 = row.getCell(2); // 采购品类编号
        				Cell cell3 = row.getCell(3); //型号
        				Cell cell4 = row.getCell(4); //采购数量
        				Cell cell5 = row.getCell(5); //价格
        				// productId is parsed first so a later failure can name it in the message;
        				// if this parse itself fails, the message shows 0.
        				productId = Integer.valueOf(ExcelUtil.getCellValue(cell0));
        				ExcelUtil.getCellValue(cell1);
        				ExcelUtil.getCellValue(cell2);
        				String productModelName = ExcelUtil.getCellValue(cell3);
        				String purchaseCount = ExcelUtil.getCellValue(cell4);
        				String price = ExcelUtil.getCellValue(cell5);
        				
        				Product pro = this.productService.getProduct(productId);
        				// A row is accepted when the product is in the oil category, whatever
        				// model it names, or when its model equals column 3 exactly. If getProduct
        				// returns null, the resulting NullPointerException is caught below and
        				// reported as a data problem.
        				if (pro.getCategoryId() == ProductCateEnum.OIL.getId() || pro.getModel().equals(productModelName)) {
        					WarehousePurchaseOrderItem item = new WarehousePurchaseOrderItem();
        					item.setPurchaseOrderId(purchaseOrder.getId());
        					item.setProductCateId(pro.getCategoryId());
        					item.setProductId(pro.getId());
        					// Price and count are parsed from the cell text; a non-numeric value
        					// throws before items.add, so the row is dropped and reported.
        					item.setPrice(Double.valueOf(price));
        					item.setPurchaseCount(Integer.valueOf(purchaseCount));
        					items.add(item);
        				}else{
        					// The row number in the message is the 0-based index i, so the sheet
        					// row a user sees is one higher.
        					sb.append("行：" + i + " 产品id: " + productId+ " 产品ID与型号不匹配！");
                    		sb.append(System.getProperty("line.separator"));
        				}
        				
					} catch (Exception e) {
						sb.append("行：" + i + " 产品id: " + productId + " 数据有问题！" + e.getMessage());
						sb.append(System.getProperty("line.separator"));
					}
        		}
        	}
        	// 先删除条目
        	deletePurchaseOrderItemsByPurchaseOrderId(purchaseOrder.getId());
        	// Deletion runs after every row has been read, even if some failed, so the order ends
        	// up holding only the accepted rows; an upload with no valid rows clears all of its
        	// items.
        	for (WarehousePurchaseOrderItem e : items) {
				warehousePurchaseOrderItemDao.insert(e);
			}
        }
    	// An empty string means the id matched and every present data row was accepted.
    	return sb.toString();
	}

}
