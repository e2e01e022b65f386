/*
 * Classifies barcode strings and produces barcode images. Both checks parse the code with BarCode,
 * so a valid code is either a product barcode or an order command code, never both. saveToOss
 * renders the image in memory and uploads it through AliyunUploadUtil.
 */
package com.melvavio.utils;

import com.melvavio.model.stock.BarCode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.oned.Code128Writer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BarcodeUtil {

	/**
	 * 商品条码：20位数字，订单指令码除外
	 */
	public static boolean checkBarcode(String code) {
		BarCode barCode = new BarCode(code);
		// Shares BarCode's validity test with checkCommandBarcode and differs only in the command
		// check, so the two results are never both true.
		return barCode.isAvail() && !barCode.isNewOrderCommand();
	}

	/**
	 * 订单指令码：以99901开头的20位数字（BarCode.getCommandFroOrder 生成）
	 */
	public static boolean checkCommandBarcode(String code) {
		BarCode barCode = new BarCode(code);
		return barCode.isAvail() && barCode.isNewOrderCommand();
	}

	/**
	 * 生成条码图片（Code 128，PNG）并上传到 OSS
	 */
	public static void saveToOss(String barcode) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Renders a 400 by 100 pixel Code 128 image into memory, so nothing is written to disk
			// before the upload.
			MatrixToImageWriter.writeToStream(new Code128Writer().encode(barcode, BarcodeFormat.CODE_128, 400, 100), "png", out);
			AliyunUploadUtil.putBarcodeObject(barcode, out.toByteArray());
		} catch (IOException e) {
			// Rethrown unchecked so callers need not declare IOException.
			throw new IllegalStateException("barcode image " + barcode, e);
		}
	}
}
