/*
 * Spring-managed implementation of the base-info web service. It asks ProductService for a page of
 * products after lastProductId, capped at limit, and converts each into its web-service form
 * through ModelTransfer, keeping the service's order.
 */
package com.melvavio.cxf.adapter.impl;

import com.melvavio.cxf.adapter.IBaseInfoAdapter;
import com.melvavio.cxf.model.ModelTransfer;
import com.melvavio.cxf.model.ProductWS;
import com.melvavio.model.Product;
import com.melvavio.service.ProductService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BaseInfoAdapter implements IBaseInfoAdapter {
	@Autowired
	private ProductService productService;
	
	@Override
	public List<ProductWS> getProductList(int lastProductId, int limit) {
		List<Product> list = productService.getProductByLimit(lastProductId, limit);
		List<ProductWS> result = new ArrayList<ProductWS>();
		// An empty page yields a new empty list, so the caller gets an empty list rather than
		// null.
		if (list.isEmpty()) {
			return result;
		}
		
		for (Product p : list){
			result.add(ModelTransfer.transfer(p));
		}
		return result;
	}
	@Autowired
	public String test2(){
		return productService == null ? "null" : productService.toString();
	}

}
