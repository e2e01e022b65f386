/*
 * Price record for one order: its original price and material number, plus a current price and its
 * source that are filled in afterwards.
 */
package com.melvavio.model.c;

public class OrderPrice {

	private int orderId;//order id
	private double oriPrice;//订单原价
	private double curPrice;//a参考系价格
	private String source;//价格来源
	private int materialNum;
	
	/**
	 * Only orderId, oriPrice and materialNum are set here. curPrice stays 0.0 and source stays
	 * null until their setters are called.
	 */
	public OrderPrice(int orderId,double oriPrice,int materialNum){
		this.orderId = orderId;
		this.oriPrice = oriPrice;
		this.materialNum = materialNum;
	}
	
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public double getOriPrice() {
		return oriPrice;
	}
	public void setOriPrice(double oriPrice) {
		this.oriPrice = oriPrice;
	}
	public double getCurPrice() {
		return curPrice;
	}
	public void setCurPrice(double curPrice) {
		this.curPrice = curPrice;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public int getMaterialNum() {
		return materialNum;
	}
	public void setMaterialNum(int materialNum) {
		this.materialNum = materialNum;
	}
	
}
