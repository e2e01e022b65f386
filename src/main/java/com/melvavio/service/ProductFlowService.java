/*
 * Read-only Spring service over ProductFlowDao for a product's stock flows in a warehouse. It
 * offers paged flow lists with a matching count, and entry and out lists from a start time. It
 * also compares stock history between two dates, building the table names for that itself.
 */
package com.melvavio.service;

import com.melvavio.dao.ProductFlowDao;
import com.melvavio.model.ProductFlow;
import com.melvavio.model.StockCompare;
import com.melvavio.utils.DateUtil;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductFlowService {
	public static final Log logger = LogFactory.getLog(ProductFlowService.class);
	
	@Autowired
	ProductFlowDao productFlowDao;

	/**
	 * start and limit are passed unchanged for paging. getProductFlowListCount takes the same
	 * product and warehouse filter to give the total.
	 */
	public List<ProductFlow> getProductFlowList(int productId, int warehouseId, int start, int limit) {
		return productFlowDao.getProductFlowList(productId, warehouseId, start, limit);
	}

	public int getProductFlowListCount(int productId, int warehouseId) {
		return productFlowDao.getProductFlowListCount(productId, warehouseId);
	}


	public List<ProductFlow> getProductEntryListByProId(int productId,
			int warehouseId, String startTime) {
		
		return productFlowDao.getProductEntryListByProId(productId,warehouseId,startTime);
	}

	public List<ProductFlow> getProductOutListByProId(int productId,
			int warehouseId, String startTime) {
		
		return productFlowDao.getProductOutListByProId(productId,warehouseId,startTime);
	}

	/**
	 * The live eby_stock table is read only when curDate exactly matches today's date as formatted
	 * by DateUtil.defaultDate. Any other curDate, and preDate always, map to a monthly table. Its
	 * name is eby_stock_ plus the digits of the first dash-separated part, an underscore, and the
	 * digits of the second, such as year and month of a year-month-day string.
	 */
	public List<StockCompare> getAllProStockHisCompare(String curDate, String preDate,
													   int warehouseId, int productId) {

		String sysDate = DateUtil.defaultDate(new Date());

		String curDBTableName = "";
		String preDBTableName = "";

		if(curDate.equals(sysDate)) {

			// 当前日期
			curDBTableName = "eby_stock";
		}else {

			// 表名不能绑定参数，只保留数字
			String[] s = curDate.split("-");
			// Stripping every non-digit keeps other text out of the table name. A date with fewer
			// than two dash-separated parts throws ArrayIndexOutOfBoundsException here.
			curDBTableName = "eby_stock_" + s[0].replaceAll("[^0-9]", "") + "_" + s[1].replaceAll("[^0-9]", "");
		}

		// 上一个月
		String[] ps = preDate.split("-");
		preDBTableName = "eby_stock_"+ps[0].replaceAll("[^0-9]", "")+"_"+ps[1].replaceAll("[^0-9]", "");


		return productFlowDao.getAllProStockHisCompare(curDBTableName, curDate,preDBTableName, preDate, warehouseId, productId);
	}
	
}
