/*
 * Stores car product template lines and can build a template from an Excel workbook. The loader
 * opens the file with POI's HSSF classes. For each non-empty data row it creates a new product in
 * the service-car tool category, then a template line that points at that product and carries the
 * row's count. The other methods pass straight through to the DAO.
 */
package com.melvavio.service.orderassign;

import com.melvavio.dao.ServiceCarProductTempletDao;
import com.melvavio.model.Product;
import com.melvavio.model.ProductCategory;
import com.melvavio.model.c.ServiceCarProductTemplet;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.service.ProductCategoryService;
import com.melvavio.service.ProductService;
import com.melvavio.utils.ExcelUtil;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServiceCarProductTempletService {

    @Autowired
    private ServiceCarProductTempletDao serviceCarProductTempletDao;
    @Autowired
    ProductService productService;
    @Autowired
    ProductCategoryService productCategoryService;

    public void addServiceCarProductTemplet(ServiceCarProductTemplet serviceCarProductTemplet) {
        serviceCarProductTempletDao.addServiceCarProductTemplet(serviceCarProductTemplet);
    }

    public ServiceCarProductTemplet getServiceCarProductTemplet(int id) {
        return serviceCarProductTempletDao.getServiceCarProductTemplet(id);
    }

    public List<ServiceCarProductTemplet> getTempletProducts(int templetId) {
        return serviceCarProductTempletDao.getTempletProducts(templetId);
    }

    public void updateServiceCarProductTemplet(ServiceCarProductTemplet serviceCarProductTemplet) {
        serviceCarProductTempletDao.updateServiceCarProductTemplet(serviceCarProductTemplet);
    }

    public void deleteServiceCarProductTemplet(int id) {
        serviceCarProductTempletDao.deleteServiceCarProductTemplet(id);
    }

    // 通过excel载入车辆配置
    private void addTemplet(String fileName,int templetId) throws IOException {
        StringBuilder failLine = new StringBuilder("错误的行数：");
        FileInputStream inputStream = new FileInputStream(fileName);
        BufferedInputStream in = new BufferedInputStream(inputStream);
        POIFSFileSystem fs = new POIFSFileSystem(in);
        HSSFWorkbook wb = new HSSFWorkbook(fs);
        // The category is looked up once before the loop, and every product created below takes
        // its id and name.
        ProductCategory category = productCategoryService.getProductCategory(ProductCateEnum.SERVICE_CAR_TOOL.getId());
        HSSFSheet st = wb.getSheetAt(0);
        // 读取的行数
        int readCount = 0;
        int errorCount = 0;
        // 开始循环行
        for (int rowIndex = 3; rowIndex <= st.getLastRowNum(); rowIndex++) {
            HSSFRow row = st.getRow(rowIndex);
            // Columns are zero-based: the product name is in the second column (index 1) and the
            // count is in the fourth (index 3).
            int productIndex = 1;
            int countIndex = 3;
            if (row != null) {
                // readCount counts only rows that exist, so failLine holds positions among the
                // read rows. With rows 3 and 5 present and row 4 missing, a failure on row 5 is
                // recorded as 2.
                readCount++;
                try {
                    Cell productCell = row.getCell(productIndex);
                    Cell countCell = row.getCell(countIndex);
                    String productName = ExcelUtil.getCellValue(productCell);
                    // The count is parsed before anything is saved, so a non-integer count fails
                    // the row without creating a product.
                    int count = Integer.parseInt(ExcelUtil.getCellValue(countCell));
                    System.out.println(productName+" "+count);

                    Product product = new Product();
                    product.setName(productName);
                    product.setCategoryId(category.getId());
                    product.setCategoryName(category.getName());
                    productService.addProduct(product);

                    ServiceCarProductTemplet templet = new ServiceCarProductTemplet();
                    templet.setCount(count);
                    templet.setCreateTime(new Date());
                    // product.getId() is read right after addProduct, so that call must fill in
                    // the new id.
                    templet.setProductId(product.getId());
                    templet.setProductName(productName);
                    templet.setTempletId(templetId);
                    addServiceCarProductTemplet(templet);
                } catch (Exception e) {
                    errorCount++;
                    failLine.append(readCount).append(",");
                    e.printStackTrace();
                }
            }
        }
        // Closing the buffered stream also closes the file stream it wraps.
        in.close();
    }

}
