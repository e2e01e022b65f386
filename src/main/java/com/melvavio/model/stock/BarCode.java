/*
 * Wraps a 20-digit stock barcode string, checks its form and slices fixed-width numeric fields out
 * of it. It also builds and parses order command codes of the same 20-character form.
 */
package com.melvavio.model.stock;

public final class BarCode {
	private final String value;

	public BarCode(String code) {
		this.value = code;
	}

	public boolean isAvail() {
		if (value == null || value.length() != 20)
			return false;
		if (!value.matches("\\d+"))
			return false;
		return true;
	}

	/**
	 * 1至3位仓库 4至10位批号 11至13产品类型 14至20产品细分
	 */
	public int getProductId() {
		// Takes index 13 to the end, the last seven digits. Check isAvail first, since a short or
		// non-numeric value makes the parse throw.
		return Integer.parseInt(value.substring(13));
	}

	public int getBatchId() {
		return Integer.parseInt(value.substring(3, 10));
	}

	public int getProductCateId() {
		return Integer.parseInt(value.substring(10, 13));
	}

	public int getWarehouseId() {
		return Integer.parseInt(value.substring(0, 3));
	}

	public String getValue() {
		return value;
	}
	public boolean isNewOrderCommand(){
		if(value.startsWith("99901"))
			return true;
		return false;
	}
	public static int getOrderIdFromCommand(String code){
		return Integer.parseInt(code.substring(6));
	}
	/**
	 * Pads with zeros so that the prefix plus padding is 20 characters, then appends the id. Order
	 * 123 gives 99901, then twelve zeros, then 123, and getOrderIdFromCommand parses from index 6
	 * back to 123.
	 */
	public static String getCommandFroOrder(int orderId){
		String idString=String.valueOf(orderId);
		int zeroSize=15-idString.length();
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<zeroSize;i++)
			sb.append("0");
		return "99901"+sb.toString()+idString;
	}
	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof BarCode) {
			return value.equals(((BarCode) obj).getValue());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	public static BarCode generateCodeByProduct(int wareHouseId, String batch, int cateId, int productId) {
		// Yields 20 digits, and so passes isAvail, only when batch is a seven-digit string.
		String code = String.format("%03d%s%03d%07d", wareHouseId, batch, cateId, productId);
		return new BarCode(code);
	}

}
