/*
 * JAX-WS contract, namespace base-info, for paging products after lastProductId; the Java
 * parameter count travels as the SOAP part "limit".
 */
package com.melvavio.cxf.adapter;

import com.melvavio.cxf.model.ProductWS;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace ="base-info")
public interface IBaseInfoAdapter {
	public List<ProductWS> getProductList(
			@WebParam(name = "lastProductId")
			int lastProductId,
			@WebParam(name = "limit")
			int count);
}
