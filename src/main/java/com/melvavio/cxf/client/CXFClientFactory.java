/*
 * Hands out JAX-WS proxies for five warehouse web services, with one factory per host. getInstance
 * keeps each factory in a static map keyed by host. Each getter builds its proxy on first use,
 * caches it in a field and returns that same proxy afterwards. Every proxy targets an address
 * built from the host and a service path, and has HTTP chunking turned off on its conduit.
 */
package com.melvavio.cxf.client;

import com.melvavio.cxf.adapter.IEntryWarehouseAdapter;
import com.melvavio.cxf.adapter.IOutWarehouseAdapter;
import com.melvavio.cxf.adapter.ISpecialOutWarehouseAdapter;
import com.melvavio.cxf.adapter.IStockSyncWarehouseAdapter;
import com.melvavio.cxf.adapter.ITransWarehouseAdapter;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;

public class CXFClientFactory {
	/**
	 * The constructor is private, so instances come only from getInstance.
	 */
	private CXFClientFactory(String host){
		this.host = host;
	}
	
	/**
	 * Proxy fields start null and are filled by their getters; null means the proxy is not yet
	 * built.
	 */
	private IEntryWarehouseAdapter entryWarehouseAdapter = null;

	private IOutWarehouseAdapter outWarehouseAdapter = null;

	private ITransWarehouseAdapter transWarehouseAdapter = null;

	private IStockSyncWarehouseAdapter stockSyncWarehouseAdapter = null;

	private ISpecialOutWarehouseAdapter specialOutWarehouseAdapter = null;


	private String host;
	
	/**
	 * Maps each host string to its factory, so equal strings share one factory and therefore one
	 * set of proxies.
	 */
	private static Map<String, CXFClientFactory> instanceMap = new HashMap<String,CXFClientFactory>();
	
	public static CXFClientFactory getInstance(String host){
		// The first call for a host creates its factory; later calls return the stored one, so
		// proxies built earlier are reused.
		if(! instanceMap.containsKey(host)){
			instanceMap.put(host, new CXFClientFactory(host));
		}
		return instanceMap.get(host);
	}
	public static CXFClientFactory getInstance(){
		// Uses a fixed default host.
		return getInstance("ws.warehouse.example");
	}
	public IEntryWarehouseAdapter getEntryWarehouseAdapter(){
		// Returning the cached proxy means the conduit policy below is applied only once per
		// factory.
		if(entryWarehouseAdapter != null)
		{
			return entryWarehouseAdapter;
		}
		JaxWsProxyFactoryBean svr = new JaxWsProxyFactoryBean();
		svr.setServiceClass(IEntryWarehouseAdapter.class); //代理的服务接口
		svr.setAddress("http://"+host+"/services/entry-warehouse"); //要调的接口地址

		entryWarehouseAdapter = (IEntryWarehouseAdapter) svr.create();

		// The proxy's CXF client exposes its HTTP conduit. A new policy with chunking disabled is
		// set as the conduit's client policy, so requests are sent unchunked.
		Client client = ClientProxy.getClient(entryWarehouseAdapter);
		HTTPConduit conduit = (HTTPConduit)client.getConduit();
		HTTPClientPolicy policy = new HTTPClientPolicy();
		policy.setAllowChunking(false);
		conduit.setClient(policy);

		return entryWarehouseAdapter;
	}

	/**
	 * Same lazy build as getEntryWarehouseAdapter, for the out-warehouse service path.
	 */
	public IOutWarehouseAdapter getOutWarehouseAdapter(){
		if(outWarehouseAdapter != null){
			return outWarehouseAdapter;
		}
		JaxWsProxyFactoryBean svr = new JaxWsProxyFactoryBean();
		svr.setServiceClass(IOutWarehouseAdapter.class); //代理的服务接口
		svr.setAddress("http://"+host+"/services/out-warehouse"); //要调的接口地址

		outWarehouseAdapter = (IOutWarehouseAdapter) svr.create();

		Client client = ClientProxy.getClient(outWarehouseAdapter);
		HTTPConduit conduit = (HTTPConduit)client.getConduit();
		HTTPClientPolicy policy = new HTTPClientPolicy();
		policy.setAllowChunking(false);
		conduit.setClient(policy);

		return outWarehouseAdapter;
	}

	/**
	 * Same lazy build, for the trans-warehouse service path.
	 */
	public ITransWarehouseAdapter getTransWarehouseAdapter(){
		if(transWarehouseAdapter != null){
			return transWarehouseAdapter;
		}
		JaxWsProxyFactoryBean svr = new JaxWsProxyFactoryBean();
		svr.setServiceClass(ITransWarehouseAdapter.class); //代理的服务接口
		svr.setAddress("http://"+host+"/services/trans-warehouse"); //要调的接口地址

		transWarehouseAdapter = (ITransWarehouseAdapter) svr.create();

		Client client = ClientProxy.getClient(transWarehouseAdapter);
		HTTPConduit conduit = (HTTPConduit)client.getConduit();
		HTTPClientPolicy policy = new HTTPClientPolicy();
		policy.setAllowChunking(false);
		conduit.setClient(policy);

		return transWarehouseAdapter;
	}

	/**
	 * Same lazy build, for the stock-sync-warehouse service path.
	 */
	public IStockSyncWarehouseAdapter getStockSyncWarehouseAdapter(){
		if(stockSyncWarehouseAdapter != null){
			return stockSyncWarehouseAdapter;
		}
		JaxWsProxyFactoryBean svr = new JaxWsProxyFactoryBean();
		svr.setServiceClass(IStockSyncWarehouseAdapter.class); //代理的服务接口
		svr.setAddress("http://"+host+"/services/stock-sync-warehouse"); //要调的接口地址

		stockSyncWarehouseAdapter = (IStockSyncWarehouseAdapter) svr.create();

		Client client = ClientProxy.getClient(stockSyncWarehouseAdapter);
		HTTPConduit conduit = (HTTPConduit)client.getConduit();
		HTTPClientPolicy policy = new HTTPClientPolicy();
		policy.setAllowChunking(false);
		conduit.setClient(policy);

		return stockSyncWarehouseAdapter;
	}


	/**
	 * Same lazy build, for the special-out-warehouse service path.
	 */
	public ISpecialOutWarehouseAdapter getSpecialOutWarehouseAdapter(){
		if(specialOutWarehouseAdapter != null){
			return specialOutWarehouseAdapter;
		}
		JaxWsProxyFactoryBean svr = new JaxWsProxyFactoryBean();
		svr.setServiceClass(ISpecialOutWarehouseAdapter.class); //代理的服务接口
		svr.setAddress("http://"+host+"/services/special-out-warehouse"); //要调的接口地址

		specialOutWarehouseAdapter = (ISpecialOutWarehouseAdapter) svr.create();

		Client client = ClientProxy.getClient(specialOutWarehouseAdapter);
		HTTPConduit conduit = (HTTPConduit)client.getConduit();
		HTTPClientPolicy policy = new HTTPClientPolicy();
		policy.setAllowChunking(false);
		conduit.setClient(policy);

		return specialOutWarehouseAdapter;
	}
}
