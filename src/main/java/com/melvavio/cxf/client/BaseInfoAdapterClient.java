/*
 * Command-line client that pages through the base-info service's product list in batches of 100,
 * printing each product. It stops at the first null or empty page.
 */
package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.IBaseInfoAdapter;
import com.melvavio.cxf.model.ProductWS;

import java.util.List;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;

public class BaseInfoAdapterClient {

	public static void main(String[] args) {
		JaxWsProxyFactoryBean svr = new JaxWsProxyFactoryBean();
		svr.setServiceClass(IBaseInfoAdapter.class); //代理的服务接口
		svr.setAddress("http://localhost:8080/services/base-info"); //要调的接口地址

		IBaseInfoAdapter adapter = (IBaseInfoAdapter) svr.create();
		// lastId is sent with each request and ends each batch as the id of the last product
		// printed. index restarts at 0 for every batch.
		int lastId = 0;
		int limit = 100;
		int batch = 0;
		while (true) {
			List<ProductWS> productList = adapter.getProductList(lastId, limit);
			if (productList == null || productList.isEmpty()) {
				return;
			}
			batch++;
			int index = 0;
			for (ProductWS productWS : productList) {
				System.out.println("batch[" + batch + "], index[" + (index++) + "] : " + productWS.getId() + productWS.getName());
				lastId = productWS.getId();
			}
		}
	}
}
