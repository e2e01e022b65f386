/*
 * Service product items with a stored total price. The total is recomputed only by
 * calcProductTotalPrice, never by setItems or by changes to the list.
 */
package com.melvavio.model.c;

import java.util.ArrayList;
import java.util.List;

public class ServiceProduct {

	private List<ServiceProductItem> items = new ArrayList<ServiceProductItem>();
	private double total_price ;
	
	
	public List<ServiceProductItem> getItems() {
		return items;
	}
	public void setItems(List<ServiceProductItem> items) {
		this.items = items;
	}
	public double getTotal_price() {
		return total_price;
	}
	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}
	
	/**
	 * 计算产品总价格
	 */
	public void calcProductTotalPrice(){
		// Overwrites total_price with the sum of the item totals: 10.5 and 4.5 give 15.0, and an
		// empty list gives 0.
		double price = 0;
		for(int i = 0;i<items.size();i++)
			price += items.get(i).getTotal_price();
		this.total_price = price;
	}
	
	/**
	 * 根据产品id过滤产品
	 * @param productId
	 */
	public ServiceProductItem filterServiceProduct(int productId){
		// Linear scan that returns the first item with a matching product_id, so among duplicates
		// a later item is never returned.
		for(int i = 0;i< this.items.size();i++){
			ServiceProductItem obj = this.items.get(i);
			if(obj.getProduct_id() == productId)
				return obj;
		}
		return null;
	}
	
	/**
	 * 根据fit item获取fit
	 * @param si fit_item
	 * @return fit
	 */
	public static ServiceProduct getServiceProductFromItem(ServiceProductItem si){
		// A null item yields an empty instance with total 0. Otherwise the total is copied from
		// the item, not recalculated.
		if(si == null)
			return new ServiceProduct();
		List<ServiceProductItem> _items = new ArrayList<ServiceProductItem>();
		_items.add(si);
		ServiceProduct fit = new ServiceProduct();
		fit.setItems(_items);
		fit.setTotal_price(si.getTotal_price());
		return fit;
	}
	
	@Override
	public String toString() {
		return "ServiceProduct [items=" + items + ", total_price=" + total_price
				+ "]";
	}

	
	
}
