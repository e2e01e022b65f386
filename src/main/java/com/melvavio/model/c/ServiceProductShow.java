/*
 * Builds a response that pairs a code and message with a services group, a materials group and a
 * combined price. parseServiceProductShow splits a flat item list into the two groups by the
 * SERVICE category and has each group compute its total. It then passes both groups to
 * getCarProductDiyShow, where the diy flag decides whether materials are attached and priced.
 * filterProductModel can afterwards rewrite material names in place for display, and _getAllItems
 * flattens the groups back into one list.
 */
package com.melvavio.model.c;

import com.melvavio.model.conste.ProductCateEnum;

import java.util.ArrayList;
import java.util.List;

public class ServiceProductShow {
	
	private int code ;
	private String msg ;
	private ServiceProduct services ;//服务项目
	private ServiceProduct materials ;//配件项目
	private double total_price ;//总价
	
	private boolean materialFull = false ;  //耗材和配件包
	
	/**
	 * Starts as an empty list, so addOilModelShow works without a prior setOilModelShow.
	 * OilModelShow is a non-static inner class, so each instance needs an enclosing
	 * ServiceProductShow.
	 */
	private List<OilModelShow> oilModelShow = new ArrayList<ServiceProductShow.OilModelShow>() ;
	
	
	
	/**
	 * Both groups start empty and non-null, and total_price starts at 0.
	 */
	public ServiceProductShow(int code, String msg) {
		super();
		this.code = code;
		this.msg = msg;
		services = new ServiceProduct() ;
		materials = new ServiceProduct() ;
	}
	
	
	/**
	 * A nonzero diy keeps the constructor's empty materials group and prices only the services.
	 * With diy 0, fit is attached and the total is the sum of both groups; for example, 120 plus
	 * 80 gives 200. service_fit must be non-null on both paths.
	 */
	public static ServiceProductShow getCarProductDiyShow(int diy, ServiceProduct fit, ServiceProduct service_fit) {
		ServiceProductShow show ;
		show = new ServiceProductShow(0 ,"ok") ;
		show.setServices(service_fit);
		if(diy != 0 ){
			show.setTotal_price(service_fit.getTotal_price());
		}else{
			show.setMaterials(fit);
			show.setTotal_price(fit.getTotal_price() + service_fit.getTotal_price());
		}
		return show;
	}
	
	/**
	 * 所有的 的项目
	 * @return
	 */
	public List<ServiceProductItem> _getAllItems(){
		// Services come first, then materials. A group set to null through the setter is skipped.
		List<ServiceProductItem> items = new ArrayList<ServiceProductItem>() ;
		if(services != null)
			items.addAll(services.getItems()) ;
		if(materials != null)
			items.addAll(materials.getItems());
		return items ;
	}
	
	/**
	 * 为机油以外的配件把产品名字设为品牌名, 并清空型号
	 * @param show
	 */
	public static void filterProductModel(ServiceProductShow show){
		// Items are changed in place, and oil items keep their name and model.
		// Air-conditioner-filter and spark-plug items also get their category name from the enum
		// before every non-oil item has its name replaced by its brand name and its model cleared.
		ServiceProduct materials = show.getMaterials() ;
		if(materials != null)
		for(ServiceProductItem item : materials.getItems()){
			
			if(item.getProduct_cate() == ProductCateEnum.OIL.getId()){
				continue ;
			}
			
			if(item.getProduct_cate() == ProductCateEnum.AIR_CONDITION_FILTER.getId()){
				item.setProduct_cate_name(ProductCateEnum.AIR_CONDITION_FILTER.getName());
			}
			
			if(item.getProduct_cate() == ProductCateEnum.SPARKING_PLUG.getId()){
				item.setProduct_cate_name(ProductCateEnum.SPARKING_PLUG.getName());
			}
			
			item.setProduct_name(item.getProduct_brand_name());
			item.setProduct_model("");
		}
	}
	
	/**
	 * 目前只是服务和配件
	 * @param diy 为0时才包含配件
	 * @param items 配品
	 * @return
	 */
	public static ServiceProductShow parseServiceProductShow(
			int diy, List<ServiceProductItem> items) {
		// Items in the SERVICE category go to services and all others go to materials, in input
		// order. Both totals are computed before the call because getCarProductDiyShow reads each
		// group's getTotal_price.
		ServiceProduct materials_fit = new ServiceProduct() ;
		ServiceProduct service_fit = new ServiceProduct() ;
		for(ServiceProductItem item : items){
			if(item.getProduct_cate() == ProductCateEnum.SERVICE.getId()){
				service_fit.getItems().add(item) ;
			}else{
				materials_fit.getItems().add(item);
			}
		}
		
		materials_fit.calcProductTotalPrice() ;
		service_fit.calcProductTotalPrice() ;
		
		return getCarProductDiyShow(diy, materials_fit, service_fit) ;
	}

	
	
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ServiceProduct getServices() {
		return services;
	}

	public void setServices(ServiceProduct services) {
		this.services = services;
	}

	public ServiceProduct getMaterials() {
		return materials;
	}

	public void setMaterials(ServiceProduct materials) {
		this.materials = materials;
	}

	public double getTotal_price() {
		return total_price;
	}

	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}
	
	public boolean isMaterialFull() {
		return materialFull;
	}


	public void setMaterialFull(boolean materialFull) {
		this.materialFull = materialFull;
	}


	public List<OilModelShow> getOilModelShow() {
		return oilModelShow;
	}


	public void setOilModelShow(List<OilModelShow> oilModelShow) {
		this.oilModelShow = oilModelShow;
	}
	
	public void addOilModelShow(OilModelShow oilModelShow){
		this.oilModelShow.add(oilModelShow);
	}
	

	@Override
	public String toString() {
		return "ServiceProductShow [code=" + code + ", msg=" + msg
				+ ", services(服务)=" + services + ", materials(配件)=" + materials
				+ ", total_price=" + total_price + "]";
	}


	public class OilModelShow{
		
		public String model ;
		public int s ;
		public String getModel() {
			return model;
		}
		public void setModel(String model) {
			this.model = model;
		}
		public int getS() {
			return s;
		}
		public void setS(int s) {
			this.s = s;
		}
		
	}
	
}
