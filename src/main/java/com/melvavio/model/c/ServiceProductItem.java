/*
 * Extends the coupon item type with a bar code, used status and detail id, and adds static helpers
 * that build items, total them and split item lists by product category. The parseProduct
 * overloads copy id, price, name, model, category and brand from a Product, OrderItem or
 * OrderDetails onto a new item. The Product forms copy the stored count and total. The other forms
 * take a count and derive the total as count times price. The filter helpers compare
 * getProduct_cate() with ProductCateEnum ids: SERVICE separates services from everything else,
 * which is treated as materials. No helper changes its input list; each returns a new list or one
 * element of the input.
 */
package com.melvavio.model.c;

import com.melvavio.coupon.model.CServiceProductItem;
import com.melvavio.model.OrderItem;
import com.melvavio.model.Product;
import com.melvavio.model.conste.ProductCateEnum;
import com.melvavio.model.stock.OrderDetails;

import java.util.ArrayList;
import java.util.List;

public class ServiceProductItem extends CServiceProductItem {
	
	/**
	 * Among the helpers here, barCode, usedStatus and detailId are set only by
	 * parseProduct(OrderDetails, int), so items built from a Product or an OrderItem keep null and
	 * 0 in them.
	 */
	private String barCode ;
	private int usedStatus ;
	private int detailId ;
	
	
	public int getDetailId() {
		return detailId;
	}
	public void setDetailId(int detailId) {
		this.detailId = detailId;
	}
	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}
	public int getUsedStatus() {
		return usedStatus;
	}
	public void setUsedStatus(int usedStatus) {
		this.usedStatus = usedStatus;
	}
	
	/**
	 * Widens the list to the parent type by adding the same item references to a new ArrayList, so
	 * a change to an element shows in both lists. A null argument throws NullPointerException when
	 * the loop starts.
	 */
	public static List<CServiceProductItem> parseServiceProductItem(List<ServiceProductItem> _items){
		List<CServiceProductItem> items = new ArrayList<CServiceProductItem>() ;
		for(ServiceProductItem it : _items){
			items.add(it) ;
		}
		
		return items ;
	}
	

	@Override
	public String toString() {
		return super.toString();
	}


	/**
	 * Count and total are taken as stored on the product and are not recomputed; for example,
	 * totalNum 2 and totalPrice 150 are copied even when price is 80.
	 */
	public static ServiceProductItem parseProduct(Product product) {
		ServiceProductItem item = new ServiceProductItem() ;
		item.setProduct_id(product.getId());
		item.setCount(product.getTotalNum()) ;
		item.setPrice(product.getPrice()) ;
		item.setTotal_price(product.getTotalPrice()) ;
		item.setProduct_name(product.getName()) ;
		item.setProduct_model(product.getModel()) ;
		item.setProduct_cate(product.getCategoryId()) ;
		item.setProduct_cate_name(product.getCategoryName()) ;
		item.setProduct_brand(product.getBrandId()) ;
		item.setProduct_brand_name(product.getBrandName()) ;
		
		return item ;
	}
	
	/**
	 * Applies the same field mapping as parseProduct(Product) to each element, keeping input
	 * order. A null list yields an empty list rather than null.
	 */
	public static List<ServiceProductItem> parseProduct(List<Product> products) {
		List<ServiceProductItem> items = new ArrayList<ServiceProductItem>() ;
		if(products == null){
			return items ;
		}
		ServiceProductItem item ;
		for(Product product : products){
			item = new ServiceProductItem() ;
			item.setProduct_id(product.getId());
			item.setCount(product.getTotalNum()) ;
			item.setPrice(product.getPrice()) ;
			item.setTotal_price(product.getTotalPrice()) ;
			item.setProduct_name(product.getName()) ;
			item.setProduct_model(product.getModel()) ;
			item.setProduct_cate(product.getCategoryId()) ;
			item.setProduct_cate_name(product.getCategoryName()) ;
			item.setProduct_brand(product.getBrandId()) ;
			item.setProduct_brand_name(product.getBrandName()) ;
			items.add(item) ;
		}
		
		return items ;
	}
	
	
	/**
	 * Uses the given count instead of the product's stored totalNum and derives the total from it;
	 * for example, 3 units at price 40 give total_price 120.
	 */
	public static ServiceProductItem parseProduct(Product product , int totalNum) {
		ServiceProductItem item = new ServiceProductItem() ;
		item.setProduct_id(product.getId());
		item.setCount(totalNum) ;
		item.setPrice(product.getPrice()) ;
		item.setTotal_price(totalNum * product.getPrice()) ;
		item.setProduct_name(product.getName()) ;
		item.setProduct_model(product.getModel()) ;
		item.setProduct_cate(product.getCategoryId()) ;
		item.setProduct_cate_name(product.getCategoryName()) ;
		item.setProduct_brand(product.getBrandId()) ;
		item.setProduct_brand_name(product.getBrandName()) ;
		
		return item ;
	}
	
	/**
	 * Maps an order line onto an item, with brand id and name read from the order item. The count
	 * is the supplied total and the total price is total times the line price; for example, total
	 * 2 at 40 gives 80.
	 */
	public static ServiceProductItem parseProduct(OrderItem product , int total) {
		ServiceProductItem item = new ServiceProductItem() ;
		item.setProduct_id(product.getProductId());
		item.setCount(total) ;
		item.setPrice(product.getPrice()) ;
		item.setTotal_price( total * product.getPrice()) ;
		item.setProduct_name(product.getProductName()) ;
		item.setProduct_model(product.getProductModel()) ;
		item.setProduct_cate(product.getProductCate()) ;
		item.setProduct_cate_name(product.getProductCateName()) ;
		item.setProduct_brand(product.getProductBrandId());
		item.setProduct_brand_name(product.getProductBrandName()) ;
		return item ;
	}
	
	
	/**
	 * product_id takes the detail's productId, while detailId takes the detail's own id. Brand id
	 * and name are fixed to 0 and the empty string instead of being read from the detail. Bar code
	 * and used status are copied across.
	 */
	public static ServiceProductItem parseProduct(OrderDetails product , int total) {
		ServiceProductItem item = new ServiceProductItem() ;
		item.setProduct_id(product.getProductId());
		item.setCount(total) ;
		item.setPrice(product.getPrice()) ;
		item.setTotal_price( total * product.getPrice()) ;
		item.setProduct_name(product.getProductName()) ;
		item.setProduct_model(product.getProductModel()) ;
		item.setProduct_cate(product.getProductCate()) ;
		item.setProduct_cate_name(product.getProductCateName()) ;
		item.setProduct_brand(0);
		item.setProduct_brand_name("") ;
		item.setBarCode(product.getBarCode()) ;
		item.setUsedStatus(product.getUsedStatus()) ;
		item.setDetailId(product.getId()) ;
		return item ;
	}
	
	/**
	 * Sums each item's stored total price rather than count times price, so the result depends on
	 * how each item was built. For example, totals 80 and 120.5 give 200.5. An empty list gives 0
	 * and a null list throws.
	 */
	public static double calcTotalPrice(List<ServiceProductItem> items){
		double price = 0 ;
		for(ServiceProductItem item : items){
			price += item.getTotal_price() ;
		}
		
		return price ;
	}


	/**
	 * Keeps every item whose category is not SERVICE, in input order. Together with filterServices
	 * it places each item in exactly one of the two results.
	 */
	public static List<ServiceProductItem> filterMaterials(
			List<ServiceProductItem> _items) {
		List<ServiceProductItem> it = new ArrayList<ServiceProductItem>() ;
		for(ServiceProductItem item : _items){
			if(item.getProduct_cate() != ProductCateEnum.SERVICE.getId())
				it.add(item) ;
		}
		return it;
	}
	
	/**
	 * Keeps items whose category equals the id of any given enum. The inner break adds an item
	 * once even if cates repeats a value. With no cates, nothing matches and the result is empty.
	 */
	public static List<ServiceProductItem> filterMaterials(
			List<ServiceProductItem> _items, ProductCateEnum ... cates) {
		List<ServiceProductItem> it = new ArrayList<ServiceProductItem>() ;
		for(ServiceProductItem item : _items){
			boolean fit = false ;
			for(ProductCateEnum cate : cates){
				if(item.getProduct_cate() == cate.getId()){
					fit = true ;
					break ;
				}
			}
			if(fit)
				it.add(item) ;
		}
		return it;
	}
	
	/**
	 * Works like the enum form but takes raw category ids; for example, cates (3, 5) keeps items
	 * whose category is 3 or 5.
	 */
	public static List<ServiceProductItem> filterMaterials(
			List<ServiceProductItem> _items, int ... cates) {
		List<ServiceProductItem> it = new ArrayList<ServiceProductItem>() ;
		for(ServiceProductItem item : _items){
			boolean fit = false ;
			for(int cate : cates){
				if(item.getProduct_cate() == cate){
					fit = true ;
					break ;
				}
			}
			if(fit)
				it.add(item) ;
		}
		return it;
	}

	/**
	 * Keeps only items whose category is SERVICE, in input order.
	 */
	public static List<ServiceProductItem> filterServices(
			List<ServiceProductItem> _items) {
		List<ServiceProductItem> it = new ArrayList<ServiceProductItem>() ;
		for(ServiceProductItem item : _items){
			if(item.getProduct_cate() == ProductCateEnum.SERVICE.getId())
				it.add(item) ;
		}
		return it ;
	}

	/**
	 * Linear search that returns the first item with the given product id, so when ids repeat the
	 * earliest entry wins. It returns null when nothing matches, and callers must check for that.
	 */
	public static ServiceProductItem filterServiceProduct(
			List<ServiceProductItem> items, int productId) {
		ServiceProductItem obj;
		for (int i = 0; i < items.size(); i++) {
			obj = items.get(i);
			if (obj.getProduct_id() == productId) {
				return obj;
			}
		}
		
		return null;
	}

	
}
