package com.melvavio.coupon.model;

/**
 * 服务项目快照: productId 非 0 时对应具体产品, 否则按 categoryId 对应一类配件; master 项目的 bindingServices 为其附带的服务项目 id, 逗号分隔.
 */
public class CarServiceBase {

	private int id;
	private String name;
	private int type;
	private int categoryId;
	private String description;
	private String bindingServices;
	private boolean master;
	private int productId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getBindingServices() {
		return bindingServices;
	}
	public void setBindingServices(String bindingServices) {
		this.bindingServices = bindingServices;
	}
	public boolean isMaster() {
		return master;
	}
	public void setMaster(boolean master) {
		this.master = master;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}

}
